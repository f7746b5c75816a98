package com.bridedex.diwali.diwaliphototediting.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import app.diwali.listeners.SplashNavigationCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.bridedex.diwali.diwaliphototediting.R;

/**
 * Shows the splash for a fixed 3 seconds, then either calls show() or opens MainActivity.
 */
public class SplashScreen extends AppCompatActivity  {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID");
        AdRequest.Builder builderInterstitial = new AdRequest.Builder();
        builderInterstitial.addTestDevice(getResources().getString(R.string.google_test_id_nik));
        interstitialAd.loadAd(builderInterstitial.build());
        // The callback is attached before the delayed check, so it is already in place if the show()
        // branch runs.
        interstitialAd.setAdListener(new SplashNavigationCallback(this));
        Handler handler = new Handler();
        // after 3 seconds show the interstitial if it is loaded, otherwise open the home screen
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Left with back before the 3 s: nothing more to open.
                if (isFinishing()) {
                    return;
                }
                // The check runs only once. If isLoaded() is false at 3000 ms, MainActivity opens even if
                // isLoaded() would become true later. In the true branch, the splash is not finished
                // here.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {

                    // make sure we close the splash screen so the user won't come back when it presses back key
                    Intent intent=new Intent(SplashScreen.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }

        }, 3000);
    }



}
