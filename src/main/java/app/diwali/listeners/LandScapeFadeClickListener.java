/*
 * Handles the fade tool on the landscape frame screen. It opens the seek bar panel, shows only the
 * fade bar among the six adjustment bars, and connects the bar to an AlphaListener built on the
 * same activity.
 */
package app.diwali.listeners;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class LandScapeFadeClickListener implements View.OnClickListener {

    public final LandScapeFrameActivity activity;

    public LandScapeFadeClickListener(LandScapeFrameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.seekbarLayout.setVisibility(View.VISIBLE);

        this.activity.fadeSeekBar.setVisibility(View.VISIBLE);
        this.activity.warmthSeekBar.setVisibility(View.GONE);
        this.activity.saturationSeekBar.setVisibility(View.GONE);
        this.activity.brightnessSeekBar.setVisibility(View.GONE);
        this.activity.vignetteSeekBar.setVisibility(View.GONE);
        this.activity.contrastSeekBar.setVisibility(View.GONE);

        // The listener is attached after the visibility changes, and the fade bar's progress is
        // left as it was.
        this.activity.fadeSeekBar.setOnSeekBarChangeListener(new AlphaListener(this.activity));
    }
}
