package app.diwali.listeners;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

/**
 * Shows saturationSeekBar with a new SaturationSeekBarListener. The fade and vignette bars keep
 * whatever visibility they had.
 */
public class ShowSaturationBarListener implements View.OnClickListener {

    final EditingActivity activity;

    public ShowSaturationBarListener(EditingActivity activity) {

        this.activity = activity;

    }
    @Override
    public void onClick(View view) {
        activity.seekBarLayout.setVisibility(View.VISIBLE);
        activity.saturationSeekBar.setVisibility(View.VISIBLE);
        activity.brightnessSeekBar.setVisibility(View.GONE);
        activity.contrastSeekBar.setVisibility(View.GONE);
        activity.warmthSeekBar.setVisibility(View.GONE);
        // Any previous listener is still attached at this point, so it receives this reset to 70,
        // the original colours.
        activity.saturationSeekBar.setProgress(70);
        activity.saturationSeekBar.setOnSeekBarChangeListener(new SaturationSeekBarListener(activity));
    }
}
