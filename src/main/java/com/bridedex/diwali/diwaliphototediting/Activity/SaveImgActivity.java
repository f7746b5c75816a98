/*
 * Lists saved photos from the "VS" folder on external storage in a three-column grid, and also
 * loads a banner ad. onCreate lists the folder, sorts the files with RecentFilesComparator and
 * keeps only names that start with "diwali_photo_". Each kept file becomes a SavedImage, and
 * SaveImgAdapter draws the filled statusItems list. Both the system back key and the on-screen
 * back image open MainActivity and finish this screen.
 */
package com.bridedex.diwali.diwaliphototediting.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.listeners.RecentFilesComparator;
import app.media.urls.SavedImage;
import app.ui.adapters.SaveImgAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import com.bridedex.diwali.diwaliphototediting.R;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SaveImgActivity extends AppCompatActivity {

    public RecyclerView statusRecyclerView;
    public File statusDir;

    /**
     * Filled only in onCreate, in the comparator's order, and handed as-is to SaveImgAdapter, so
     * the grid shows items in the same order as this list.
     */
    public List<SavedImage> statusItems = new ArrayList<>();
    public ImageView ad, back;
    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs before MainActivity is started and this screen is
        // finished.
        super.onBackPressed();
        Intent intent=new Intent(SaveImgActivity.this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    public AdView mAdView;
    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_img);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // Find the Ad View as defined in your layout
        this.mAdView = (AdView) findViewById(R.id.adView);

        // Initiate a generic request to load an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mAdView.loadAd(adRequest);


        // The back image and the system back key both lead to MainActivity, so the two paths end
        // in the same place.
        back = (ImageView) findViewById(R.id.img_back_beuty);
        ad=(ImageView)findViewById(R.id.ads_beuty);

        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){

            }
        });
        // On back button press then move to the Home Activity
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v ){
                Intent intent=new Intent(SaveImgActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        statusRecyclerView = findViewById(R.id.savestatusimg);
        // Fixed size tells the RecyclerView that adapter changes don't alter its own bounds, so it
        // can skip a full layout pass.
        statusRecyclerView.setHasFixedSize(true);

        // use a grid layout manager with 3 columns
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new GridLayoutManager(this, 3);

        statusRecyclerView.setLayoutManager(mLayoutManager);

        // folder where the savers store the photos
        statusDir = new File(Environment.getExternalStorageDirectory(), "VS");

        // When "VS" is missing or is a plain file, this block is skipped entirely: no toast is
        // shown, no adapter is set, and the grid stays empty.
        if (statusDir.isDirectory()) {

            File[] statusFiles = statusDir.listFiles();
            // A listing that fails (no read access) gives null: it counts as an empty folder.
            if (statusFiles == null) {
                statusFiles = new File[0];
            }

            // Sorting runs on the whole listing before the name filter, so the kept items come out
            // in comparator order with no second sort needed.
            Arrays.sort(statusFiles, new RecentFilesComparator(this));
            for (int i = 0; i < statusFiles.length; i++) {


                // Only the name prefix is checked: "diwali_photo_5.jpg" is kept, while
                // "photo_5.jpg" and any subfolder whose name lacks the prefix are skipped.
                if (statusFiles[i].getName().startsWith("diwali_photo_")) {
                    SavedImage status = new SavedImage(statusFiles[i].getName(), statusFiles[i].getAbsolutePath());
                    statusItems.add(status);
                    Log.e("path status : ", statusFiles[i].getAbsolutePath());
                }
            }
            // Reached only when the folder exists, so the toast means the folder is there but held
            // no file with the prefix.
            if (statusItems.size() == 0){
                Toast.makeText(SaveImgActivity.this,"!! Please Create Status First !!",Toast.LENGTH_LONG).show();
            }


            // The adapter is built after the loop, so it gets the complete list at once.
            SaveImgAdapter statusAdapter = new SaveImgAdapter(SaveImgActivity.this, statusItems);

            statusRecyclerView.setAdapter(statusAdapter);

        }


    }
}
