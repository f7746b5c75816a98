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
  // Maps the slider to a small signed amount: progress 72 gives 0.1, and progress 28 gives -0.1.
  float deltaf = ((float) (seekBar.getProgress() - 50)) / 220.0f;
  LandScapeFrameActivity landScapeFrameActivity = this.activity;
  // Always starts from MainActivity.selectedBitmap, so repeated moves do not stack. The amount
  // goes to applyWarmth.
  landScapeFrameActivity.editBitmap = LandScapeFrameActivity.applyWarmth(MainActivity.selectedBitmap, deltaf);
  LandScapeFrameActivity landScapeFrameActivity2 = this.activity;
  landScapeFrameActivity2.photoView.setImageBitmap(landScapeFrameActivity2.editBitmap);
 }

 public void onStartTrackingTouch(SeekBar seekBar) {
 }

 public void onStopTrackingTouch(SeekBar seekBar) {
 }
}
