package app.diwali.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final StickerLoadTask task;

    public StickerItemClickListener(StickerLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        EditingActivity activity = task.activity;
        // The position indexes stickerPaths, the list the load task gave the adapter, so the two
        // must stay in step.
        String uri =  activity.stickerPaths.get(position);
        activity.imageLoader.loadImage(uri, new ImageLoadListener(activity));
        task.activity.stickerDialog.dismiss();
    }

}
