package app.diwali.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

public class StickerClickListener implements android.widget.AdapterView.OnItemClickListener {
 public final LandScapeStickerLoadTask task;

 public StickerClickListener(LandScapeStickerLoadTask task) {
  this.task = task;
 }

 public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
  LandScapeFrameActivity landScapeFrameActivity = task.activity;
  // The position indexes stickerPaths, the same list StickerAdapter shows, so grid order and this
  // list must match.
  String item = landScapeFrameActivity.stickerPaths.get(i);
  landScapeFrameActivity.imageLoader.loadImage(item, new ImageLoadListener2(landScapeFrameActivity));
  // The dialog closes at once. The sticker is added later, when ImageLoadListener2 receives a
  // bitmap.
  task.activity.stickerDialog.dismiss();
 }
}
