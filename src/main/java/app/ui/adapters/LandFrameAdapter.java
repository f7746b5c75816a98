/*
 * Lists frame images for the landscape frame screen in a RecyclerView, loading each from the
 * frameUrl of its FrameItem with Picasso. Each bind starts an asynchronous load into the row's
 * ImageView and attaches a BackgroundClickListener built from this adapter and the row's position.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;
import com.bridedex.diwali.diwaliphototediting.R;

import app.media.urls.FrameItem;

import java.util.List;

public class LandFrameAdapter extends RecyclerView.Adapter<LandFrameAdapter.FrameViewHolder> {
    public List<FrameItem> frames;
    public LandScapeFrameActivity activity;
    public LayoutInflater inflater;

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public FrameViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.framviewimg);
        }
    }

    public LandFrameAdapter(LandScapeFrameActivity context, List<FrameItem> list) {
        this.activity = context;
        this.frames = list;
        // The inflater comes from the activity and is reused by every call to onCreateViewHolder.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.land_framview, parent, false);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        // Picasso.with is the singleton entry point of the Picasso API used here; the request is
        // built per bind so a recycled row loads its new URL.
        RequestCreator load = Picasso.with(this.activity).load(this.frames.get(position).frameUrl);
        // The placeholder drawable fills the view until the download finishes.
        load.placeholder(R.drawable.progress_animation);
        // A null callback means nothing is notified when the load succeeds or fails.
        load.into(holder.imageView, null);
        // The listener is rebuilt on each bind so a recycled row carries its current position.
        holder.imageView.setOnClickListener(new BackgroundClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }
}
