/*
 * Handles the brightness tool on the landscape frame screen. It opens the seek bar panel and
 * leaves the brightness bar as the only visible one of the six adjustment bars. Moving that bar
 * then recolours the photo through BrightnessSeekBarListener.
 */
package app.diwali.listeners;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class LandScapeBrightnessClickListener implements View.OnClickListener {

    public final LandScapeFrameActivity activity;

    public LandScapeBrightnessClickListener(LandScapeFrameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.seekbarLayout.setVisibility(View.VISIBLE);
        this.activity.brightnessSeekBar.setVisibility(View.VISIBLE);
        this.activity.contrastSeekBar.setVisibility(View.GONE);
        this.activity.saturationSeekBar.setVisibility(View.GONE);
        this.activity.warmthSeekBar.setVisibility(View.GONE);
        this.activity.fadeSeekBar.setVisibility(View.GONE);
        this.activity.vignetteSeekBar.setVisibility(View.GONE);
        // Each click installs a new listener in place of the old one. The listener keeps no state
        // of its own: it writes the activity's adjustAmount and reads its adjustOffset.
        this.activity.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this.activity));
    }
}
