/*
 * Ad listener for MainActivity that continues navigation once an interstitial ad closes. The
 * destination is chosen by MainActivity's static pickMode, and the other ad events do nothing.
 */
package app.diwali.listeners;

import com.google.android.gms.ads.AdListener;
import android.content.Intent;
import android.provider.MediaStore;

import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.SaveImgActivity;

public class MainNavigationCallback extends AdListener {

    final MainActivity activity;

    public MainNavigationCallback(MainActivity activity) {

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

        // pickMode 0 opens the gallery picker, and its result reaches MainActivity under request
        // code 100. pickMode 2 opens SaveImgActivity, and any other value leaves the user where
        // they are.
        if (MainActivity.pickMode == 0) {

            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 100);


        } else if (MainActivity.pickMode == 2) {

            Intent intent = new Intent(activity,
                    SaveImgActivity.class);
            activity.startActivity(intent);

        }
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdOpened() {

    }
}
