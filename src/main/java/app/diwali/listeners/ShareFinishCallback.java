/*
 * Ad listener for ShareActivvity that starts MainActivity and finishes the share screen once the
 * interstitial closes. Every other ad event is ignored.
 */
package app.diwali.listeners;

import com.google.android.gms.ads.AdListener;
import android.content.Intent;
import android.widget.Toast;

import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.ShareActivvity;

public class ShareFinishCallback extends AdListener {

    final ShareActivvity activity;

    public ShareFinishCallback(ShareActivvity activity) {

        this.activity = activity;

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {

        Intent intent;
        // Both branches build the same MainActivity intent. A counter of 1, which
        // ShareDeleteListener sets after a successful delete, only adds the deletion toast.
        if (activity.counter == 1) {


            Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show();
            intent = new Intent(activity,
                    MainActivity.class);

        } else {
            intent = new Intent(activity,
                    MainActivity.class);
        }

        activity.startActivity(intent);

        // Finishing removes the share screen from the back stack, so pressing back in MainActivity
        // does not return to it.
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdOpened() {

    }
}
