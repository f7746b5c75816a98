package app.diwali.listeners;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EditingActivity activity;

    public BrightnessSeekListener(EditingActivity activity) {

        this.activity = activity;

    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The scale is (progress + 10) / 20, so progress 10 gives 1.0 (no change) and 0 gives 0.5.
        // ContrastSeekListener also writes adjustAmount, so the bar moved last wins.
        activity.adjustAmount = (float) (progress + 10) / 20.0f;

        // Scale the RGB channels and add the current offset
        EditingActivity.photoView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(
                new float[]{
                        activity.adjustAmount, 0.0f, 0.0f, 0.0f, activity.adjustOffset,
                        0.0f, activity.adjustAmount, 0.0f, 0.0f, activity.adjustOffset,
                        0.0f, 0.0f, activity.adjustAmount, 0.0f, activity.adjustOffset,
                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f})));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
