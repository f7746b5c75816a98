/*
 * Lists saved images by name and thumbnail in a RecyclerView, taking name and path from each
 * SavedImage. onBindViewHolder decodes the file at path, crops it to a square thumbnail and
 * attaches a SavedImageClickListener for the row. The listener reads items and activity back from
 * this adapter, so both must stay set while rows are shown.
 */
package app.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridedex.diwali.diwaliphototediting.Activity.SaveImgActivity;
import com.bridedex.diwali.diwaliphototediting.R;

import app.media.urls.SavedImage;

import java.util.List;

public class SaveImgAdapter extends RecyclerView.Adapter<SaveImgAdapter.SaveViewHolder> {
    public SaveImgActivity activity;
    public List<SavedImage> items;

    public class SaveViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final LinearLayout layout;
        public final TextView nameText;

        public SaveViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.savedname);
            this.imageView = (ImageView) view.findViewById(R.id.savedimage);
            this.layout = (LinearLayout) view.findViewById(R.id.layout1);
        }
    }

    public SaveImgAdapter(SaveImgActivity context, List<SavedImage> list) {
        this.activity = context;
        this.items = list;
    }

    @Override
    public SaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the activity's base context, not from the parent's context.
        View view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.savestatusitem, parent, false);
        return new SaveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SaveViewHolder holder, int position) {
        holder.nameText.setText(this.items.get(position).name);
        // The whole file is decoded at full size on each bind, on the calling thread;
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        Bitmap tempb = BitmapFactory.decodeFile(this.items.get(position).path);
        // extractThumbnail scales and center-crops to 500 by 500: a 1000 by 2000 image becomes 500
        // by 1000, and its middle 500 by 500 is kept.
        tempb = ThumbnailUtils.extractThumbnail(tempb, 500, 500);
        holder.imageView.setImageBitmap(tempb);
        holder.imageView.setOnClickListener(new SavedImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
