package app.diwali.listeners;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

/**
 * Shows vignetteSeekBar; the fade bar keeps its visibility. Each click attaches
 * a new VignetteSeekListener in place of the previous one.
 */
public class ShowVignetteBarListener implements View.OnClickListener {

    final EditingActivity activity;

    public ShowVignetteBarListener(EditingActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        activity.seekBarLayout.setVisibility(View.VISIBLE);
        activity.vignetteSeekBar.setVisibility(View.VISIBLE);
        activity.contrastSeekBar.setVisibility(View.GONE);
        activity.brightnessSeekBar.setVisibility(View.GONE);
        activity.saturationSeekBar.setVisibility(View.GONE);
        activity.warmthSeekBar.setVisibility(View.GONE);
        activity.vignetteSeekBar.setOnSeekBarChangeListener(new VignetteSeekListener(activity));

    }
}
