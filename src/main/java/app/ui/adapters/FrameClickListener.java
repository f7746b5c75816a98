package app.ui.adapters;

import android.view.View;

import com.squareup.picasso.Picasso;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

public class FrameClickListener implements View.OnClickListener {
 public final FrameAdapter adapter;
 public final int position;

 public FrameClickListener(FrameAdapter adapter, int position) {
  this.adapter = adapter;
  this.position = position;
 }

 public void onClick(View v) {
  // The position is captured at bind time. The target is the static EditingActivity.frameImageView.
  Picasso.with(adapter.activity).load(adapter.frames.get(position).frameUrl).into(EditingActivity.frameImageView, null);
 }
}
