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
  * Runs off the main thread and rebuilds itemNames from the stickerRomantic asset folder.
  */
 public Void doInBackground(Void... voids) {
  try {
   String[] vector = this.activity.getAssets().list("stickerRomantic");
   this.activity.itemNames.clear();
   // rm1.webp is always the first entry.
   this.activity.itemNames.add("assets://stickerRomantic/rm1.webp");
   for (String name : vector) {
    // Only the name rm1.webp, compared case-insensitively, is skipped.
    if (!name.equalsIgnoreCase("rm1.webp")) {
     ArrayList<String> arrayList = this.activity.itemNames;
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
  // The adapter holds the same itemNames instance that the click listener indexes.
  landScapeFrameActivity.stickerHolder = new StickerAdapter(landScapeFrameActivity, landScapeFrameActivity.frameManager, landScapeFrameActivity.itemNames);
  this.grid.setAdapter(this.activity.stickerHolder);
  this.grid.setOnItemClickListener(new StickerClickListener(this));
 }
}
