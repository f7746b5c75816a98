/*
 * Backs a RecyclerView of colour swatches. Each row inflates row_item_color and paints its image's
 * background with the colour string at that position. A tap on the row or on its image hands that
 * same string to onColorGalleryClickListener. The constructor keeps the caller's list itself, and
 * getItemCount, binding and clicks all read it directly, so the list's size and order define the
 * rows. The listener is a public field read at click time, so it can be set after construction.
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
 * Shows one swatch per color string in list.
 */
public class ColorGalleryAdapter extends RecyclerView.Adapter {
 public Context context;
 /**
  * The constructor replaces this initial empty list with the list it is given.
  */
 public List<String> list = new ArrayList<>();
 public OnColorGalleryClickListener onColorGalleryClickListener;

 public ColorGalleryAdapter(Activity context, ArrayList<String> models) {
  this.context = context;
  this.list = models;
 }

 /**
  * Inflated against the parent for layout params but not attached (false), because RecyclerView
  * attaches rows itself.
  */
 public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  return new ColorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_color, parent, false));
 }

 public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
  ColorHolder holder = (ColorHolder) viewHolder;
  String model = this.list.get(position);
  // Color.parseColor throws IllegalArgumentException on unknown strings, so every entry must be a
  // valid color string.
  holder.colorImage.setBackgroundColor(Color.parseColor(this.list.get(position)));
 }

 public int getItemCount() {
  return this.list.size();
 }

 public interface OnColorGalleryClickListener {
  void onColorRecycleItemClick(String color);
 }

 public class ColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public ImageView colorImage;

  public ColorHolder(View itemView) {
   super(itemView);
   this.colorImage = (ImageView) itemView.findViewById(R.id.imgColor);
   // Both the row and its image route clicks to the same onClick.
   itemView.setTag(itemView);
   itemView.setOnClickListener(this);
   this.colorImage.setOnClickListener(this);
  }

  public void onClick(View view) {
   // Without a listener, clicks do nothing.
   if (ColorGalleryAdapter.this.onColorGalleryClickListener != null) {
    // getAdapterPosition is read at click time, so the colour matches the row's current position
    // rather than the position at bind.
    ColorGalleryAdapter.this.onColorGalleryClickListener.onColorRecycleItemClick(ColorGalleryAdapter.this.list.get(getAdapterPosition()));
   }
  }
 }
}
