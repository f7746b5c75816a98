package app.diwali.listeners;

import android.os.AsyncTask;

import com.bridedex.diwali.diwaliphototediting.Activity.TextActivity;

public class LoadTexturesTask extends AsyncTask<Void, Void, Void> {

    final TextActivity activity;

    public LoadTexturesTask(TextActivity activity) {

        this.activity = activity;

    }
    @Override
    public void onPreExecute() {

        super.onPreExecute();

    }
    @Override
    public Void doInBackground(Void... args) {

        try {
            // Names come back relative to "textures", so the prefix turns them into asset paths.
            // If list() throws, the exception is swallowed and extraPaths is left as it was.
            String[] fileList = activity.getAssets().list("textures");
            activity.extraPaths.clear();
            for (String file : fileList) {
                activity.extraPaths.add("textures/" + file);
            }

        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public void onPostExecute(Void results) {

        super.onPostExecute(results);


    }
}
