/*
 * Handles the saturation tool on the landscape frame screen. It opens the panel, shows the
 * saturation bar and hides the brightness, contrast and warmth bars. It then attaches a new
 * LandScapeSaturationSeekListener.
 */
package app.diwali.listeners;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class LandScapeSaturationClickListener implements View.OnClickListener {

    public final LandScapeFrameActivity activity;

    public LandScapeSaturationClickListener(LandScapeFrameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.seekbarLayout.setVisibility(View.VISIBLE);
        this.activity.saturationSeekBar.setVisibility(View.VISIBLE);
        // Only three other bars are hidden here. A fade or vignette bar made visible by an earlier
        // tool keeps its visibility.
        this.activity.brightnessSeekBar.setVisibility(View.GONE);

        this.activity.contrastSeekBar.setVisibility(View.GONE);
        this.activity.warmthSeekBar.setVisibility(View.GONE);
        // Reset to 70, the original colours, on every click, before the new listener is attached.
        this.activity.saturationSeekBar.setProgress(70);
        this.activity.saturationSeekBar.setOnSeekBarChangeListener(new LandScapeSaturationSeekListener(this.activity));
    }
}
