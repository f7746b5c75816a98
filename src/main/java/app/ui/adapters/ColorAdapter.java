/*
 * Adapts a list of color strings to a RecyclerView of swatches and reports taps through a callback
 * interface. onCreateViewHolder inflates a row and builds a holder that wires its click handling,
 * onBindViewHolder paints the row's ImageView with the parsed color, and onClick looks the color
 * up again by the holder's current position. The adapter and its holders share the colors list and
 * the listener field, so the listener can be set or replaced at any time after construction.
 */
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
 * Shows a swatch for each color string. Taps go to onColorClickListener with the tapped color.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list object, so
     * the caller's later edits show up here.
     */
    public List<String> colors = new ArrayList();
    public Context context;
    public OnColorClickListener onColorClickListener;

    public class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        /**
         * Does nothing until onColorClickListener is set.
         */
        @Override
        public void onClick(View view) {
            if (onColorClickListener != null) {
                // getAdapterPosition is read at tap time, so a recycled holder reports the item it
                // currently shows, not the one it was created for.
                onColorClickListener.onColorRecycleItemClick(colors.get(getAdapterPosition()));
            }
        }

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.imgColor);
            // Both the row and its ImageView take this holder as click listener, so a tap on the
            // swatch or on the space around it reaches onClick.
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
            this.imageView.setOnClickListener(this);
        }
    }

    public interface OnColorClickListener {
        void onColorRecycleItemClick(String color);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        String color = (String) this.colors.get(position);
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on strings it cannot parse; for example "#FF0000" paints an
        // opaque red swatch.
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

    public ColorAdapter(Activity context, ArrayList<String> list) {
        this.context = context;
        this.colors = list;
    }
}
