package app.ui.adapters;

import android.view.View;

import b.e.a.u;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

public class FrameClickListener implements View.OnClickListener {
 public final FrameAdapter adapter;
 public final int position;

 public FrameClickListener(FrameAdapter adapter, int position) {
  this.adapter = adapter;
  this.position = position;
 }

 public void onClick(View v) {
  // The position is captured at bind time. The target is the static EditingActivity.frameView.
  u.d().e(adapter.frames.get(position).source).b(EditingActivity.frameView, null);
 }
}
