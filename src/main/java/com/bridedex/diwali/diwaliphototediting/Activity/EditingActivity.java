/*
 * An Android screen for editing one chosen photo. It stacks the photo, a frame overlay and a
 * sticker layer in a square the width of the screen. Toolbar taps in onClick switch which panel
 * shows (frame list, effect list or adjust toolbar), turn or mirror the photo, and add stickers
 * through a dialog or text from the text screen. Stickers are StickerViews in the sticker layer,
 * and only the one held in currentSticker is put into edit mode. Saving shows an interstitial ad
 * if one has loaded; otherwise SaveImageTask posts EditingBitmapSaver and then opens the share
 * screen.
 */
package com.bridedex.diwali.diwaliphototediting.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridedex.diwali.diwaliphototediting.R;
import app.ui.adapters.EffectAdapter;
import app.ui.adapters.StickerAdapter;
import app.ui.adapters.FrameAdapter;
import app.media.urls.FrameItem;
import app.media.urls.ImageFilters;
import app.media.urls.ImageUrls;
import app.diwali.listeners.EditingBitmapSaver;
import app.diwali.listeners.EditingCallbacks;
import app.diwali.listeners.ShowBrightnessBarListener;
import app.diwali.listeners.ShowContrastBarListener;
import app.diwali.listeners.ShowFadeBarListener;
import app.diwali.listeners.ShowSaturationBarListener;
import app.diwali.listeners.ShowVignetteBarListener;
import app.diwali.listeners.ShowWarmthBarListener;
import app.diwali.listeners.StickerLoadTask;
import app.diwali.photo.editor.sticker.StickerView;
import app.diwali.photo.editor.gestures.ImageTouchListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so other classes reach it without an instance; onCreate points it at the same view
     * as photoView. Effects, rotation and flipping all act on this view.
     */
    public static ImageView mainImageView;
    /**
     * Static, bound in onCreate and sized to the same square as the photo, so a frame lies exactly
     * over it.
     */
    public static ImageView frameImageView;
    /**
     * Static sticker layer. It is cleared in onCreate and holds one child per added StickerView.
     */
    public static RelativeLayout stickerLayout;
    public static File savedImageFile;
    /**
     * SaveImageTask returns whatever this static holds when it runs; it is not assigned in this
     * class.
     */
    public static Bitmap finalBitmap;
    /**
     * The six adjustment seek bars, and the six buttons further down, stay null until the adjust
     * button is first tapped, because only that case looks them up.
     */
    public SeekBar saturationSeekBar;
    public SeekBar warmthSeekBar;
    public SeekBar vignetteSeekBar;
    public SeekBar fadeSeekBar;
    public float adjustAmount;
    public float adjustOffset;
    public Bitmap workingBitmap;
    public LinearLayout seekBarLayout;
    public RelativeLayout seekToolbar;
    /**
     * The sticker now in edit mode. It is null until the first sticker is added; addSticker and
     * onEdit take the old one out of edit mode before setting a new one.
     */
    public StickerView currentSticker;
    /**
     * Between flip clicks this is only 0 or 180, because reaching 360 resets it.
     */
    public int flipRotation;
    public RelativeLayout editLayout;
    public Bitmap editedBitmap;
    public TextView waitText;
    public InterstitialAd interstitialAd;
    /**
     * Static, yet set through this in onCreate; it and mainImageView refer to the same view.
     */
    public static ImageView photoView;
    public AdView bannerAdView;
    public RelativeLayout progressLayout;
    public ImageView waitImage;
    /**
     * At most one sticker dialog exists, since the emoji case dismisses and clears the old one
     * before building a new one.
     */
    public Dialog stickerDialog;
    public StickerAdapter stickerAdapter;
    public ImageLoader imageLoader;
    public RecyclerView frameRecycler;
    public RecyclerView effectRecycler;
    public RelativeLayout brightnessButton;
    public RelativeLayout contrastButton;
    public RelativeLayout saturationButton;
    public RelativeLayout vignetteButton;
    public RelativeLayout warmthButton;
    public RelativeLayout fadeButton;
    public SeekBar brightnessSeekBar;
    public SeekBar contrastSeekBar;
    /**
     * Filled once in onCreate from ImageUrls.profileFrameUrls and handed to FrameAdapter.
     */
    public List<FrameItem> frameItems = new ArrayList();
    public ArrayList<String> stickerPaths = new ArrayList<>();
    /**
     * Tracks the StickerViews added by addSticker; a sticker's onDelete removes it from here and
     * from stickerLayout together.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();

    /**
     * Started by the save button only when no interstitial has loaded. Android's AsyncTask runs
     * doInBackground off the main thread and onPreExecute and onPostExecute on it.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Holds the enclosing activity, for code that is handed this task rather than the
         * activity.
         */
        public final EditingActivity activity = EditingActivity.this;
        public SaveImageTask() {
        }

        public Bitmap doInBackground(Void... params) {
            // runOnUiThread only posts the saver and returns at once, so this returns whatever
            // finalBitmap holds at that moment.
            EditingActivity.this.runOnUiThread(new EditingBitmapSaver(this));
            return EditingActivity.finalBitmap;
        }

        @SuppressLint({"WrongThread"})
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            EditingActivity.this.startActivity(new Intent(EditingActivity.this, ShareActivvity.class));
            EditingActivity.this.finish();
            EditingActivity.this.progressLayout.setVisibility(View.GONE);
        }

        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets up views, ads and lists, and fills the static view fields. Every click and effect path
     * reads the fields bound here, so it must run first.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_editing);
        // The status bar is hidden while editing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        // getActiveNetworkInfo gives null when no network is active, and only that case does
        // anything visible: a long toast. No other step depends on the result.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            activeNetworkInfo.isConnected();
        } else {
            Toast.makeText(this, "Please Check Your Internet", Toast.LENGTH_LONG).show();
        }
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // The banner shown is the one from the layout, found by id and given a fresh request.
        this.bannerAdView = (AdView) findViewById(R.id.adView);
        this.bannerAdView.loadAd(new AdRequest.Builder().build());
        // Any exception from getting or setting up the shared ImageLoader is swallowed, so the
        // screen still opens.
        try {
            this.imageLoader = ImageLoader.getInstance();
            this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        } catch (Exception ignored) {
        }
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        // A second load of the same interstitial, this time with a test device id read from string
        // resources.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(getResources().getString(R.string.google_test_id_nik));
        this.interstitialAd.loadAd(builder.build());
        // Ad events for the interstitial go to EditingCallbacks, which is given this activity.
        this.interstitialAd.setAdListener(new EditingCallbacks(this));
        stickerLayout = (RelativeLayout) findViewById(R.id.img_sticker_edit);
        stickerLayout.removeAllViews();
        // Any touch on the sticker layer first takes the current sticker out of edit mode.
        // Returning false leaves the touch unconsumed.
        stickerLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                EditingActivity.this.deselectSticker();
                return false;
            }
        });
        frameImageView = (ImageView) findViewById(R.id.fram_set);
        // All eight toolbar buttons send clicks to onClick, which picks the action by view id.
        findViewById(R.id.btn_frame).setOnClickListener(this);
        findViewById(R.id.btn_effect).setOnClickListener(this);
        findViewById(R.id.btn_adjust).setOnClickListener(this);
        findViewById(R.id.btn_emoji).setOnClickListener(this);
        findViewById(R.id.btn_add_text).setOnClickListener(this);
        findViewById(R.id.btn_rotate).setOnClickListener(this);
        findViewById(R.id.btn_flip).setOnClickListener(this);
        findViewById(R.id.btn_saveimg).setOnClickListener(this);
        this.waitText = (TextView) findViewById(R.id.txt_wait);
        this.waitImage = (ImageView) findViewById(R.id.img_wait);
        this.progressLayout = (RelativeLayout) findViewById(R.id.rl_progress_wait);
        this.seekBarLayout = (LinearLayout) findViewById(R.id.seekbar_ll);
        this.seekToolbar = (RelativeLayout) findViewById(R.id.seek_toolbar);
        this.editLayout = (RelativeLayout) findViewById(R.id.set_relative);
        this.frameRecycler = (RecyclerView) findViewById(R.id.frame_recycle);
        // One FrameItem per ImageUrls.profileFrameUrls entry, kept in order, so adapter position i
        // shows profileFrameUrls[i].
        for (int i = 0; i < ImageUrls.profileFrameUrls.length; i++) {
            FrameItem frameItem = new FrameItem();
            frameItem.frameUrl = ImageUrls.profileFrameUrls[i];
            this.frameItems.add(frameItem);
        }
        // FrameAdapter gets this activity and the filled list, so it must be built after the loop
        // above.
        FrameAdapter frameAdapter = new FrameAdapter(this, this.frameItems);
        // Horizontal, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.frameRecycler.setAdapter(frameAdapter);
        this.frameRecycler.setLayoutManager(linearLayoutManager);
        this.effectRecycler = (RecyclerView) findViewById(R.id.effect_recycle);
        // EffectAdapter is given the activity; positions it reports are meant for applyEffect,
        // whose switch fixes their order.
        EffectAdapter effectAdapter = new EffectAdapter(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.effectRecycler.setLayoutManager(linearLayoutManager2);
        this.effectRecycler.setAdapter(effectAdapter);
        this.photoView = (ImageView) findViewById(R.id.imageView);
        mainImageView = this.photoView;
        // Shows the image whose URI MainActivity stored in its static selectedImageUri.
        mainImageView.setImageURI(MainActivity.selectedImageUri);
        // The photo, frame and sticker layer all get the screen width as both width and height. On
        // a screen 1080 px wide each becomes 1080×1080, so the three layers share one square.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mainImageView.setLayoutParams(new RelativeLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.widthPixels));
        frameImageView.setLayoutParams(new RelativeLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.widthPixels));
        stickerLayout.setLayoutParams(new RelativeLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.widthPixels));
        // Touches on the photo itself go to ImageTouchListener, separately from the sticker
        // layer's listener.
        mainImageView.setOnTouchListener(new ImageTouchListener());
    }

    /**
     * Does nothing when no sticker exists. currentSticker keeps its value, so the next add or edit
     * still clears it properly.
     */
    public void deselectSticker() {
        StickerView stickerView = this.currentSticker;
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
    }

    /**
     * Positions 0 to 22 map one-to-one to applyFilter0 to applyFilter22. Any other position is ignored, so
     * the effect list must keep this order.
     */
    public void applyEffect(int position) {
        // Every filter is given the shared mainImageView rather than a bitmap.
        switch (position) {
            case 0:
                ImageFilters.applyFilter0(mainImageView);
                return;
            case 1:
                ImageFilters.applyFilter1(mainImageView);
                return;
            case 2:
                ImageFilters.applyFilter2(mainImageView);
                return;
            case 3:
                ImageFilters.applyFilter3(mainImageView);
                return;
            case 4:
                ImageFilters.applyFilter4(mainImageView);
                return;
            case 5:
                ImageFilters.applyFilter5(mainImageView);
                return;
            case 6:
                ImageFilters.applyFilter6(mainImageView);
                return;
            case 7:
                ImageFilters.applyFilter7(mainImageView);
                return;
            case 8:
                ImageFilters.applyFilter8(mainImageView);
                return;
            case 9:
                ImageFilters.applyFilter9(mainImageView);
                return;
            case 10:
                ImageFilters.applyFilter10(mainImageView);
                return;
            case 11:
                ImageFilters.applyFilter11(mainImageView);
                return;
            case 12:
                ImageFilters.applyFilter12(mainImageView);
                return;
            case 13:
                ImageFilters.applyFilter13(mainImageView);
                return;
            case 14:
                ImageFilters.applyFilter14(mainImageView);
                return;
            case 15:
                ImageFilters.applyFilter15(mainImageView);
                return;
            case 16:
                ImageFilters.applyFilter16(mainImageView);
                return;
            case 17:
                ImageFilters.applyFilter17(mainImageView);
                return;
            case 18:
                ImageFilters.applyFilter18(mainImageView);
                return;
            case 19:
                ImageFilters.applyFilter19(mainImageView);
                return;
            case 20:
                ImageFilters.applyFilter20(mainImageView);
                return;
            case 21:
                ImageFilters.applyFilter21(mainImageView);
                return;
            case 22:
                ImageFilters.applyFilter22(mainImageView);
                return;
            default:
                return;
        }
    }

    /**
     * Only request code 444 with RESULT_OK changes anything here. Its extra "text_path" must name
     * an image file, which then becomes a new sticker.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String stringExtra;
        super.onActivityResult(requestCode, resultCode, intent);
        // 444 matches the request code used when the text screen is started.
        if (requestCode != 999) {
            // The condition also assigns stringExtra. A missing intent, missing extras, a missing
            // key, a null value or an empty path each stop the chain before any file is read.
            if (requestCode == 444 && resultCode == RESULT_OK && intent != null && intent.getExtras() != null && intent.getExtras().containsKey("text_path") && (stringExtra = intent.getStringExtra("text_path")) != null && stringExtra.length() != 0) {
                try {
                    // decodeFile returns null for a file it cannot read or decode, and then no
                    // sticker is added. Any exception is swallowed as well.
                    Bitmap bitmap = BitmapFactory.decodeFile(stringExtra);
                    if (bitmap != null) {
                        addSticker(bitmap);
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (resultCode == RESULT_OK && intent != null && intent.getExtras() != null) {
            intent.getExtras().containsKey("effect_position");
        }
    }

    /**
     * Every case except save first hides the panels it does not show. So at most one of the frame
     * list, effect list and adjust toolbar is visible after a tap.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears the panels and the sticker selection, then opens the text screen with code
            // 444. The result comes back through onActivityResult.
            case R.id.btn_add_text:
                this.frameRecycler.setVisibility(View.GONE);
                this.effectRecycler.setVisibility(View.GONE);
                this.seekToolbar.setVisibility(View.GONE);
                this.seekBarLayout.setVisibility(View.GONE);
                deselectSticker();
                startActivityForResult(new Intent(getApplicationContext(), TextActivity.class), 444);
                return;
            case R.id.btn_adjust:
                // The lookups and new listeners run again on every adjust tap. Each
                // Show*BarListener is given this activity, and through it these seek bar fields.
                this.brightnessButton = (RelativeLayout) findViewById(R.id.btn_bright);
                this.contrastButton = (RelativeLayout) findViewById(R.id.btn_contrast);
                this.saturationButton = (RelativeLayout) findViewById(R.id.btn_saturation);
                this.vignetteButton = (RelativeLayout) findViewById(R.id.btn_vignette);
                this.warmthButton = (RelativeLayout) findViewById(R.id.btn_warmth);
                this.fadeButton = (RelativeLayout) findViewById(R.id.btn_fade);
                this.brightnessSeekBar = (SeekBar) findViewById(R.id.brightness_seekbar);
                this.contrastSeekBar = (SeekBar) findViewById(R.id.contrast_seekbar);
                this.saturationSeekBar = (SeekBar) findViewById(R.id.saturation_seekbar);
                this.vignetteSeekBar = (SeekBar) findViewById(R.id.vignette_seekbar);
                this.warmthSeekBar = (SeekBar) findViewById(R.id.warmth_seekbar);
                this.fadeSeekBar = (SeekBar) findViewById(R.id.fade_seekbar);
                this.brightnessButton.setOnClickListener(new ShowBrightnessBarListener(this));
                this.contrastButton.setOnClickListener(new ShowContrastBarListener(this));
                this.saturationButton.setOnClickListener(new ShowSaturationBarListener(this));
                this.vignetteButton.setOnClickListener(new ShowVignetteBarListener(this));
                this.warmthButton.setOnClickListener(new ShowWarmthBarListener(this));
                this.fadeButton.setOnClickListener(new ShowFadeBarListener(this));
                this.frameRecycler.setVisibility(View.GONE);
                this.effectRecycler.setVisibility(View.GONE);
                this.seekToolbar.setVisibility(View.VISIBLE);
                // The adjust toolbar is shown but the seek bar row is hidden, so no single bar is
                // open until one of the six buttons is tapped.
                this.seekBarLayout.setVisibility(View.GONE);
                return;
            case R.id.btn_effect:
                this.frameRecycler.setVisibility(View.GONE);
                this.seekBarLayout.setVisibility(View.GONE);
                this.seekToolbar.setVisibility(View.GONE);
                this.effectRecycler.setVisibility(View.VISIBLE);
                return;
            case R.id.btn_emoji:
                this.frameRecycler.setVisibility(View.GONE);
                this.effectRecycler.setVisibility(View.GONE);
                this.seekToolbar.setVisibility(View.GONE);
                this.seekBarLayout.setVisibility(View.GONE);
                deselectSticker();
                Dialog dialog = this.stickerDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    this.stickerDialog = null;
                }
                // Full screen is requested again before the dialog is built.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.stickerDialog = new Dialog(this);
                Window window = this.stickerDialog.getWindow();
                // Window features must be requested before setContentView, or the call throws.
                this.stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.stickerDialog.setContentView(R.layout.dialog_other_sticker_view);
                this.stickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The dialog fills the screen.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                GridView gridView = (GridView) window.findViewById(R.id.gvStickerlist);
                // Touches outside the dialog do not close it.
                this.stickerDialog.setCanceledOnTouchOutside(false);
                // StickerLoadTask fills the grid in the background while the dialog is already
                // showing.
                new StickerLoadTask(this, gridView).execute();
                this.stickerDialog.show();
                return;
            case R.id.btn_flip:
                this.frameRecycler.setVisibility(View.GONE);
                this.effectRecycler.setVisibility(View.GONE);
                this.seekToolbar.setVisibility(View.GONE);
                this.seekBarLayout.setVisibility(View.GONE);
                // Turning about the vertical axis mirrors the photo and keeps the rotate steps.
                mainImageView.setRotationY(mainImageView.getRotationY() + 180.0f);
                // The turn set just above is replaced here. Flips go 0 → 180 → 360, which
                // looks the same as 0, and the counter is then reset to 0.
                this.flipRotation += 180;
                mainImageView.setRotationY(this.flipRotation);
                if (this.flipRotation == 360) {
                    this.flipRotation = 0;
                    return;
                }
                return;
            case R.id.btn_frame:
                this.effectRecycler.setVisibility(View.GONE);
                this.seekBarLayout.setVisibility(View.GONE);
                this.seekToolbar.setVisibility(View.GONE);
                this.frameRecycler.setVisibility(View.VISIBLE);
                return;
            case R.id.btn_rotate:
                this.frameRecycler.setVisibility(View.GONE);
                this.effectRecycler.setVisibility(View.GONE);
                this.seekToolbar.setVisibility(View.GONE);
                this.seekBarLayout.setVisibility(View.GONE);
                // Each tap adds 90 degrees without wrapping: 90, 180, 270, then 360, which looks
                // the same as the start.
                mainImageView.setRotation(mainImageView.getRotation() + 90.0f);
                return;
            // saveState is set to 1 and the wait overlay shown before either path is chosen.
            case R.id.btn_saveimg:
                MainActivity.saveState = 1;
                this.progressLayout.setVisibility(View.VISIBLE);
                // If the interstitial has loaded, the click only shows the ad and returns. No save
                // task is started here, and the wait overlay stays up.
                if (this.interstitialAd.isLoaded()) {
                    this.interstitialAd.show();
                    return;
                }
                // The sticker selection is cleared first, so no sticker is still in edit mode when
                // the save task starts.
                deselectSticker();
                new SaveImageTask().execute();
                return;
            default:
                return;
        }
    }

    /**
     * Wraps a bitmap in a StickerView, adds it to the sticker layer and to stickerViews, and makes
     * it the current sticker. The previous current sticker leaves edit mode. Any exception is
     * swallowed, so callers get no sign of failure.
     */
    public void addSticker(Bitmap bitmap) {
        try {
            final StickerView stickerView = new StickerView(this);
            stickerView.setBitmap(bitmap);
            stickerView.setOperationListener(new StickerView.OperationListener() {
                // Called with the sticker the user picked. It swaps the edit state from the old
                // current sticker to the new one, so only one is in edit mode.
                public void onEdit(StickerView selected) {
                    EditingActivity.this.currentSticker.setInEdit(false);
                    EditingActivity.this.currentSticker = selected;
                    EditingActivity.this.currentSticker.setInEdit(true);
                }

                // Removes this very sticker, captured as stickerView, from both the list and the
                // layer, so the two stay in step.
                public void onDelete() {
                    EditingActivity.this.stickerViews.remove(stickerView);
                    EditingActivity.stickerLayout.removeView(stickerView);
                }
            });
            // Each sticker view fills the sticker layer, centred in it.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            stickerLayout.addView(stickerView, layoutParams);
            this.stickerViews.add(stickerView);
            // The old sticker leaves edit mode only after the new one is attached, and the null
            // check covers the first sticker added.
            StickerView previous = this.currentSticker;
            if (previous != null) {
                previous.setInEdit(false);
            }
            this.currentSticker = stickerView;
            this.currentSticker.setInEdit(true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns a new bitmap of the same size and config with the warm colour matrix applied. The
     * input bitmap is only read.
     */
    public static Bitmap applyWarmthFilter(Bitmap bitmap, float warmth) {
        // Row-major 4×5 matrix. Red, green and blue keep their values and get warmth, warmth/2
        // and warmth/4 times alpha; alpha is unchanged. With warmth = 0.2, an opaque pixel
        // (100, 100, 100) becomes about (151, 126, 113), and results are clamped to 0..255.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, warmth, 0.0f, 0.0f, 1.0f, 0.0f, warmth / 2.0f, 0.0f, 0.0f, 0.0f, 1.0f, warmth / 4.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        // The output starts empty and is filled by one draw of the source at the origin, so each
        // pixel lines up one-to-one.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return createBitmap;
    }
}
