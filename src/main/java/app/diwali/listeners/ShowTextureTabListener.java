package app.diwali.listeners;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

/**
 * Texture is driven by warmthSeekBar, and the fade bar keeps its visibility. Each click attaches a
 * new TextureSeekListener in place of the previous one.
 */
public class ShowTextureTabListener implements View.OnClickListener{


    final EditingActivity activity;

    public ShowTextureTabListener(EditingActivity activity) {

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
        activity.warmthSeekBar.setOnSeekBarChangeListener(new TextureSeekListener(activity));
    }
}
