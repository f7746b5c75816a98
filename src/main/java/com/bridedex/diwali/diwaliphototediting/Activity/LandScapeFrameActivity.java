/*
 * Hosts the landscape-frame editor for the picture whose URI MainActivity stored, shown in one
 * touch-movable ImageView beneath a frame overlay and a layer of sticker views. Toolbar clicks all
 * go through onClick, which swaps the visible panel (frame list, filter list, adjustment toolbar)
 * or runs a one-shot action: sticker dialog, text screen, rotate, flip or save. Helper listeners,
 * tasks and adapters receive this activity and work on its public fields, and a few fields are
 * static so code without an instance can reach them. Stickers are kept so that at most one is in
 * edit mode, tracked in activeSticker. Saving shows a progress overlay, then either shows the
 * interstitial or runs SaveImageTask, which posts FrameBitmapSaver to the main thread and opens
 * ShareActivvity.
 */
package com.bridedex.diwali.diwaliphototediting.Activity;

import androidx.appcompat.app.AppCompatActivity;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.listeners.LandScapeBrightnessClickListener;
import app.diwali.listeners.LandScapeContrastClickListener;
import app.diwali.listeners.LandScapeSaturationClickListener;
import app.diwali.listeners.LandScapeVignetteClickListener;
import app.diwali.listeners.LandScapeWarmthClickListener;
import app.diwali.listeners.LandScapeFadeClickListener;
import app.diwali.listeners.FrameBitmapSaver;
import app.diwali.listeners.LandScapeCallbacks;
import app.diwali.listeners.LandScapeStickerLoadTask;
import app.ui.adapters.LandFrameAdapter;
import app.ui.adapters.FilterAdapter;
import app.ui.adapters.StickerAdapter;
import app.media.urls.ImageUrls;
import app.media.urls.ImageFilters;
import app.media.urls.FrameItem;
import app.diwali.photo.editor.gestures.ImageTouchListener;
import app.diwali.photo.editor.sticker.StickerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.bridedex.diwali.diwaliphototediting.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The eight toolbar buttons registered in onCreate all report to onClick, and the helper classes
 * built here get this instance so they can read and change its public fields.
 */
public class LandScapeFrameActivity extends AppCompatActivity implements View.OnClickListener {

    public static File savedImageFile;
    /**
     * Running Y rotation used by the flip button; between clicks it holds 0 or 180.
     */
    public int flipRotation;
    public int resultCode;
    public RecyclerView frameRecycler;
    /**
     * Filled in onCreate with one entry per frame URL and handed to LandFrameAdapter.
     */
    public List<FrameItem> frameList = new ArrayList<>();
    public ArrayList<String> stickerPaths = new ArrayList<>();
    /**
     * Being static, it holds the frame overlay view of the most recently created instance.
     */
    public static ImageView frameImage;
    public LinearLayout seekbarLayout;
    /**
     * These six buttons and the six seek bars below are looked up only when the adjust tab is
     * clicked, so they stay null until then.
     */
    public RelativeLayout brightnessButton;
    public RelativeLayout contrastButton;
    public RelativeLayout saturationButton;
    public RelativeLayout vignetteButton;
    public RelativeLayout warmthButton;
    public RelativeLayout fadeButton;
    public SeekBar brightnessSeekBar;
    public SeekBar contrastSeekBar;
    public SeekBar saturationSeekBar;
    public SeekBar vignetteSeekBar;
    public SeekBar warmthSeekBar;
    public SeekBar fadeSeekBar;
    public RelativeLayout progressLayout;
    public RelativeLayout seekToolbar;
    public RecyclerView effectRecycler;
    public StickerAdapter stickerAdapter;
    /**
     * Every sticker added by addSticker, in order; a sticker's delete callback removes it from
     * here and from the layout.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    public RelativeLayout frameLayout;
    public ImageView backgroundView;
    public Dialog stickerDialog;
    public int frameIndex;
    public ImageLoader imageLoader;
    public Bitmap frameBitmap;
    public Bitmap editBitmap;
    public ImageView photoView;
    /**
     * SaveImageTask returns whatever this holds at the moment doInBackground reads it.
     */
    public static Bitmap finalBitmap;
    /**
     * Static container for StickerView children; emptied in onCreate and touched to clear sticker
     * selection.
     */
    public static RelativeLayout stickerEditLayout; //sticker edit layout
    /**
     * The one sticker currently in edit mode; null until the first sticker is added.
     */
    public StickerView activeSticker;
    public InterstitialAd interstitialAd;

