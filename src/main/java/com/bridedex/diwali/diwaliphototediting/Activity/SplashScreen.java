package com.bridedex.diwali.diwaliphototediting.Activity;

import a.b.k.h;
import a.b.k.r;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import app.diwali.listeners.SplashNavigationCallback;
import b.c.b.a.a.e;
import b.c.b.a.a.j;
import b.c.b.a.a.w.c_2;

import com.bridedex.diwali.diwaliphototediting.R;

/**
 * Shows the splash for a fixed 3 seconds, then either calls f() or opens MainActivity.
 */
public class SplashScreen extends h  {
    public j interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        q().f();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        r.p0(this, new c_2() {
            @Override
            public void a(b.c.b.a.a.w.b_2 initializationStatus) { }
        });

        interstitialAd = new j(this);
        interstitialAd.d("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID");
        e.a_2 builderInterstitial = new e.a_2();
        builderInterstitial.a(getResources().getString(R.string.google_test_id_nik));
        interstitialAd.b(builderInterstitial.b());
        // The callback is attached before the delayed check, so it is already in place if the f()
        // branch runs.
        interstitialAd.c(new SplashNavigationCallback(this));
        Handler handler = new Handler();
        // after 3 seconds show the interstitial if it is loaded, otherwise open the home screen
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The check runs only once. If a() is false at 3000 ms, MainActivity opens even if
                // a() would become true later. In the true branch, the splash is not finished
                // here.
                if (interstitialAd.a()) {
                    interstitialAd.f();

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
