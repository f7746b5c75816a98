/*
 * Listens to a seek bar, redraws MainActivity's shared selectedBitmap through a saturation colour
 * matrix, and shows the result in LandScapeFrameActivity's photoView. Each change starts again
 * from the unmodified source, so repeated moves never compound, but every progress event allocates
 * a new full-size bitmap. A null selectedBitmap makes the first getWidth call throw.
 */
package app.diwali.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;

public class LandScapeSaturationSeekListener implements SeekBar.OnSeekBarChangeListener{

    final LandScapeFrameActivity activity;

    public LandScapeSaturationSeekListener(LandScapeFrameActivity activity) {

        this.activity = activity;

    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reads the activity's saturationSeekBar rather than the progress argument. Progress 70
        // gives 1.0 (original colours), 35 gives 0.5, and 0 gives greyscale.
        float level = (float) activity.saturationSeekBar.getProgress() / 70.0f;

        Bitmap source = MainActivity.selectedBitmap;
        Bitmap resultBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(level);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        activity.photoView.setImageBitmap(resultBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
