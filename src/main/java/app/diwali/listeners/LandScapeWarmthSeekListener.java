/*
 * Each time the slider moves, builds a warmth-adjusted image from the shared selected bitmap,
 * stores it as the activity's editBitmap and shows it in photoView.
 */
package app.diwali.listeners;

import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;

public class LandScapeWarmthSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
 public final LandScapeFrameActivity activity;

 public LandScapeWarmthSeekListener(LandScapeFrameActivity activity) {
  this.activity = activity;
 }

 public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  // Centres the slider on 50: progress 50 gives 0, progress 72 gives 22/220 = 0.1, and progress 28
  // gives -0.1. Warmth is applied to MainActivity.selectedBitmap, not to the previous result.
  float deltaf = ((float) (seekBar.getProgress() - 50)) / 220.0f;
  this.activity.editBitmap = LandScapeFrameActivity.applyWarmth(MainActivity.selectedBitmap, deltaf);
  this.activity.photoView.setImageBitmap(this.activity.editBitmap);
 }

 public void onStartTrackingTouch(SeekBar seekBar) {
 }

 public void onStopTrackingTouch(SeekBar seekBar) {
 }
}