    public float adjustAmount;
    public float adjustOffset;

    @Override
    public void onClick(View view) {
        // Every tool case except save hides the panels it does not use, so at most one of
        // frameRecycler, effectRecycler and seekToolbar is visible at a time, and seekbarLayout is
        // hidden by all of them.
        switch (view.getId()) {
            case R.id.lbtn_frame:
                effectRecycler.setVisibility(View.GONE);
                seekToolbar.setVisibility(View.GONE);
                seekbarLayout.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.VISIBLE);
                break;
            case R.id.lbtn_effect:
                frameRecycler.setVisibility(View.GONE);
                seekToolbar.setVisibility(View.GONE);
                seekbarLayout.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.VISIBLE);
                break;

            case R.id.lbtn_adjust:
                // The lookups run again on each adjust click, and each click installs new listener
                // objects that replace the earlier ones.
                brightnessButton = (RelativeLayout) findViewById(R.id.land_btn_bright);
                contrastButton = (RelativeLayout) findViewById(R.id.land_btn_contrast);
                saturationButton = (RelativeLayout) findViewById(R.id.land_btn_saturation);
                vignetteButton = (RelativeLayout) findViewById(R.id.land_btn_vignette);
                warmthButton = (RelativeLayout) findViewById(R.id.land_btn_warmth);
                fadeButton = (RelativeLayout) findViewById(R.id.land_btn_fade);

                brightnessSeekBar = (SeekBar) findViewById(R.id.land_brightness_seekbar);
                contrastSeekBar = (SeekBar) findViewById(R.id.land_contrast_seekbar);
                saturationSeekBar = (SeekBar) findViewById(R.id.land_saturation_seekbar);
                vignetteSeekBar = (SeekBar) findViewById(R.id.land_vignette_seekbar);
                warmthSeekBar = (SeekBar) findViewById(R.id.land_warmth_seekbar);
                fadeSeekBar = (SeekBar) findViewById(R.id.land_fade_seekbar);

                brightnessButton.setOnClickListener(new LandScapeBrightnessClickListener(this));
                contrastButton.setOnClickListener(new LandScapeContrastClickListener(this));
                saturationButton.setOnClickListener(new LandScapeSaturationClickListener(this));
                vignetteButton.setOnClickListener(new LandScapeVignetteClickListener(this));
                warmthButton.setOnClickListener(new LandScapeWarmthClickListener(this));
                fadeButton.setOnClickListener(new LandScapeFadeClickListener(this));

