/*
 * Shows one saved image full screen and lets the user delete it or share it. onCreate reads the
 * file path and display name from the launching intent, decodes the file into bMap and wires every
 * button. bMap is then the shared state that each share handler writes into the media store to get
 * a content URI for a SEND intent. Delete asks for confirmation in a dialog whose two buttons are
 * handled by listener classes given this activity, with file set to the same path just before.
 * Both the system back key and the on-screen back button return to SaveImgActivity and finish this
 * screen, and the static buildShareText supplies the text most share intents carry.
 */
package com.bridedex.diwali.diwaliphototediting.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.diwali.listeners.ViewDeleteListener;
import app.diwali.listeners.ViewSaveDismissListener;
import com.google.android.gms.ads.AdSize;

import com.bridedex.diwali.diwaliphototediting.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Implements AnimationListener only so it can be registered on the zoom animation; its three
 * callbacks are empty.
 */
public class ViewsaveImgActivity extends AppCompatActivity implements Animation.AnimationListener {
    public AdView adView;
    public ImageView backButton;
    /**
     * Decoded once from path in onCreate and reused by every share handler, so all shares send the
     * same pixels that are on screen.
     */
    public Bitmap bMap;
    public ImageView btnDelete;
    public ImageView btnfb;
    public ImageView btninsta;
    public ImageView btnw;
    public ImageView imageView;
    public Animation animation;
    /**
     * Set from path only when the delete button is tapped, before the confirmation dialog is
     * built.
     */
    public File file;
    public ImageView imgMoreShare;
    /**
     * Read from the optional imageSaveLocation extra and stays null when the intent carries no
     * extras.
     */
    public String imageSaveLocation;
    /**
     * File system path of the image, taken from the pathlink extra; both the displayed bitmap and
     * the delete target come from it.
     */
    public String path;
    public TextView txtpath;

    /**
     * Builds the share message from a randomly chosen greeting followed by appName and a store
     * link; every caller here passes app_name.
     */
    public static String buildShareText(String appName) {
        String quote;
        // Picks one of the four greetings; values rounding above 3 fall back to the last one
        int randomNum = Math.round((float) ((Math.random() * 4.0) + 0.0));
        switch (randomNum < 3 ? randomNum : 3) {
            case 0:
                quote = "\u0926\u093f\u090f \u0915\u0940 \u0930\u094b\u0936\u0928\u0940 \u0938\u0947 \u0938\u092c \u0905\u0901\u0927\u0947\u0930\u0947 \u0926\u0942\u0930 \u0939\u094b \u091c\u093e\u090f\n" +
                        "\u0926\u0941\u0906 \u0939\u0948 \u0915\u0940 \u091a\u093e\u0939\u094b \u0935\u094b \u0959\u0941\u0936\u0940 \u092e\u0902\u091c\u0942\u0930 \u0939\u094b \u091c\u093e\u090f\n" +
                        "\u0936\u0941\u092d \u0926\u0940\u0935\u093e\u0932\u0940";
                break;
            case 1:
                quote = "\u0926\u0940\u092a \u091c\u0917\u092e\u0917\u093e\u0924\u0947 \u0930\u0939\u0947\n" +
                        "\u0938\u092c\u0915\u0947 \u0918\u0930 \u091d\u093f\u0932\u092e\u093f\u0932\u093e\u0924\u0947 \u0930\u0939\u0947\n" +
                        "\u0938\u093e\u0925 \u0939\u094b \u0938\u092c \u0905\u092a\u0928\u0947\n" +
                        "\u0938\u092c \u092f\u0942\u0901\u0939\u0940 \u092e\u0941\u0938\u094d\u0915\u0941\u0930\u093e\u0924\u0947 \u0930\u0939\u0947\n" +
                        "\u0939\u0948\u092a\u094d\u092a\u0940 \u0926\u0940\u092a\u093e\u0935\u0932\u0940";
                break;
            case 2:
                quote = "\u0926\u0940\u092a\u094b\u0902 \u0915\u093e \u092f\u0947 \u092a\u093e\u0935\u0928 \u0924\u094d\u092f\u094c\u0939\u093e\u0930\n" +
                        "\u0906\u092a\u0915\u0947 \u0932\u093f\u090f \u0932\u093e\u092f\u0947 \u0959\u0941\u0936\u093f\u092f\u093e\u0901 \u0939\u095b\u093e\u0930\n" +
                        "\u0932\u0915\u094d\u0937\u094d\u092e\u0940 \u091c\u0940 \u0935\u093f\u0930\u093e\u091c\u0947\u0902 \u0906\u092a\u0915\u0947 \u0926\u094d\u0935\u093e\u0930\n" +
                        "\u0939\u092e\u093e\u0930\u0940 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u090f\u0902 \u0915\u0930\u0947 \u0938\u094d\u0935\u0940\u0915\u093e\u0930\n" +
                        "\u0936\u0941\u092d \u0926\u0940\u092a\u0935\u093e\u0932\u0940";
                break;
            case 3:
                quote = "\u0926\u0940\u092a\u093e\u0935\u0932\u0940 \u0915\u0940 \u0936\u0941\u092d \u092c\u0947\u0932\u093e \u092e\u0947\u0902\n" +
                        "\u0905\u092a\u0928\u0947 \u092e\u0928 \u0915\u093e \u0905\u0928\u094d\u0927\u0915\u093e\u0930 \u092e\u093f\u091f\u093e\u092f\u0947\u0902\n" +
                        "\u092e\u093f\u0920\u093e\u0907\u092f\u093e\u0902 \u0916\u093e\u090f\u0902, \u092a\u091f\u093e\u0916\u0947 \u091a\u0932\u093e\u090f\u0902\n" +
                        "\u0914\u0930 \u0926\u0940\u092a\u094b\u0902 \u0915\u0947 \u0907\u0938 \u0924\u094d\u092f\u094c\u0939\u093e\u0930 \u0915\u094b \u092e\u0928\u093e\u090f\u0902";
                break;
            default:
                quote = "A beautiful";
                break;
        }
        // Each greeting is followed by a blank line, then the quoted appName and a fixed store
        // link, so the message always ends with that link.
        return quote
                + "\n\n application of \"" + appName + "\" " +
                "download from the following link: \n" + "https://play.google.com/store/apps/details?id=com.example.photoeditor";
    }



