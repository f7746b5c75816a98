/*
 * Receives the result of a Universal Image Loader request and passes a loaded bitmap to the
 * landscape activity's addSticker; the start, cancel and failure callbacks do nothing.
 */
package app.diwali.listeners;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import android.graphics.Bitmap;
import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class ImageLoadListener2 implements ImageLoadingListener {
 public final LandScapeFrameActivity activity;

 public ImageLoadListener2(LandScapeFrameActivity activity) {
  this.activity = activity;
 }

 public void onLoadingStarted(String str, View view) {
 }

 public void onLoadingCancelled(String str, View view) {
 }

 public void onLoadingComplete(String str, View view, Bitmap bitmap) {
  // A null bitmap is dropped, so no sticker is added for it.
  if (bitmap != null) {
   this.activity.addSticker(bitmap);
  }
 }

 public void onLoadingFailed(String str, View view, FailReason reason) {
 }
}
