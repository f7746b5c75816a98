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
 * One row per font asset path, each previewing the sample text in that font.
 */
public class FontAdapter extends RecyclerView.g {
 public Activity activity;
 public final ArrayList<String> fonts;
 public FontSelectionListener listener;

 public FontAdapter(Activity activity, ArrayList<String> fonts) {
  this.activity = activity;
  this.fonts = fonts;
 }

 public RecyclerView.d0 d(ViewGroup parent, int viewType) {
  return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_text, parent, false));
 }

 public void c(RecyclerView.d0 viewHolder, int position) {
  FontHolder holder = (FontHolder) viewHolder;
  holder.label.setText("Abc");
  // Creates the typeface on every bind. Each fonts entry must be an asset path that
  // createFromAsset can load.
  holder.label.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), this.fonts.get(position)));
 }

 public int a() {
  return this.fonts.size();
 }

 public interface FontSelectionListener {
 }

 public class FontHolder extends RecyclerView.d0 implements View.OnClickListener {
  public TextView label;

  public FontHolder(View itemView) {
   super(itemView);
   this.label = (TextView) itemView.findViewById(R.id.txt_font_style);
   itemView.setTag(itemView);
   itemView.setOnClickListener(this);
   this.label.setOnClickListener(this);
  }

  public void onClick(View view) {
   // Without a listener, clicks do nothing.
   if (FontAdapter.this.listener != null) {
    int position = e();
    // The listener must be a TextActivity.FontClickListener, or this cast throws
    // ClassCastException.
    TextActivity.FontClickListener fontListener = (TextActivity.FontClickListener) FontAdapter.this.listener;
    TextActivity textActivity = fontListener.textActivity;
    // Reads textActivity.fonts, not this adapter's list, so both must hold the same paths in the
    // same order.
    textActivity.typeface = Typeface.createFromAsset(textActivity.getApplicationContext().getAssets(), textActivity.fonts.get(position));
    textActivity.previewText.setTypeface(textActivity.typeface);
   }
  }
 }
}
