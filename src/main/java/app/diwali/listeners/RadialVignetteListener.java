/*
 * Darkens the edges of a copy of MainActivity.selectedBitmap with a radial gradient whose radius
 * follows the slider, then makes that copy the activity's editBitmap and shows it in photoView.
 */
package app.diwali.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;

public class RadialVignetteListener implements android.widget.SeekBar.OnSeekBarChangeListener {
 public final LandScapeFrameActivity activity;

 public RadialVignetteListener(LandScapeFrameActivity activity) {
  this.activity = activity;
 }

 public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  int newprogress = seekBar.getProgress() - 50;
  Bitmap copyBitmap = MainActivity.selectedBitmap;
  // Drawing goes into a new ARGB_8888 bitmap, so selectedBitmap is never painted on and each move
  // starts from the unedited image.
  Bitmap mutableBitmap = Bitmap.createBitmap(copyBitmap.getWidth(), copyBitmap.getHeight(), Bitmap.Config.ARGB_8888);
  Canvas canvas = new Canvas(mutableBitmap);
  canvas.drawBitmap(copyBitmap, 0.0f, 0.0f, new Paint());
  int step;
  int size;
  // step is 2% of the longer side. For 1000x800, step is 20 and size is 1000; progress 80 gives an
  // offset of 30 and a radius of 1000 - 20*30/3 = 800, while progress 20 gives 1200, a wider clear
  // area.
  if (copyBitmap.getWidth() < copyBitmap.getHeight()) {
   step = (copyBitmap.getHeight() * 2) / 100;
   size = copyBitmap.getHeight();
  } else {
   step = (copyBitmap.getWidth() * 2) / 100;
   size = copyBitmap.getWidth();
  }
  // Gradient radius from the longer side, shifted by the slider offset from its centre
  int width = size - step * newprogress / 3;
  Rect radialRect = new Rect(0, 0, copyBitmap.getWidth(), copyBitmap.getHeight());
  RectF rectF = new RectF(radialRect);
  // Colours stay transparent out to 10% of the radius, then fade to opaque black at the radius;
  // CLAMP keeps anything farther out, such as the corners, fully black.
  RadialGradient radialGradient = new RadialGradient((float) radialRect.centerX(), (float) radialRect.centerY(), (float) width, new int[]{0, 0, Color.BLACK}, new float[]{0.0f, 0.1f, 1.0f}, Shader.TileMode.CLAMP);
  Paint paint = new Paint();
  paint.setShader(radialGradient);
  paint.setAntiAlias(true);
  paint.setDither(true);
  paint.setAlpha(255);
  canvas.drawRect(rectF, paint);
  this.activity.editBitmap = mutableBitmap;
  this.activity.photoView.setImageBitmap(this.activity.editBitmap);
 }

 public void onStartTrackingTouch(SeekBar seekBar) {
 }

 public void onStopTrackingTouch(SeekBar seekBar) {
 }
}
