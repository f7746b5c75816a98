/*
 * Opens ViewsaveImgActivity for one saved image when its thumbnail in SaveImgAdapter is tapped.
 * The position is fixed at bind time, and the click reads that image's path and name from the
 * adapter's list and passes them as intent extras.
 */
package app.ui.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.ViewsaveImgActivity;

public class SavedImageClickListener implements View.OnClickListener {
    public final int position;
    public final SaveImgAdapter adapter;

    public SavedImageClickListener(SaveImgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Logs the whole items list at error level on every tap.
        Log.e("path", String.valueOf(adapter.items));
        Intent intent = new Intent(adapter.activity, ViewsaveImgActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the start proceed from a context that is not an activity
        // task, though here the adapter's activity is used.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pathlink", adapter.items.get(position).path);
        intent.putExtra("pathname", adapter.items.get(position).name);
        // A fixed string extra sent alongside the path and name; ViewsaveImgActivity reads it
        // under the "numberpath" key.
        intent.putExtra("numberpath", "2");
        adapter.activity.startActivity(intent);
    }
}
