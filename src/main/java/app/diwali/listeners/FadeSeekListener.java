/*
 * Sets the photo view's opacity from the fade bar on every progress change. The start and stop
 * tracking callbacks do nothing, so only the bar's current position matters.
 */
package app.diwali.listeners;

import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

public class FadeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditingActivity activity;

    public FadeSeekListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Doubles the fade bar's progress, not the bar passed in; progress 100 gives 200.
        int i = activity.fadeSeekBar.getProgress() * 2;
        // ImageView.setAlpha(int) takes 0 for transparent to 255 for opaque, so a lower progress
        // makes the photo more see-through.
        EditingActivity.photoView.setAlpha(i);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
