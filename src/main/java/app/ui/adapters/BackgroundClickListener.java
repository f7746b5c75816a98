/*
 * On a click, uses Picasso to load the frameUrl of the frame at the position captured at bind time
 * into the static LandScapeFrameActivity.frameImage.
 */
package app.ui.adapters;

import android.view.View;

import com.squareup.picasso.Picasso;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class BackgroundClickListener implements View.OnClickListener {
 public final LandFrameAdapter adapter;
 public final int position;

 public BackgroundClickListener(LandFrameAdapter adapter, int position) {
  this.adapter = adapter;
  this.position = position;
 }

 public void onClick(View v) {
  Picasso.with(adapter.activity).load(adapter.frames.get(position).frameUrl).into(LandScapeFrameActivity.frameImage, null);
 }
}
