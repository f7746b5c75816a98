/*
 * Shows a fixed strip of 23 filter previews in a RecyclerView, each a thumbnail of
 * MainActivity.selectedImageUri with one of ImageFilters.applyFilter0 to applyFilter22 applied.
 * Each bound thumbnail gets a FilterClickListener that carries its position and holder; on a tap
 * it applies the same preview filter again and asks the EditingActivity to apply the matching
 * effect. Position is the only link between the preview, the click and the effect number.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.urls.ImageFilters;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;
import com.bridedex.diwali.diwaliphototediting.R;

public class EffectAdapter extends RecyclerView.Adapter {
 public Activity activity;
 public LayoutInflater inflater;

 public EffectAdapter(EditingActivity context) {
  this.activity = context;
  this.inflater = LayoutInflater.from(this.activity);
 }

 public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  return new FilterHolder(this.inflater.inflate(R.layout.filter_list, parent, false));
 }

 public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
  FilterHolder holder = (FilterHolder) viewHolder;
  // Resets the thumbnail to the selected image before this position's filter is applied.
  holder.image.setImageURI(MainActivity.selectedImageUri);
  // A new listener is made on each bind, so the click uses this row's position and holder.
  holder.image.setOnClickListener(new FilterClickListener(this, position, holder));
  // Positions 0 to 22 map one-to-one to applyFilterN; the default branch is reached only if
  // getItemCount goes past 23.
  switch (position) {
   case 0:
    ImageFilters.applyFilter0(holder.image);
    return;
   case 1:
    ImageFilters.applyFilter1(holder.image);
    return;
   case 2:
    ImageFilters.applyFilter2(holder.image);
    return;
   case 3:
    ImageFilters.applyFilter3(holder.image);
    return;
   case 4:
    ImageFilters.applyFilter4(holder.image);
    return;
   case 5:
    ImageFilters.applyFilter5(holder.image);
    return;
   case 6:
    ImageFilters.applyFilter6(holder.image);
    return;
   case 7:
    ImageFilters.applyFilter7(holder.image);
    return;
   case 8:
    ImageFilters.applyFilter8(holder.image);
    return;
   case 9:
    ImageFilters.applyFilter9(holder.image);
    return;
   case 10:
    ImageFilters.applyFilter10(holder.image);
    return;
   case 11:
    ImageFilters.applyFilter11(holder.image);
    return;
   case 12:
    ImageFilters.applyFilter12(holder.image);
    return;
   case 13:
    ImageFilters.applyFilter13(holder.image);
    return;
   case 14:
    ImageFilters.applyFilter14(holder.image);
    return;
   case 15:
    ImageFilters.applyFilter15(holder.image);
    return;
   case 16:
    ImageFilters.applyFilter16(holder.image);
    return;
   case 17:
    ImageFilters.applyFilter17(holder.image);
    return;
   case 18:
    ImageFilters.applyFilter18(holder.image);
    return;
   case 19:
    ImageFilters.applyFilter19(holder.image);
    return;
   case 20:
    ImageFilters.applyFilter20(holder.image);
    return;
   case 21:
    ImageFilters.applyFilter21(holder.image);
    return;
   case 22:
    ImageFilters.applyFilter22(holder.image);
    return;
   default:
    return;
  }
 }

 public int getItemCount() {
  // This count must equal the number of cases here and in FilterClickListener; any extra row would
  // show the unfiltered image and ignore clicks.
  return 23;
 }

 public class FilterHolder extends RecyclerView.ViewHolder {
  public ImageView image;

  public FilterHolder(View itemView) {
   super(itemView);
   // R.id.circleimage in filter_list must be an ImageView, or this cast throws.
   this.image = (ImageView) itemView.findViewById(R.id.circleimage);
  }
 }
}
