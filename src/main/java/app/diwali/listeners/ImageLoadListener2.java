package app.diwali.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

/**
 * Of these callbacks, only the one that delivers a Bitmap acts.
 */
public class ImageLoadListener2 implements b.d.a.b.r.a_2 {
 public final LandScapeFrameActivity activity;

 public ImageLoadListener2(LandScapeFrameActivity activity) {
  this.activity = activity;
 }

 public void b(String str, View view) {
 }

 public void d(String str, View view) {
 }

 public void a(String str, View view, Bitmap bitmap) {
  // A null bitmap is ignored, and no sticker is added.
  if (bitmap != null) {
   this.activity.addSticker(bitmap);
  }
 }

 public void c(String str, View view, b.d.a.b.m.b_2 reason) {
 }
}
