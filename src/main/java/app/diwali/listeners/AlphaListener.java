/*
 * Sets photoView's alpha from the fade slider each time that slider reports a change; touch start
 * and stop do nothing.
 */
package app.diwali.listeners;

import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class AlphaListener implements android.widget.SeekBar.OnSeekBarChangeListener {
 public final LandScapeFrameActivity activity;

 public AlphaListener(LandScapeFrameActivity activity) {
  this.activity = activity;
 }

 public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  // Reads fadeSeekBar rather than the seekBar argument and doubles it, so progress 100 sets alpha
  // 200.
  this.activity.photoView.setAlpha(this.activity.fadeSeekBar.getProgress() * 2);
 }

 public void onStartTrackingTouch(SeekBar seekBar) {
 }

 public void onStopTrackingTouch(SeekBar seekBar) {
 }
}
