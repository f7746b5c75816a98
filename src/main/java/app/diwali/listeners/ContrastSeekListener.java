/*
 * Listens to a seek bar and rescales the red, green and blue channels of EditingActivity's static
 * photoView by a factor taken from the bar position. The factor is stored in the activity's shared
 * adjustAmount field.
 */
package app.diwali.listeners;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EditingActivity activity;

    public ContrastSeekListener(EditingActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // (progress + 10) / 30 gives 1.0 at progress 20 and about 0.33 at progress 0.
        // BrightnessSeekListener writes the same field on its own scale.
        activity.adjustAmount = (float) (progress + 10)/30.0f;

        // Each move replaces the view's filter, so changes do not stack. The alpha row stays
        // identity.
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
