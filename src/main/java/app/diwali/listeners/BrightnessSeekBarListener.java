package app.diwali.listeners;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final LandScapeFrameActivity activity;

    public BrightnessSeekBarListener(LandScapeFrameActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The sum is integer before dividing: progress 10 gives 1.0 and progress 0 gives 0.5.
        // adjustAmount scales red, green and blue, adjustOffset is added to each; alpha is kept.
        this.activity.adjustAmount = ((progress + 10) / 20.0F);
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{this.activity.adjustAmount, 0.0F, 0.0F, 0.0F, this.activity.adjustOffset, 0.0F, this.activity.adjustAmount, 0.0F, 0.0F, this.activity.adjustOffset, 0.0F, 0.0F, this.activity.adjustAmount, 0.0F, this.activity.adjustOffset, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        activity.photoView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
