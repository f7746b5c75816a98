/*
 * Handles the contrast tool on the landscape frame screen. It opens the seek bar panel, makes the
 * contrast bar the only visible one of the six bars, and hooks a new LandScapeContrastSeekListener
 * to that bar.
 */
package app.diwali.listeners;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class LandScapeContrastClickListener implements View.OnClickListener {

    public final LandScapeFrameActivity activity;

    public LandScapeContrastClickListener(LandScapeFrameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.seekbarLayout.setVisibility(View.VISIBLE);
        this.activity.contrastSeekBar.setVisibility(View.VISIBLE);

        this.activity.brightnessSeekBar.setVisibility(View.GONE);
        this.activity.saturationSeekBar.setVisibility(View.GONE);
        this.activity.warmthSeekBar.setVisibility(View.GONE);
        this.activity.fadeSeekBar.setVisibility(View.GONE);
        this.activity.vignetteSeekBar.setVisibility(View.GONE);

        // The bar's progress is not reset here, so it keeps the position left by any earlier use.
        this.activity.contrastSeekBar.setOnSeekBarChangeListener(new LandScapeContrastSeekListener(this.activity));
    }
}