    @Override
    public void onBackPressed() {
        // The superclass handling runs first, then SaveImgActivity is started and this screen
        // finished, so back always lands on the saved-images screen rather than on whatever lies
        // below in the stack.
        super.onBackPressed();
        startActivity(new Intent(this, SaveImgActivity.class));
        finish();
    }


    /**
     * Empty callbacks required by AnimationListener; nothing here reacts to the zoom animation's
     * progress.
     */
    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_viewsave_img);
        getSupportActionBar().hide();
        // The status bar is hidden on this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.adView = (AdView) findViewById(R.id.adView);
        // Loads a banner into the AdView declared in the layout.
        this.adView.loadAd(new AdRequest.Builder().build());
        Intent intent = getIntent();
        // pathlink is the image file path; pathname is only shown as text in txtpath.
        this.path = intent.getStringExtra("pathlink");
        String name = intent.getStringExtra("pathname");
        intent.getStringExtra("numberpath");
        this.backButton = (ImageView) findViewById(R.id.img_back_beuty);
        this.txtpath = (TextView) findViewById(R.id.txt_videopath);
        this.imageView = (ImageView) findViewById(R.id.img_view);
        this.btnw = (ImageView) findViewById(R.id.img_wtsapp);
        this.btnfb = (ImageView) findViewById(R.id.img_fb);
        this.btninsta = (ImageView) findViewById(R.id.img_insta);
        this.imgMoreShare = (ImageView) findViewById(R.id.img_more_share);
        this.btnDelete = (ImageView) findViewById(R.id.btn_delete);
        // The on-screen back button has the same effect as the system back key, apart from the
        // super.onBackPressed() call.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ViewsaveImgActivity.this, SaveImgActivity.class);
                ViewsaveImgActivity.this.startActivity(intent);
                ViewsaveImgActivity.this.finish();
            }
        });
        this.txtpath.setText(name);
        // Decoded once here; if the path is missing or not a decodable image, decodeFile returns
        // null and the view shows nothing.
        this.bMap = BitmapFactory.decodeFile(this.path);
        this.imageView.setImageBitmap(this.bMap);
        this.btnDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // file is refreshed from path on each tap, before the dialog exists, so it is
                // already set whenever either dialog button is pressed.
                ViewsaveImgActivity.this.file = new File(ViewsaveImgActivity.this.path);
                AlertDialog.Builder ad = new AlertDialog.Builder(ViewsaveImgActivity.this);
                ad.setTitle("Delete");
                ad.setMessage("Do you want to Delete");
                ad.setIcon(R.drawable.ic_delete_black);
                // The confirm and cancel actions are delegated to ViewDeleteListener and
                // ViewSaveDismissListener, each built with this activity.
                ad.setPositiveButton("Delete", new ViewDeleteListener(ViewsaveImgActivity.this));
                ad.setNegativeButton("cancel", new ViewSaveDismissListener(ViewsaveImgActivity.this));
                ad.create().show();
            }
        });
        // The zoom animation is loaded once and replayed on every tap of the image.
        this.animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        this.animation.setAnimationListener(this);
        Bundle bundle = getIntent().getExtras();
        // getExtras() is null when the intent has no extras at all, so the lookup is guarded.
        if (bundle != null) {
            this.imageSaveLocation = bundle.getString("imageSaveLocation");
        }
        try {
            MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(new File(this.imageSaveLocation)));
        } catch (Exception e) {
        }
        this.imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ViewsaveImgActivity.this.imageView.startAnimation(ViewsaveImgActivity.this.animation);
            }
        });
        this.btnw.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // insertImage copies bMap into the shared media store and returns the new entry's
                // content URI as a string, so each tap adds another image entry.
                Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(ViewsaveImgActivity.this.getContentResolver(), ViewsaveImgActivity.this.bMap, "title", null));
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // setPackage limits delivery to one app; when that app is not installed no
                // activity matches and startActivity throws ActivityNotFoundException, which the
                // catch below turns into a toast.
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra("android.intent.extra.STREAM", bmpUri);
                // buildShareText is called per tap, so a repeated share may carry a different
                // greeting.
                shareIntent.putExtra("android.intent.extra.TEXT", "" + ViewsaveImgActivity.buildShareText(getString(R.string.app_name)));
                shareIntent.putExtra("android.intent.extra.SUBJECT", "" + ViewsaveImgActivity.this.getApplicationContext().getString(R.string.app_name));
                shareIntent.setType("image/*");
                // Gives the receiving app write access to the content URI placed in EXTRA_STREAM.
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    ViewsaveImgActivity.this.startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(ViewsaveImgActivity.this.getApplicationContext(), "Not any app to handle this action", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same flow as the previous button, aimed at a different fixed package, with the same
        // greeting text and subject.
        this.btninsta.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(ViewsaveImgActivity.this.getContentResolver(), ViewsaveImgActivity.this.bMap, "title", null));
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.setPackage("com.instagram.android");
                shareIntent.putExtra("android.intent.extra.STREAM", bmpUri);
                shareIntent.putExtra("android.intent.extra.TEXT", "" + ViewsaveImgActivity.buildShareText(getString(R.string.app_name)));
                shareIntent.putExtra("android.intent.extra.SUBJECT", "" + ViewsaveImgActivity.this.getApplicationContext().getString(R.string.app_name));
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    ViewsaveImgActivity.this.startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(ViewsaveImgActivity.this.getApplicationContext(), "Not any app to handle this action", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same flow again, but no EXTRA_TEXT is added, so only the image and the subject are sent.
        this.btnfb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(ViewsaveImgActivity.this.getContentResolver(), ViewsaveImgActivity.this.bMap, "title", null));
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.putExtra("android.intent.extra.STREAM", bmpUri);
                shareIntent.putExtra("android.intent.extra.SUBJECT", "" + ViewsaveImgActivity.this.getApplicationContext().getString(R.string.app_name));
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    ViewsaveImgActivity.this.startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(ViewsaveImgActivity.this.getApplicationContext(), "Not any app to handle this action", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.imgMoreShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No package is set in this handler, so the system lets the user pick any
                // installed app that accepts an image SEND.
                String bitmapPath = MediaStore.Images.Media.insertImage(ViewsaveImgActivity.this.getContentResolver(), ViewsaveImgActivity.this.bMap, "title", null);
                Context context = ViewsaveImgActivity.this.getApplicationContext();
                Uri uri = Uri.parse(bitmapPath);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.TEXT", new StringBuilder("").append(ViewsaveImgActivity.buildShareText(getString(R.string.app_name))).toString());
                intent.putExtra("android.intent.extra.SUBJECT", "" + context.getString(R.string.app_name));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The intent is started from the application context, which is not an activity, so
                // Android requires FLAG_ACTIVITY_NEW_TASK for the launch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // The toast also uses the application context, which is enough for showing a
                    // short message.
                    Toast.makeText(context, "Not any app to handle this action", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