                frameRecycler.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.GONE);
                // Only the row of adjustment buttons shows here; seekbarLayout stays hidden until
                // one of those buttons acts.
                seekToolbar.setVisibility(View.VISIBLE);
                seekbarLayout.setVisibility(View.GONE);
                break;
            case R.id.lbtn_emoji: {
                frameRecycler.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.GONE);
                seekToolbar.setVisibility(View.GONE);
                seekbarLayout.setVisibility(View.GONE);
                // Takes the current sticker out of edit mode before the picker opens over it.
                deselectSticker();
                // Dismisses a dialog left from an earlier click so only one sticker dialog exists.
                if (stickerDialog != null) {
                    stickerDialog.dismiss();
                    stickerDialog = null;
                }

                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                stickerDialog = new Dialog(this);
                Window mWindow = stickerDialog.getWindow();
                // Window features must be requested before setContentView, so this order is
                // required.
                stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                stickerDialog.setContentView(R.layout.dialog_other_sticker_view);
                stickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // With the transparent background set above, the dialog fills the screen.
                mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                GridView stickerGrid = (GridView) mWindow.findViewById(R.id.gvStickerlist);
                // Touches outside the dialog do not dismiss it.
                stickerDialog.setCanceledOnTouchOutside(false);

                // The task fills the grid off the main thread while the dialog is already showing,
                // so the grid can appear empty for a moment.
                LandScapeStickerLoadTask task = new LandScapeStickerLoadTask(this, stickerGrid);
                task.execute(new Void[0]);
                stickerDialog.show();
            }
            break;
            case R.id.lbtn_add_text:
                frameRecycler.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.GONE);
                seekToolbar.setVisibility(View.GONE);
                seekbarLayout.setVisibility(View.GONE);
                deselectSticker();
                // Request code 444 matches the text-sticker branch in onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), TextActivity.class), 444);
                break;
            case R.id.lbtn_rotate:
                frameRecycler.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.GONE);
                seekToolbar.setVisibility(View.GONE);
                seekbarLayout.setVisibility(View.GONE);
                // Each click adds 90 degrees with no wrap, so the value runs 90, 180, 270, 360,
                // 450 and so on.
                photoView.setRotation(photoView.getRotation() + 90);
                break;
            case R.id.lbtn_flip:
                frameRecycler.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.GONE);
                seekToolbar.setVisibility(View.GONE);
                seekbarLayout.setVisibility(View.GONE);
                photoView.setRotationY(photoView.getRotationY() + 180);
                // Flipping mirrors the photo about its vertical axis and keeps the rotation.
                // flipRotation goes 0 to 180 to 360, then resets to 0. The view therefore ends at
                // 180 or 360 on alternate clicks.
                flipRotation += 180;
                photoView.setRotationY(flipRotation);
                if (flipRotation == 360) {
                    flipRotation = 0;
                }
                break;
            case R.id.lbtn_saveimg:
                MainActivity.saveState = 0;
                // The overlay is hidden again in SaveImageTask.onPostExecute.
                progressLayout.setVisibility(View.VISIBLE);
                // When interstitialAd.isLoaded() is true, only show() is called here and no save task starts
                // from this branch.
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else {
                    // Clears edit mode on the active sticker before the capture runs.
                    deselectSticker();
                    SaveImageTask saveImageTask = new SaveImageTask();
                    saveImageTask.execute(new Void[0]);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_scape_frame);
        getSupportActionBar().hide();

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A missing connection only triggers a warning toast; setup goes on either way.
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (!isConnected) {
            Toast.makeText(LandScapeFrameActivity.this, "Please Check Your Internet", Toast.LENGTH_LONG).show();
        }

        // Two load requests are sent; the second adds the test device id read from string
        // resources.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(getResources().getString(R.string.google_test_id_nik));
        interstitialAd.loadAd(requestBuilder.build());

        // The callback object gets this activity so it can reach its fields when ad events arrive.
        interstitialAd.setAdListener(new LandScapeCallbacks(this));

        backgroundView = (ImageView) findViewById(R.id.land_imageView);
        // backgroundView and photoView are the same view; filters, rotate and flip all act on it.
        photoView = backgroundView;
        // MainActivity.selectedImageUri must be set before this activity starts, or the view shows
        // no picture.
        photoView.setImageURI(MainActivity.selectedImageUri);
        photoView.setOnTouchListener(new ImageTouchListener());

        progressLayout = (RelativeLayout) findViewById(R.id.land_rl_progress_wait);
        frameImage = (ImageView) findViewById(R.id.land_frame);
        frameRecycler = (RecyclerView) findViewById(R.id.land_frame_recycle);
        frameLayout = (RelativeLayout) findViewById(R.id.set_relative);
        seekbarLayout = (LinearLayout) findViewById(R.id.land_seekbar_ll);
        seekToolbar = (RelativeLayout) findViewById(R.id.land_seek_toolbar);

        findViewById(R.id.lbtn_frame).setOnClickListener(this);
        findViewById(R.id.lbtn_effect).setOnClickListener(this);
        findViewById(R.id.lbtn_adjust).setOnClickListener(this);
        findViewById(R.id.lbtn_emoji).setOnClickListener(this);
        findViewById(R.id.lbtn_add_text).setOnClickListener(this);
        findViewById(R.id.lbtn_rotate).setOnClickListener(this);
        findViewById(R.id.lbtn_flip).setOnClickListener(this);
        findViewById(R.id.lbtn_saveimg).setOnClickListener(this);

        // Entries keep the array order, so adapter position i matches animationFrameUrls[i].
        for (int i = 0; i < ImageUrls.animationFrameUrls.length; i++) {
            FrameItem item = new FrameItem();
            item.frameUrl = ImageUrls.animationFrameUrls[i];
            frameList.add(item);
        }

        LandFrameAdapter adapter = new LandFrameAdapter(this, frameList);
        // Both lists scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        frameRecycler.setAdapter(adapter);
        frameRecycler.setLayoutManager(layoutManager);

        effectRecycler = (RecyclerView) findViewById(R.id.land_effect_recycle);
        // applyEffect maps positions 0 to 22 to filter methods.
        FilterAdapter filterAdapter = new FilterAdapter(this);
        LinearLayoutManager effectLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        effectRecycler.setLayoutManager(effectLayoutManager);
        effectRecycler.setAdapter(filterAdapter);
        // Any exception here is ignored, and imageLoader can then stay null.
        try {
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(LandScapeFrameActivity.this));
        } catch (Exception ignored) {
        }

        stickerEditLayout = (RelativeLayout) findViewById(R.id.img_sticker_edit);
        //Remove Sticker Selection
        stickerEditLayout.removeAllViews();
        stickerEditLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the layer clears sticker edit mode; returning false leaves the event
                // unconsumed.
                deselectSticker();
                return false;
            }
        });
    }

    /**
     * Raw AsyncTask: doInBackground runs on a worker thread, while onPreExecute and onPostExecute
     * run on the main thread.
     */
    public class SaveImageTask extends AsyncTask {
        /**
         * Exposes the outer activity to FrameBitmapSaver, which receives this task.
         */
        public final LandScapeFrameActivity activity = LandScapeFrameActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // runOnUiThread only posts the saver to the main thread and returns at once, so the
            // return value is finalBitmap as it stands at this instant.
            runOnUiThread(new FrameBitmapSaver(this));
            return finalBitmap;
        }

        @SuppressLint("WrongThread")
        @Override
        public void onPostExecute(Object object) {
            // The share screen opens whatever the result is.
            super.onPostExecute(object);
            // The share screen starts and this activity finishes; the overlay is hidden after
            // that.
            Intent intent = new Intent(LandScapeFrameActivity.this, ShareActivvity.class);
            startActivity(intent);
            finish();
            progressLayout.setVisibility(View.GONE);
        }
    }

    // Adds the bitmap as a new sticker and makes it the one being edited
    public void addSticker(Bitmap stickerBitmap) {
        // Any exception in building or adding the sticker is caught and dropped with no message.
        try {
            final StickerView sticker = new StickerView(this);
            sticker.setBitmap(stickerBitmap);

            sticker.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onDelete() {
                    stickerViews.remove(sticker);
                    stickerEditLayout.removeView(sticker);
                }
                @Override
                public void onEdit(StickerView stickerView) {
                    // Moves edit mode from the current sticker to the tapped one; activeSticker is
                    // already set by the time a tap can arrive, because it is assigned below as
                    // soon as the sticker is added.
                    activeSticker.setInEdit(false);
                    activeSticker = stickerView;
                    stickerView.setInEdit(true);
                }
            });

            // The sticker view fills the whole sticker layer and is centred in it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            stickerEditLayout.addView(sticker, params);

            stickerViews.add(sticker);

            // Keeps exactly one sticker in edit mode: the previous one is turned off and the new
            // one on.
            if (activeSticker != null)
                activeSticker.setInEdit(false);
            activeSticker = sticker;
            activeSticker.setInEdit(true);
        } catch (Exception e) {
        }
    }

    //Remove Sticker Selection
    public void deselectSticker() {
        // Does nothing before the first sticker exists.
        if (activeSticker != null)
            activeSticker.setInEdit(false);
    }

    /**
     * Returns a tinted copy of the image. The fourth matrix column scales alpha into each channel,
     * adding warmth times A to red, half that to green and a quarter to blue. Example: warmth 0.1
     * on an opaque pixel (A 255) adds 25.5 to red, 12.75 to green and 6.375 to blue, with results
     * clamped to 0 to 255.
     */
    public static Bitmap applyWarmth(Bitmap image, float warmth) {
        ColorMatrix cm = new ColorMatrix(new float[]{
                1, 0, 0, warmth, 0,
                0, 1, 0, (warmth / 2), 0,
                0, 0, 1, (warmth / 4), 0,
                0, 0, 0, 1, 0
        });
        // Draws into a new bitmap of the same size and config, so the input bitmap is not changed.
        Bitmap ret = Bitmap.createBitmap(image.getWidth(), image.getHeight(), image.getConfig());

        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(image, 0, 0, paint);

        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /*---------------------------*Text Sticker*----------------------------------------------*/
        if (requestCode == 999) {
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey("effect_position")) {
                }
            }
        } else if (requestCode == 444 && resultCode == RESULT_OK) {
            // The text screen returns a file path under "text_path"; a missing or empty path, or a
            // file that does not decode, adds no sticker.
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("text_path")) {
                String path = data.getStringExtra("text_path");
                if (path != null && path.length() != 0) {
                    try {
                        Bitmap ourBitmap = BitmapFactory.decodeFile(path);
                        if (ourBitmap != null) {
                            addSticker(ourBitmap);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        /*------------------------*Text Sticker*----------------------------------------------*/

    }

    /**
     * Positions 0 to 22 each call the ImageFilters method with the same number on photoView; any
     * other position does nothing.
     */
    public void applyEffect(int position) {
        switch (position) {
            case 0: {
                ImageFilters.applyFilter0(photoView);
            }
            break;
            case 1: {
                ImageFilters.applyFilter1(photoView);
            }
            break;
            case 2: {
                ImageFilters.applyFilter2(photoView);
            }
            break;
            case 3: {
                ImageFilters.applyFilter3(photoView);
            }
            break;
            case 4: {
                ImageFilters.applyFilter4(photoView);
            }
            break;
            case 5: {
                ImageFilters.applyFilter5(photoView);
            }
            break;
            case 6: {
                ImageFilters.applyFilter6(photoView);
            }
            break;
            case 7: {
                ImageFilters.applyFilter7(photoView);
            }
            break;
            case 8: {
                ImageFilters.applyFilter8(photoView);
            }
            break;
            case 9: {
                ImageFilters.applyFilter9(photoView);
            }
            break;
            case 10: {
                ImageFilters.applyFilter10(photoView);
            }
            break;
            case 11: {
                ImageFilters.applyFilter11(photoView);
            }
            break;
            case 12: {
                ImageFilters.applyFilter12(photoView);
            }
            break;
            case 13: {
                ImageFilters.applyFilter13(photoView);
            }
            break;
            case 14: {
                ImageFilters.applyFilter14(photoView);
            }
            break;
            case 15: {
                ImageFilters.applyFilter15(photoView);
            }
            break;
            case 16: {
                ImageFilters.applyFilter16(photoView);
            }
            break;
            case 17: {
                ImageFilters.applyFilter17(photoView);
            }
            break;
            case 18: {
                ImageFilters.applyFilter18(photoView);
            }
            break;
            case 19: {
                ImageFilters.applyFilter19(photoView);
            }
            break;
            case 20: {
                ImageFilters.applyFilter20(photoView);
            }
            break;
            case 21: {
                ImageFilters.applyFilter21(photoView);
            }
            break;
            case 22: {
                ImageFilters.applyFilter22(photoView);
            }
            break;
        }
    }
}
