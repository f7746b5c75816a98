/*
 * Click handler for the contrast tool of EditingActivity. It opens the shared seekBarLayout panel
 * and makes contrast the bar shown there.
 */
package app.diwali.listeners;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

/**
 * Shows contrastSeekBar as the only adjustment bar. Each click attaches a new
 * ContrastSeekListener, which replaces the one attached before.
 */
public class ShowContrastBarListener implements View.OnClickListener {


    /**
     * Set once by the constructor; every bar toggled on click is read from it.
     */
    final EditingActivity activity;

    public ShowContrastBarListener(EditingActivity activity) {

        this.activity = activity;

    }
    @Override
    public void onClick(View view) {
        activity.seekBarLayout.setVisibility(View.VISIBLE);
        activity.contrastSeekBar.setVisibility(View.VISIBLE);
        // The remaining five bars are hidden, including fade and vignette, which some other tools
        // leave alone.
        activity.brightnessSeekBar.setVisibility(View.GONE);
        activity.saturationSeekBar.setVisibility(View.GONE);
        activity.warmthSeekBar.setVisibility(View.GONE);
        activity.fadeSeekBar.setVisibility(View.GONE);
        activity.vignetteSeekBar.setVisibility(View.GONE);
        // Setting the listener does not trigger a progress callback, so nothing changes until the
        // bar moves.
        activity.contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekListener(activity));

    }
}
