package app.diwali.listeners;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

/**
 * Shows fadeSeekBar, which becomes the only visible adjustment bar. Each click
 * attaches a new FadeSeekListener in place of the previous one.
 */
public class ShowFadeBarListener implements View.OnClickListener{

    final EditingActivity activity;

    public ShowFadeBarListener(EditingActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onClick(View v) {
        activity.seekBarLayout.setVisibility(View.VISIBLE);
        activity.fadeSeekBar.setVisibility(View.VISIBLE);
        activity.warmthSeekBar.setVisibility(View.GONE);
        activity.saturationSeekBar.setVisibility(View.GONE);
        activity.brightnessSeekBar.setVisibility(View.GONE);
        activity.vignetteSeekBar.setVisibility(View.GONE);
        activity.contrastSeekBar.setVisibility(View.GONE);
        activity.fadeSeekBar.setOnSeekBarChangeListener(new FadeSeekListener(activity));
    }
}
