/*
 * Redraws a vignette on each bar move. The untouched MainActivity.selectedBitmap is copied into a
 * new ARGB bitmap, a radial gradient from clear centre to black edge is painted over the copy, and
 * the result becomes the activity's workingBitmap shown in photoView. Because each move starts
 * again from the source, moves do not stack. Any edit already held in workingBitmap is replaced.
 */
package app.diwali.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;

public class VignetteSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditingActivity activity;

    public VignetteSeekListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 50 gives i = 0, which leaves the radius at the full longer side. Higher
        // progress shrinks the radius and lower progress grows it.
        int i = seekBar.getProgress() - 50;
        Bitmap source = MainActivity.selectedBitmap;

        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0.0f, 0.0f, new Paint());
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        RectF rectF = new RectF(rect);
        int j;
        int k;
        // k is the longer side and j is 2% of it, by integer division. For a 1000x600 photo, k =
        // 1000 and j = 2000/100 = 20. At progress 80, i = 30, so the radius is 1000 - 20*30/3 =
        // 800. At progress 0 it is 1000 - (-1000/3) = 1333, since the division truncates toward
        // zero.
        if (source.getWidth() < source.getHeight()) {
            j = source.getHeight();
            k = j * 2;
            j = k / 100;
            k = source.getHeight();
        } else {
            j = source.getWidth();
            k = j * 2;
            j = k / 100;
            k = source.getWidth();
        }
        // Radius of the dark radial gradient drawn over the photo.
        int l = k - j * i / 3;
        int[] colors = new int[3];
        colors[0] = 0;
        colors[1] = 0;
        colors[2] = 0xFF000000;
        // The gradient is fully transparent out to 10% of the radius, then darkens to opaque black
        // at the radius. CLAMP keeps everything beyond the radius pure black.
        float[] positions = new float[3];
        positions[0] = 0.0f;
        positions[1] = 0.1f;
        positions[2] = 1.0f;
        RadialGradient gradient = new RadialGradient(rect.centerX(), rect.centerY(), l, colors, positions, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(gradient);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setAlpha(255);
        // Painting the whole rectangle with the shader darkens only where the gradient is not
        // transparent, so the photo's centre stays visible.
        canvas.drawRect(rectF, paint);
        this.activity.workingBitmap = result;
        EditingActivity.photoView.setImageBitmap(this.activity.workingBitmap);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
