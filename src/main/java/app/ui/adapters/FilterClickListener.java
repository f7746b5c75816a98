/*
 * Handles a tap on one filter thumbnail from EffectAdapter. It runs the preview filter for its
 * position on that thumbnail's ImageView, then asks the owning EditingActivity to apply effect
 * number position. The adapter, position and holder are fixed when EffectAdapter binds the row, so
 * a listener refers to the row it was created for. The preview and the real effect share one
 * index, so ImageFilters.applyFilterN and applyEffect(N) must describe the same look.
 */
package app.ui.adapters;

import android.view.View;

import app.media.urls.ImageFilters;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

public class FilterClickListener implements View.OnClickListener {
 /**
  * Kept only to reach its activity field, which each case casts to EditingActivity.
  */
 public final EffectAdapter adapter;
 /**
  * Index chosen at bind time; it selects both the preview filter and the effect number passed to
  * applyEffect.
  */
 public final int position;
 /**
  * Holder whose ImageView gets the filter again on a tap, so the thumbnail shows the chosen filter
  * after the click.
  */
 public final EffectAdapter.FilterHolder holder;

 public FilterClickListener(EffectAdapter adapter, int position, EffectAdapter.FilterHolder holder) {
  this.adapter = adapter;
  this.position = position;
  this.holder = holder;
 }

 public void onClick(View view) {
  // Cases 0 to 22 must match the switch in EffectAdapter and its count of 23. Any other position
  // does nothing.
  switch (position) {
   // Within each case the thumbnail is filtered before applyEffect runs; for position 0 that is
   // applyFilter0 on holder.image, then applyEffect(0).
   case 0:
    // Every case casts adapter.activity to EditingActivity. This holds because EffectAdapter's
    // constructor only accepts an EditingActivity.
    ImageFilters.applyFilter0(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(0);
    // Each case returns right after applyEffect, so no case falls through into the next filter.
    return;
   case 1:
    ImageFilters.applyFilter1(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(1);
    return;
   case 2:
    ImageFilters.applyFilter2(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(2);
    return;
   case 3:
    ImageFilters.applyFilter3(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(3);
    return;
   case 4:
    ImageFilters.applyFilter4(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(4);
    return;
   case 5:
    ImageFilters.applyFilter5(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(5);
    return;
   case 6:
    ImageFilters.applyFilter6(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(6);
    return;
   case 7:
    ImageFilters.applyFilter7(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(7);
    return;
   case 8:
    ImageFilters.applyFilter8(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(8);
    return;
   case 9:
    ImageFilters.applyFilter9(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(9);
    return;
   case 10:
    ImageFilters.applyFilter10(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(10);
    return;
   case 11:
    ImageFilters.applyFilter11(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(11);
    return;
   case 12:
    ImageFilters.applyFilter12(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(12);
    return;
   case 13:
    ImageFilters.applyFilter13(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(13);
    return;
   case 14:
    ImageFilters.applyFilter14(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(14);
    return;
   case 15:
    ImageFilters.applyFilter15(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(15);
    return;
   case 16:
    ImageFilters.applyFilter16(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(16);
    return;
   case 17:
    ImageFilters.applyFilter17(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(17);
    return;
   case 18:
    ImageFilters.applyFilter18(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(18);
    return;
   case 19:
    ImageFilters.applyFilter19(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(19);
    return;
   case 20:
    ImageFilters.applyFilter20(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(20);
    return;
   case 21:
    ImageFilters.applyFilter21(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(21);
    return;
   case 22:
    // Last valid case: EffectAdapter reports 23 items, so 22 is the highest position that can
    // reach here.
    ImageFilters.applyFilter22(holder.image);
    ((EditingActivity) adapter.activity).applyEffect(22);
    return;
   default:
    return;
  }
 }
}
