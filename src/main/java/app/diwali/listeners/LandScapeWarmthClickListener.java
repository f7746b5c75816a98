package app.diwali.listeners;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class LandScapeWarmthClickListener implements View.OnClickListener {

    public final LandScapeFrameActivity activity;

    public LandScapeWarmthClickListener(LandScapeFrameActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the warmth bar, hides four others, leaves the fade bar unchanged, and attaches a new
     * LandScapeWarmthSeekListener on each click.
     */
    public void onClick(View view) {
        this.activity.seekbarLayout.setVisibility(View.VISIBLE);
        this.activity.warmthSeekBar.setVisibility(View.VISIBLE);
        this.activity.saturationSeekBar.setVisibility(View.GONE);
        this.activity.brightnessSeekBar.setVisibility(View.GONE);
        this.activity.vignetteSeekBar.setVisibility(View.GONE);
        this.activity.contrastSeekBar.setVisibility(View.GONE);
        this.activity.warmthSeekBar.setOnSeekBarChangeListener(new LandScapeWarmthSeekListener(this.activity));
    }
}
