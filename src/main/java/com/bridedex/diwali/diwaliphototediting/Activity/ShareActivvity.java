/*
 * Shows the final edited bitmap and lets the user share it, delete it or zoom it.
 * MainActivity.saveState chooses the source: 1 reads the static fields of EditingActivity and 0
 * reads those of LandScapeFrameActivity. With any other value the image stays unset and no button
 * gets a listener. Each share button first writes the bitmap into MediaStore and then sends it
 * with an ACTION_SEND intent, either to one fixed package or, through shareImage, with no package
 * set. The delete button sets savedFile and then opens the dialog from buildDeleteDialog, whose
 * listeners receive this activity. Back shows the interstitial when one is loaded, and otherwise
 * returns to MainActivity.
 */
package com.bridedex.diwali.diwaliphototediting.Activity;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.diwali.listeners.ShareDeleteListener;
import app.diwali.listeners.ShareDismissListener;
import app.diwali.listeners.ShareFinishCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

import com.bridedex.diwali.diwaliphototediting.R;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * The class is its own AnimationListener so that zoomInAnimation can report to it; all three
 * callbacks at the end of the class are empty.
 */
public class ShareActivvity extends AppCompatActivity implements Animation.AnimationListener{

    public ImageView backButton, imageView, whatsappButton, facebookButton, instagramButton,deleteButton,moreShareButton;
    public Animation zoomInAnimation;
    public TextView imageSaveLocationTxt;
    /**
     * Set from the "imageSaveLocation" extra in onCreate; it stays null when the intent carries no
     * extras.
     */
    public String imageSavePath;
    /**
     * Assigned in the delete click handler just before the dialog is shown, from whichever
     * activity saveState selected. The dialog listeners are given this activity.
     */
    public File savedFile;
    public int counter = 0;
    public AdView adView;
    /**
     * Created in onCreate; onBackPressed reads it, so it relies on onCreate having run first.
     */
    public InterstitialAd interstitialAd;
    @Override
    public void onBackPressed() {
        // When isLoaded() is true, show() is called and this method neither starts MainActivity nor
        // finishes. In both branches super.onBackPressed() runs last, after any navigation has
        // been requested.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        } else {


            Intent intent = new Intent(ShareActivvity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_activvity);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_SHARE_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // A second request for the same interstitial, this one adding a test device id taken from
        // a string resource. It is issued right after the plain request at the line above.
        AdRequest.Builder builderInterstitial = new AdRequest.Builder();
        builderInterstitial.addTestDevice(getResources().getString(R.string.google_test_id_nik));
        interstitialAd.loadAd(builderInterstitial.build());
        // The callback is attached after both loadAd() calls, so a single callback is in place for
        // whichever request finishes.
        interstitialAd.setAdListener(new ShareFinishCallback(this));

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // Find the Ad View as defined in your layout
        adView = (AdView) findViewById(R.id.adView);

        // Initiate a generic request to load an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        backButton = (ImageView) findViewById(R.id.img_back_beuty);

        imageSaveLocationTxt = (TextView) this.findViewById(R.id.txt_videopath);

        imageView = (ImageView) this.findViewById(R.id.img_view);
        whatsappButton = (ImageView) this.findViewById(R.id.img_wtsapp);


        facebookButton = (ImageView) this.findViewById(R.id.img_fb);
        instagramButton = (ImageView) this.findViewById(R.id.img_insta);


        moreShareButton = (ImageView) findViewById(R.id.img_more_share);


        deleteButton = (ImageView)findViewById(R.id.btn_delete);

        // saveState is read once here; its value decides which activity's static bitmap and saved
        // file the whole screen uses.
        if (MainActivity.saveState==1) {

            // finalBitmap is a static field read directly, so EditingActivity must have set it
            // before this screen opens.
            imageView.setImageBitmap(EditingActivity.finalBitmap);
            backButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // In this branch the on-screen back returns to the editor, whereas the system
                    // back key goes to MainActivity or shows the interstitial.
                    Intent i=new Intent(ShareActivvity.this, EditingActivity.class);
                    startActivity(i);
                    finish();

                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    // The File is rebuilt on every click from the string form of savedImageFile,
                    // so it always reflects that field's value at click time.
                    savedFile = new File(String.valueOf(EditingActivity.savedImageFile));
                    buildDeleteDialog(ShareActivvity.this).show();

                }
            });
            // The animation is loaded once, and this activity is registered as its listener; each
            // tap on the image reuses this same object.
            zoomInAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoom_in);
            zoomInAnimation.setAnimationListener(this);

            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                imageSavePath = extras.getString("imageSaveLocation");
            }

            // Any exception in this block is caught below and ignored, including the
            // NullPointerException that new File throws when imageSavePath is null; the screen
            // carries on either way.
            try {

                String filePath = imageSavePath;
                File fileImage = new File(filePath);
                Uri mUri = Uri.fromFile(fileImage);
                MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);

            }

            catch (Exception e) {

                // a missing or unreadable saved image is ignored
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap restarts zoom_in from its first frame, even if the previous run has
                    // not finished.
                    imageView.startAnimation(zoomInAnimation);
                }
            });


            whatsappButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    // Every tap inserts a new copy of the bitmap into MediaStore under the title
                    // "title", and the returned content URI string becomes the shared stream.
                    String pathofBmp=MediaStore.Images.Media.insertImage(getContentResolver(),
                            EditingActivity.finalBitmap,"title", null);
                    Uri bmpUri = Uri.parse(pathofBmp);




                    final Intent emailIntent=new Intent();
                    emailIntent.setAction(Intent.ACTION_SEND);
                    // With the package set, only that one app can receive the intent. If it isn't
                    // installed, startActivity throws ActivityNotFoundException, which the catch
                    // below turns into a toast.
                    emailIntent.setPackage ("com.whatsapp");
                    emailIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    // buildShareMessage picks a message at random, so two taps can send different
                    // text.
                    emailIntent.putExtra(Intent.EXTRA_TEXT, ""+buildShareMessage(getString(R.string.app_name)));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, ""+getApplicationContext().getString(R.string.app_name));
                    emailIntent.setType("image/*");
                    emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    try {
                        startActivity(emailIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Not any app to handle this action",
                                Toast.LENGTH_SHORT).show();

                    }

                }
            });


            // Follows the same steps as the button above (a new MediaStore copy, then the random
            // message and the subject), but aims at a different fixed package.
            instagramButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String pathofBmp=MediaStore.Images.Media.insertImage(getContentResolver(),
                            EditingActivity.finalBitmap,"title", null);
                    Uri bmpUri = Uri.parse(pathofBmp);
                    final Intent emailIntent=new Intent();
                    emailIntent.setAction(Intent.ACTION_SEND);
                    emailIntent.setPackage ("com.instagram.android");
                    emailIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, ""+buildShareMessage(getString(R.string.app_name)));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, ""+getApplicationContext().getString(R.string.app_name));
                    emailIntent.setType("image/*");
                    emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


                    try {
                        startActivity(emailIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Not any app to handle this action",
                                Toast.LENGTH_SHORT).show();

                    }
                }
            });

            // Unlike the other two fixed-package buttons, this intent carries no EXTRA_TEXT; it
            // sends only the image stream and the app name as subject.
            facebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    String pathofBmp=MediaStore.Images.Media.insertImage(getContentResolver(),
                            EditingActivity.finalBitmap,"title", null);
                    Uri bmpUri = Uri.parse(pathofBmp);
                    final Intent emailIntent=new Intent();
                    emailIntent.setAction(Intent.ACTION_SEND);
                    emailIntent.setPackage ("com.facebook.katana");
                    emailIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, ""+getApplicationContext().getString(R.string.app_name));
                    emailIntent.setType("image/*");
                    emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


                    try {
                        startActivity(emailIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Not any app to handle this action",
                                Toast.LENGTH_SHORT).show();

                    }

                }
            });
            // Inserts the bitmap the same way, then hands the URI string to shareImage, which
            // sends it with no target package.
            moreShareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    String pathofBmp=MediaStore.Images.Media.insertImage(getContentResolver(),
                            EditingActivity.finalBitmap,"title", null);

                    shareImage(ShareActivvity.this.getApplicationContext(), pathofBmp);

                }
            });

        }
        else if (MainActivity.saveState==0){

            // The saveState 0 branch repeats the one above step for step, except that the bitmap,
            // the saved file and the on-screen back target all come from LandScapeFrameActivity.
            imageView.setImageBitmap(LandScapeFrameActivity.finalBitmap);
            backButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // The on-screen back returns to the landscape frame screen, matching the
                    // source of the bitmap shown here.
                    Intent i=new Intent(ShareActivvity.this, LandScapeFrameActivity.class);
                    startActivity(i);
                    finish();

                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    // In this branch the file to delete comes from
                    // LandScapeFrameActivity.savedImageFile, not EditingActivity.savedImageFile.
                    savedFile = new File(String.valueOf(LandScapeFrameActivity.savedImageFile));
                    buildDeleteDialog(ShareActivvity.this).show();

                }
            });
            zoomInAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoom_in);
            zoomInAnimation.setAnimationListener(this);

            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                imageSavePath = extras.getString("imageSaveLocation");
            }

            try {

                String filePath = imageSavePath;
                File fileImage = new File(filePath);
                Uri mUri = Uri.fromFile(fileImage);
                MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);

            }

            catch (Exception e) {

                // a missing or unreadable saved image is ignored
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.startAnimation(zoomInAnimation);
                }
            });


            whatsappButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    // As in the branch above, each tap stores another MediaStore copy, this time
                    // of LandScapeFrameActivity.finalBitmap.
                    String pathofBmp=MediaStore.Images.Media.insertImage(getContentResolver(),
                            LandScapeFrameActivity.finalBitmap,"title", null);
                    Uri bmpUri = Uri.parse(pathofBmp);




                    final Intent emailIntent=new Intent();
                    emailIntent.setAction(Intent.ACTION_SEND);
                    emailIntent.setPackage ("com.whatsapp");
                    emailIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, ""+buildShareMessage(getString(R.string.app_name)));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, ""+getApplicationContext().getString(R.string.app_name));
                    emailIntent.setType("image/*");
                    emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    try {
                        startActivity(emailIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Not any app to handle this action",
                                Toast.LENGTH_SHORT).show();

                    }

                }
            });


            // The same steps as the other branch's matching button, using the landscape bitmap.
            instagramButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String pathofBmp=MediaStore.Images.Media.insertImage(getContentResolver(),
                            LandScapeFrameActivity.finalBitmap,"title", null);
                    Uri bmpUri = Uri.parse(pathofBmp);
                    final Intent emailIntent=new Intent();
                    emailIntent.setAction(Intent.ACTION_SEND);
                    emailIntent.setPackage ("com.instagram.android");
                    emailIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, ""+buildShareMessage(getString(R.string.app_name)));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, ""+getApplicationContext().getString(R.string.app_name));
                    emailIntent.setType("image/*");
                    emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


                    try {
                        startActivity(emailIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Not any app to handle this action",
                                Toast.LENGTH_SHORT).show();

                    }
                }
            });

            // Like its counterpart above, this sends only the stream and the subject, with no
            // text.
            facebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    String pathofBmp=MediaStore.Images.Media.insertImage(getContentResolver(),
                            LandScapeFrameActivity.finalBitmap,"title", null);
                    Uri bmpUri = Uri.parse(pathofBmp);
                    final Intent emailIntent=new Intent();
                    emailIntent.setAction(Intent.ACTION_SEND);
                    emailIntent.setPackage ("com.facebook.katana");
                    emailIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, ""+getApplicationContext().getString(R.string.app_name));
                    emailIntent.setType("image/*");
                    emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


                    try {
                        startActivity(emailIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Not any app to handle this action",
                                Toast.LENGTH_SHORT).show();

                    }

                }
            });
            // Delegates to shareImage after the insert, so this share uses the generic path with
            // no target package.
            moreShareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    String pathofBmp=MediaStore.Images.Media.insertImage(getContentResolver(),
                            LandScapeFrameActivity.finalBitmap,"title", null);

                    shareImage(ShareActivvity.this.getApplicationContext(), pathofBmp);

                }
            });

        }
    }
    public static void shareImage(Context context, String imagePath) {


        // Create the URI from the media
        Uri uri = Uri.parse(imagePath);

        // Create the share intent and start the share activity
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");

        shareIntent.putExtra(Intent.EXTRA_TEXT, ""+buildShareMessage(context.getString(R.string.app_name)));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, ""+context.getString(R.string.app_name));
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Callers pass the application context, and starting an activity from a non-activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "Not any app to handle this action",
                    Toast.LENGTH_SHORT).show();

        }

    }
    /**
     * The zoom animation needs no follow-up work, so the start, end and repeat callbacks do
     * nothing.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Builds the share text: one entry of res picked at random, then a fixed line naming app_name
     * in quotes, then a download line.
     */
    public static String buildShareMessage(String app_name) {
        StringBuilder sb = new StringBuilder();
        String str;
        try {
            String[] res = {
                    "\u0926\u093f\u090f \u0915\u0940 \u0930\u094b\u0936\u0928\u0940 \u0938\u0947 \u0938\u092c \u0905\u0901\u0927\u0947\u0930\u0947 \u0926\u0942\u0930 \u0939\u094b \u091c\u093e\u090f\n\u0926\u0941\u0906 \u0939\u0948 \u0915\u0940 \u091a\u093e\u0939\u094b \u0935\u094b \u0959\u0941\u0936\u0940 \u092e\u0902\u091c\u0942\u0930 \u0939\u094b \u091c\u093e\u090f\n\u0936\u0941\u092d \u0926\u0940\u0935\u093e\u0932\u0940",
                    "\u0926\u0940\u092a \u091c\u0917\u092e\u0917\u093e\u0924\u0947 \u0930\u0939\u0947\n\u0938\u092c\u0915\u0947 \u0918\u0930 \u091d\u093f\u0932\u092e\u093f\u0932\u093e\u0924\u0947 \u0930\u0939\u0947\n\u0938\u093e\u0925 \u0939\u094b \u0938\u092c \u0905\u092a\u0928\u0947\n\u0938\u092c \u092f\u0942\u0901\u0939\u0940 \u092e\u0941\u0938\u094d\u0915\u0941\u0930\u093e\u0924\u0947 \u0930\u0939\u0947\n\u0939\u0948\u092a\u094d\u092a\u0940 \u0926\u0940\u092a\u093e\u0935\u0932\u0940",
                    "\u0926\u0940\u092a\u094b\u0902 \u0915\u093e \u092f\u0947 \u092a\u093e\u0935\u0928 \u0924\u094d\u092f\u094c\u0939\u093e\u0930\n\u0906\u092a\u0915\u0947 \u0932\u093f\u090f \u0932\u093e\u092f\u0947 \u0959\u0941\u0936\u093f\u092f\u093e\u0901 \u0939\u095b\u093e\u0930\n\u0932\u0915\u094d\u0937\u094d\u092e\u0940 \u091c\u0940 \u0935\u093f\u0930\u093e\u091c\u0947\u0902 \u0906\u092a\u0915\u0947 \u0926\u094d\u0935\u093e\u0930\n\u0939\u092e\u093e\u0930\u0940 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u090f\u0902 \u0915\u0930\u0947 \u0938\u094d\u0935\u0940\u0915\u093e\u0930\n\u0936\u0941\u092d \u0926\u0940\u092a\u0935\u093e\u0932\u0940",
                    "\u0926\u0940\u092a\u093e\u0935\u0932\u0940 \u0915\u0940 \u0936\u0941\u092d \u092c\u0947\u0932\u093e \u092e\u0947\u0902\n\u0905\u092a\u0928\u0947 \u092e\u0928 \u0915\u093e \u0905\u0928\u094d\u0927\u0915\u093e\u0930 \u092e\u093f\u091f\u093e\u092f\u0947\u0902\n\u092e\u093f\u0920\u093e\u0907\u092f\u093e\u0902 \u0916\u093e\u090f\u0902, \u092a\u091f\u093e\u0916\u0947 \u091a\u0932\u093e\u090f\u0902\n\u0914\u0930 \u0926\u0940\u092a\u094b\u0902 \u0915\u0947 \u0907\u0938 \u0924\u094d\u092f\u094c\u0939\u093e\u0930 \u0915\u094b \u092e\u0928\u093e\u090f\u0902"};
            int arraySize = res.length;
            // With four entries, arraySize + 0 is 4, so random falls in [0, 4).
            double random = Math.random() * (arraySize + 0);
            // Rounding can give 0 to 4: 0.3 gives 0 and 2.5 gives 3, while 3.6 gives 4, which the
            // check below clamps to 3.
            int selectedString = Math.round((float) random);
            if (selectedString >= arraySize) {
                selectedString = arraySize - 1;
            }
            str = res[selectedString];
        } catch (Exception e) {
            // If picking a message throws, the fixed fallback text is used and the rest of the
            // message is still appended.
            str = "A beautiful";
        }

        // The result reads as the chosen message, a blank line, the application line with the app
        // name in quotes, then the download line.
        return sb
                .append(str)
                .append(" \n\n application of \"").append(app_name)
                .append("\" download from the following link: \n")
                .append("https://play.google.com/store/apps/details?id=com.example.festivalphotoeditor")
                .toString();
    }

    /**
     * Builds the delete confirmation but does not show it; callers call show(). The positive
     * button gets a ShareDeleteListener and the negative one a ShareDismissListener, and both
     * receive the given activity.
     */
    public static AlertDialog  buildDeleteDialog (final ShareActivvity context){

        AlertDialog.Builder deleteDialogBuilder =

                new AlertDialog.Builder(context);
        deleteDialogBuilder.setTitle("Delete");
        deleteDialogBuilder.setMessage("Do you want to Delete");
        deleteDialogBuilder.setIcon(R.drawable.ic_delete_black);
        deleteDialogBuilder.setPositiveButton("Delete", new ShareDeleteListener(context));

        deleteDialogBuilder.setNegativeButton("cancel", new ShareDismissListener(context));

        return deleteDialogBuilder.create();

    }
}
