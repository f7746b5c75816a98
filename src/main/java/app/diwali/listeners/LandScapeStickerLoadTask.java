package app.diwali.listeners;

import android.os.AsyncTask;
import android.widget.GridView;

import app.ui.adapters.StickerAdapter;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

import java.util.ArrayList;

public class LandScapeStickerLoadTask extends AsyncTask<Void, Void, Void> {
 public final LandScapeFrameActivity activity;
 public final GridView grid;

 public LandScapeStickerLoadTask(LandScapeFrameActivity activity, GridView grid) {
  this.activity = activity;
  this.grid = grid;
 }

 public void onPreExecute() {
  super.onPreExecute();
 }

 /**
  * Runs off the main thread and rebuilds stickerPaths from the stickerRomantic asset folder.
  */
 public Void doInBackground(Void... voids) {
  try {
   String[] vector = this.activity.getAssets().list("stickerRomantic");
   this.activity.stickerPaths.clear();
   // rm1.webp is always the first entry.
   this.activity.stickerPaths.add("assets://stickerRomantic/rm1.webp");
   for (String name : vector) {
    // Only the name rm1.webp, compared case-insensitively, is skipped.
    if (!name.equalsIgnoreCase("rm1.webp")) {
     ArrayList<String> arrayList = this.activity.stickerPaths;
     arrayList.add("assets://stickerRomantic/" + name);
    }
   }
   return null;
  } catch (Exception e) {
   return null;
  }
 }

 public void onPostExecute(Void result) {
  super.onPostExecute((Void) result);
  LandScapeFrameActivity landScapeFrameActivity = this.activity;
  // The adapter holds the same stickerPaths instance that the click listener indexes.
  landScapeFrameActivity.stickerAdapter = new StickerAdapter(landScapeFrameActivity, landScapeFrameActivity.imageLoader, landScapeFrameActivity.stickerPaths);
  this.grid.setAdapter(this.activity.stickerAdapter);
  this.grid.setOnItemClickListener(new StickerClickListener(this));
 }
}
