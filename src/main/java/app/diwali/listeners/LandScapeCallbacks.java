/*
 * Handles ads shown on the landscape frame screen. Only closing the ad does anything: it either
 * thanks the user or saves the edit. Load failures and every other ad event are ignored.
 */
package app.diwali.listeners;

import com.google.android.gms.ads.AdListener;
import android.widget.Toast;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

/**
 * onAdClosed reads the activity's resultCode only when the ad closes, so that value must be set
 * before the ad is shown.
 */
public class LandScapeCallbacks extends AdListener {
 public final LandScapeFrameActivity activity;

 public void onAdFailedToLoad(int resultCode) {
 }

 public LandScapeCallbacks(LandScapeFrameActivity activity) {
  this.activity = activity;
 }

 public void onAdClosed() {
  // resultCode 1 only shows a toast. Any other value deselects the sticker and then starts a
  // SaveImageTask.
  if (this.activity.resultCode == 1) {
   Toast.makeText(this.activity, "Thank you", Toast.LENGTH_SHORT).show();
  } else {
   this.activity.deselectSticker();
   this.activity.new SaveImageTask().execute(new Void[0]);
  }
 }

 public void onAdLeftApplication() {
 }

 public void onAdLoaded() {
 }

 public void onAdOpened() {
 }

 public void onAdClicked() {
 }
}
