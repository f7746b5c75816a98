package app.diwali.listeners;

import android.widget.Toast;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class ResultCallback extends b.c.b.a.a.c_2 {
 public final LandScapeFrameActivity activity;

 public void b(int resultCode) {
 }

 public ResultCallback(LandScapeFrameActivity activity) {
  this.activity = activity;
 }

 public void a() {
  // resultCode 1 only shows a toast. Any other value deselects the sticker and then starts a
  // SaveTask.
  if (this.activity.resultCode == 1) {
   Toast.makeText(this.activity, "Thank you", Toast.LENGTH_SHORT).show();
  } else {
   this.activity.deselectSticker();
   this.activity.new SaveTask().execute(new Void[0]);
  }
 }

 public void e() {
 }

 public void f() {
 }

 public void g() {
 }

 public void m() {
 }
}
