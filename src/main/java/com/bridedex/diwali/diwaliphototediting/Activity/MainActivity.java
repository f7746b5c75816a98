/*
 * Runs the home screen. It loads a banner and an interstitial ad, asks for the storage and camera
 * permissions that are not yet granted, and sends the user to the landscape editor, the photo
 * editor or the saved-images screen. For both editors it opens the gallery picker, then stores the
 * picked URI and decoded bitmap in static fields for the next activity to read. pickMode records
 * which button started the pick, so onActivityResult knows where to go.
 */
package com.bridedex.diwali.diwaliphototediting.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import app.diwali.listeners.MainNavigationCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.bridedex.diwali.diwaliphototediting.R;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Which entry the user chose: 0 landscape, 1 photo, 2 albums. It is set before the picker or
     * ad opens and read when the pick returns.
     */
    public static int pickMode;
    /**
     * Static hand-off to the editor activities; LandScapeFrameActivity reads the URI.
     */
    public static Uri selectedImageUri;
    public static Bitmap selectedBitmap;
    /**
     * Starts at 2; LandScapeFrameActivity sets it to 0 when a save begins.
     */
    public static int saveState = 2;
    public InterstitialAd interstitialAd;

    // Banner Ad
    public AdView bannerAdView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one in the task, so going back here
        // leaves the app.
        finish();
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // The completion callback is empty, and the ad loads below start without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus status) {

            }
        });

        bannerAdView = (AdView) findViewById(R.id.adView);

            AdRequest adRequest2 = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest2);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(getResources().getString(R.string.google_test_id_nik));
        interstitialAd.loadAd(requestBuilder.build());

        // The navigation callback gets this activity so it can act on pickMode after the ad.
        interstitialAd.setAdListener(new MainNavigationCallback(this));

        // Runtime permission
        if (Build.VERSION.SDK_INT >= 23) {
            int res = PackageManager.PERMISSION_GRANTED;
            int result1 = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            int result2 = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
            int result3 = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");

            List<String> listPermissionsNeeded = new ArrayList<>();
            if (result1 != res) {
                listPermissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (result2 != res) {
                listPermissionsNeeded.add("android.permission.CAMERA");
            }
            if (result3 != res) {
                listPermissionsNeeded.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 7);
            }
        }

    }

    public void btn_more(View view) {
        // Opens the developer page with ACTION_VIEW in whatever app handles the link.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en"));
        startActivity(i);
    }

    public void btn_rating(View view) {
        // The app's own listing page is built from the running package name.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
     }

    public void btn_share(View view) {
        Intent intent = new Intent();
        // Sends plain text through ACTION_SEND without an explicit chooser.
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "\u0926\u0940\u092a \u091c\u0932\u0924\u0947 \u091c\u0917\u092e\u0917\u093e\u0924\u0947 \u0930\u0939\u0947\n\u0939\u092e \u0906\u092a\u0915\u094b \u0906\u092a \u0939\u092e\u0947\u0902 \u092f\u093e\u0926 \u0906\u0924\u0947 \u0930\u0939\u0947\n\u091c\u092c \u0924\u0915 \u095b\u093f\u0928\u094d\u0926\u0917\u0940 \u0939\u0948\n\u0926\u0941\u0906 \u0939\u0948 \u0939\u092e\u093e\u0930\u0940 \u0906\u092a\n\u091a\u093e\u0901\u0926 \u0915\u0940 \u0924\u0930\u0939 \u091c\u0917\u092e\u0917\u093e\u0924\u0947 \u0930\u0939\u0947\n\u0936\u0941\u092d \u0926\u0940\u092a\u093e\u0935\u0932\u0940\n\nHey check out my app and share your friends : https://play.google.com/store/apps/details?id=com.example.festivalphotoapp");
        intent.setType("text/plain");
        startActivity(intent);

    }

    public void h_landscape(View view) {
        pickMode = 0;
        // When interstitialAd.isLoaded() is true, only show() is called and the picker is not opened here.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 100 is the one onActivityResult handles.
            startActivityForResult(i, 100);
        }
    }

    public void h_photo(View view) {
        pickMode = 1;
        // This entry goes straight to the picker, with no ad check.
        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, 100);
    }

    public void ll_albums(View view) {
        pickMode = 2;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Intent intent = new Intent(this, SaveImgActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //For Main Layout
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // The DATA column gives a file path for the picked image. selectedBitmap is decoded
            // from that path, and decodeFile returns null when the path cannot be decoded. A
            // provider with no cursor or no DATA column gives no path: the picture is then read
            // through the provider itself.
            Cursor cursor = MainActivity.this.getContentResolver().query(data.getData(),
                    filePathColumn, null, null, null);
            String picturePath = null;
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                picturePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
            }
            selectedBitmap = BitmapFactory.decodeFile(picturePath);
            if (picturePath == null) {
                try (InputStream stream = getContentResolver().openInputStream(selectedImageUri)) {
                    selectedBitmap = BitmapFactory.decodeStream(stream);
                } catch (IOException ignored) {
                }
            }
            // Only modes 1 and 0 start an editor; for any other mode the picked image is stored
            // and nothing opens.
            if (pickMode == 1) {
                Intent intent = new Intent(this, EditingActivity.class);
                startActivity(intent);
            } else if (pickMode == 0) {
                Intent intent = new Intent(this, LandScapeFrameActivity.class);
                startActivity(intent);
            }
            // Close the cursor
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
