package app.diwali.listeners;

import android.os.AsyncTask;
import android.widget.GridView;

import app.ui.adapters.StickerAdapter;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

public class StickerLoadTask extends AsyncTask<Void, Void, Void> {
    public final EditingActivity activity;
    public final GridView gridView;

    public StickerLoadTask(EditingActivity activity, GridView grid) {
        this.activity = activity;
        this.gridView = grid;
    }

    @Override
    public void onPreExecute() {

        super.onPreExecute();

    }

    @Override
    public Void doInBackground(Void... arg0) {
        // Any exception is swallowed; if listing fails, stickerPaths keeps its earlier contents
        // because it is cleared only after the list call.
        try {
            String[] imageStrings = this.activity.getAssets().list("stickerRomantic");
            activity.stickerPaths.clear();
            // A fixed first entry always leads; listed names follow in asset order, except one
            // matching "rm1.webp" in any case.
            activity.stickerPaths.add("assets://stickerRomantic/rm1.webp");
            String[] array = imageStrings;
            final int length = array.length;
            int i = 0;
            while (i < length) {
                String imgs = array[i];
                if (!imgs.equalsIgnoreCase("rm1.webp")) {
                    activity.stickerPaths.add("assets://stickerRomantic/" + imgs);
                }
                ++i;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Runs on the main thread after the list is built, so the adapter and click listener see
        // the finished list.
        activity.stickerAdapter = new StickerAdapter(activity, activity.imageLoader, activity.stickerPaths);
        gridView.setAdapter(activity.stickerAdapter);
        gridView.setOnItemClickListener(new StickerItemClickListener(this));
    }

}
