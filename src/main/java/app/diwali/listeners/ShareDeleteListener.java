/*
 * Dialog button handler for ShareActivvity that deletes the saved file. On success it returns to
 * MainActivity, either at once or after an interstitial ad if one is loaded.
 */
package app.diwali.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.ShareActivvity;

public  class ShareDeleteListener implements  DialogInterface.OnClickListener {

    final ShareActivvity activity;

    public ShareDeleteListener(ShareActivvity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (activity.savedFile.delete()) {
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
                // A counter of 1 is the value ShareFinishCallback checks before it shows the
                // deletion toast.
                activity.counter = 1;
            } else {
                Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(activity,
                        MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }

        } else {

            // A failed delete keeps the share screen open, and the dialog below is dismissed in
            // both cases.
            Toast.makeText(activity, "Not Delete", Toast.LENGTH_SHORT).show();

        }
        dialogInterface.dismiss();
    }
}
