package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridedex.diwali.diwaliphototediting.Activity.TextActivity;
import com.bridedex.diwali.diwaliphototediting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a swatch for each color string. Taps go to the listener, which must be a
 * TextActivity.ColorItemClickListener.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public List<String> colors = new ArrayList();
    public Context context;
    public OnColorClickListener listener;

    public class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        /**
         * Does nothing until listener is set. The cast sits outside the try, so a listener of
         * another type throws ClassCastException here.
         */
        @Override
        public void onClick(View view) {
            if (listener != null) {
                int position = e();
                TextActivity.ColorItemClickListener colorListener = (TextActivity.ColorItemClickListener) listener;
                try {
                    // Use the picked color as the shadow color of the text
                    colorListener.this$0.shadowColor = colorListener.this$0.colorList.get(position);
                    // A shader on the paint would override the text color set below, so it is
                    // cleared first.
                    colorListener.this$0.textView.getPaint().setShader(null);
                    // Both offsets use shadowOffset, so the shadow moves by the same amount on x
                    // and on y.
                    colorListener.this$0.textView.setShadowLayer(colorListener.this$0.shadowRadius, colorListener.this$0.shadowOffset,
                            colorListener.this$0.shadowOffset, Color.parseColor(colorListener.this$0.shadowColor));
                    colorListener.this$0.textView.setTextColor(Color.parseColor(colorListener.this$0.textColor));
                    colorListener.this$0.textView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.imgColor);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
            this.imageView.setOnClickListener(this);
        }
    }

    public interface OnColorClickListener {
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        String color = (String) this.colors.get(position);
        // Every string must be a color that Color.parseColor accepts, such as "#FF0000". Otherwise
        // binding throws IllegalArgumentException.
        holder.imageView.setBackgroundColor(Color.parseColor(this.colors.get(position)));
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View colorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_color, parent, false);
        return new ColorViewHolder(colorView);
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    /**
     * The passed list replaces the default empty one and is held, not copied.
     */
    public ColorAdapter(Activity context, ArrayList<String> list) {
        this.context = context;
        this.colors = list;
    }
}
