package app.diwali.listeners;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

/**
 * Shows warmthSeekBar, and the fade bar keeps its visibility. Each click attaches a
 * new WarmthSeekListener in place of the previous one.
 */
public class ShowWarmthBarListener implements View.OnClickListener{


    final EditingActivity activity;

    public ShowWarmthBarListener(EditingActivity activity) {

        this.activity = activity;

    }
    @Override
    public void onClick(View view) {
        activity.seekBarLayout.setVisibility(View.VISIBLE);
        activity.warmthSeekBar.setVisibility(View.VISIBLE);
        activity.saturationSeekBar.setVisibility(View.GONE);
        activity.brightnessSeekBar.setVisibility(View.GONE);
        activity.vignetteSeekBar.setVisibility(View.GONE);
        activity.contrastSeekBar.setVisibility(View.GONE);
        activity.warmthSeekBar.setOnSeekBarChangeListener(new WarmthSeekListener(activity));
    }
}
