package app.ui.adapters;

import android.view.View;

import b.e.a.u;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class BackgroundClickListener implements View.OnClickListener {
 public final LandFrameAdapter adapter;
 public final int position;

 public BackgroundClickListener(LandFrameAdapter adapter, int position) {
  this.adapter = adapter;
  this.position = position;
 }

 public void onClick(View v) {
  // The position is captured at bind time. The target is the static
  // LandScapeFrameActivity.frameImage.
  u.d().e(adapter.frames.get(position).source).b(LandScapeFrameActivity.frameImage, null);
 }
}
