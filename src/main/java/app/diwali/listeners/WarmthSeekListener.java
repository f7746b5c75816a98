/*
 * Re-applies the warmth filter to the original source photo each time the bar moves. It stores the
 * result as the activity's workingBitmap and shows it, so earlier moves are not stacked.
 */
package app.diwali.listeners;

import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;

public class WarmthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditingActivity activity;

    public WarmthSeekListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Subtracting 50 is done in int and dividing by 220.0f in float. Progress 50 gives 0,
        // progress 100 gives 50/220 ≈ 0.227, and progress 0 gives about -0.227.
        float f = (seekBar.getProgress() - 50) / 220.0f;
        activity.workingBitmap = EditingActivity.applyWarmthFilter(MainActivity.selectedBitmap, f);
        EditingActivity.photoView.setImageBitmap(this.activity.workingBitmap);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
