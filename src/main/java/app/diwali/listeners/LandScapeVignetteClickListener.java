/*
 * Handles the vignette tool on the landscape frame screen. It opens the panel and shows the
 * vignette bar, hides four other bars, and attaches a new RadialVignetteListener.
 */
package app.diwali.listeners;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class LandScapeVignetteClickListener implements View.OnClickListener {

    public final LandScapeFrameActivity activity;

    public LandScapeVignetteClickListener(LandScapeFrameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.seekbarLayout.setVisibility(View.VISIBLE);
        // The fade bar is not touched, so its visibility carries over from whichever tool ran
        // last.
        this.activity.vignetteSeekBar.setVisibility(View.VISIBLE);
        this.activity.contrastSeekBar.setVisibility(View.GONE);
        this.activity.brightnessSeekBar.setVisibility(View.GONE);
        this.activity.saturationSeekBar.setVisibility(View.GONE);
        this.activity.warmthSeekBar.setVisibility(View.GONE);
        this.activity.vignetteSeekBar.setOnSeekBarChangeListener(new RadialVignetteListener(this.activity));
    }
}
