/*
 * Recolours the photo as the saturation bar moves. Each change draws MainActivity.selectedBitmap
 * again into a new bitmap through a saturation ColorMatrix, then shows that copy on
 * EditingActivity.photoView. The source is always the selected bitmap, so moves replace each other
 * rather than stack. Edits from the other bars are not carried into the result.
 */
package app.diwali.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;

public class SaturationSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditingActivity activity;

    public SaturationSeekBarListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The factor comes from saturationSeekBar's progress: 70 gives 1.0 with colors unchanged,
        // 0 gives grayscale and 140 gives 2.0.
        float f = (activity.saturationSeekBar.getProgress()) / 70.0f;
        ImageView imageView = EditingActivity.photoView;
        Bitmap source = MainActivity.selectedBitmap;
        // Redraw the selected photo with the chosen saturation.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // A factor of 0 maps each pixel to its luminance, and factors above 1 push colours further
        // from gray.
        colorMatrix.setSaturation(f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        // Unlike the vignette and warmth listeners, the result is not stored as the activity's
        // workingBitmap.
        imageView.setImageBitmap(result);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
