/*
 * Lists font names in a RecyclerView, draws each row's fixed sample text in its font loaded from
 * assets, and reports the tapped row's font name to an optional OnFontClickListener. The list
 * passed in is kept by reference for both binding and click lookup, and clicks are ignored while
 * no listener is set.
 */
package app.ui.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridedex.diwali.diwaliphototediting.Activity.TextActivity;
import com.bridedex.diwali.diwaliphototediting.R;

import java.util.ArrayList;

/**
 * One row per font file under assets/fonts/, each previewing the sample text in that font.
 */
public class FontAdapter extends RecyclerView.Adapter {
 public Activity activity;
 public final ArrayList<String> fonts;
 /**
  * The constructor does not set this; it must be assigned before clicks can be delivered, since
  * onClick skips a null listener.
  */
 public OnFontClickListener onFontClickListener;

 public FontAdapter(Activity activity, ArrayList<String> fonts) {
  this.activity = activity;
  this.fonts = fonts;
 }

 public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_text, parent, false));
 }

 public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
  FontHolder holder = (FontHolder) viewHolder;
  holder.label.setText("Abc");
  // Creates the typeface on every bind. Each fonts entry must be a file name under assets/fonts/
  // that createFromAsset can load.
  holder.label.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/" + this.fonts.get(position)));
 }

 public int getItemCount() {
  return this.fonts.size();
 }

 public interface OnFontClickListener {
  void onFontRecycleItemClick(String font);
 }

 public class FontHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public TextView label;

  public FontHolder(View itemView) {
   super(itemView);
   this.label = (TextView) itemView.findViewById(R.id.txt_font_style);
   itemView.setTag(itemView);
   itemView.setOnClickListener(this);
   // The row and the label both use the same onClick, so a tap on either reports the same font.
   this.label.setOnClickListener(this);
  }

  public void onClick(View view) {
   if (FontAdapter.this.onFontClickListener != null) {
    // getAdapterPosition gives the row's current position; tapping the third row passes
    // fonts.get(2) as the name.
    FontAdapter.this.onFontClickListener.onFontRecycleItemClick(FontAdapter.this.fonts.get(getAdapterPosition()));
   }
  }
 }
}
