/*
 * Ad listener for SplashScreen that moves on to MainActivity when the interstitial closes. Load
 * failures and every other ad event do nothing here.
 */
package app.diwali.listeners;

import com.google.android.gms.ads.AdListener;
import android.content.Intent;

import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.SplashScreen;

public class SplashNavigationCallback extends AdListener {

    final SplashScreen activity;

    public SplashNavigationCallback(SplashScreen activity) {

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

        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing the splash screen keeps it out of the back stack, so back from MainActivity
        // leaves rather than returning.
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdOpened() {

    }
}
