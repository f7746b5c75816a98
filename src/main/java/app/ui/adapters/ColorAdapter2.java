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
public class ColorAdapter2 extends RecyclerView.g {
 public Context context;
 public List<String> list = new ArrayList<>();
 public ColorListener listener;

 public ColorAdapter2(Activity context, ArrayList<String> models) {
  this.context = context;
  this.list = models;
 }

 public RecyclerView.d0 d(ViewGroup parent, int viewType) {
  return new ColorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_color, parent, false));
 }

 public void c(RecyclerView.d0 viewHolder, int position) {
  ColorHolder holder = (ColorHolder) viewHolder;
  String model = this.list.get(position);
  // Color.parseColor throws IllegalArgumentException on unknown strings, so every entry must be a
  // valid color string.
  holder.colorImage.setBackgroundColor(Color.parseColor(this.list.get(position)));
 }

 public int a() {
  return this.list.size();
 }

 public interface ColorListener {
 }

 public class ColorHolder extends RecyclerView.d0 implements View.OnClickListener {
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
   if (ColorAdapter2.this.listener != null) {
    int position = e();
    // The listener must be a TextActivity.ColorClickListener, or this cast throws
    // ClassCastException.
    TextActivity.ColorClickListener colorListener = (TextActivity.ColorClickListener) ColorAdapter2.this.listener;
    TextActivity textActivity = colorListener.textActivity;
    if (textActivity.editingPrimary) {
     // Indexes textActivity.colors, not this adapter's list, so both must hold the same colors in
     // the same order.
     textActivity.primaryColor = textActivity.colors.get(position);
    } else {
     textActivity.secondaryColor = textActivity.colors.get(position);
    }
    // In solid mode the primary color is used for both arguments.
    if (textActivity.solid) {
     String color = textActivity.primaryColor;
     textActivity.applyColors(color, color);
     return;
    }
    textActivity.applyColors(textActivity.primaryColor, textActivity.secondaryColor);
   }
  }
 }
}
