/*
 * Robolectric tests of the landscape editor. Before each test `AppTestSupport.pickInto` reaches it
 * from home with a one-colour photo, and frame pictures come in the FRAME colour. Each test drives
 * the screen through its labelled tools, idles the main looper, renders views to bitmaps with
 * `draw` and checks pixels with `near`. The editor is held in `a`, and its frame view and sticker
 * layer are read through static fields of the activity class. After each test the Picasso setup is
 * reset and the ImageLoader singleton is destroyed, so the next test starts from a fresh loader.
 */
package com.bridedex.diwali.diwaliphototediting;

import static com.bridedex.diwali.diwaliphototediting.AppTestSupport.click;
import static com.bridedex.diwali.diwaliphototediting.AppTestSupport.filtered;
import static com.bridedex.diwali.diwaliphototediting.AppTestSupport.findAll;
import static com.bridedex.diwali.diwaliphototediting.AppTestSupport.idle;
import static com.bridedex.diwali.diwaliphototediting.AppTestSupport.near;
import static com.bridedex.diwali.diwaliphototediting.AppTestSupport.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.ShareActivvity;
import com.bridedex.diwali.diwaliphototediting.Activity.TextActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import app.diwali.photo.editor.sticker.StickerView;
import app.media.urls.ImageFilters;
import app.media.urls.ImageUrls;

/** The landscape editor, opened from home with a picked 60x40 photo of one colour; frames served by Picasso. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandScapeFrameActivityTest {
    /**
     * PHOTO is the picked photo's only colour. FRAME is a half-transparent blue that frame
     * previews show until `serveFrames` replaces the pictures. GREEN is the colour of the text
     * PNGs the tests hand back.
     */
    static final int PHOTO = Color.rgb(64, 32, 16), FRAME = Color.argb(128, 0, 0, 255), GREEN = Color.GREEN;
    /**
     * Built again before every test, so no state carries over between tests through this field.
     */
    LandScapeFrameActivity a;

    @Before
    public void open() throws Exception {
        a = AppTestSupport.pickInto("Landscape", PHOTO, FRAME);
    }

    @After
    public void close() throws Exception {
        // Picasso and ImageLoader both hold state for the whole process, so both are cleared after
        // each test.
        AppTestSupport.resetPicasso();
        ImageLoader.getInstance().destroy();
    }

    /** What view v draws, once the looper has laid out what a click showed. */
    static Bitmap draw(View v) {
        // Idling first runs the layout and visibility changes that a click has queued, so the
        // view's width and height are final. `createBitmap` throws for a zero width or height.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static int mid(View v) {
        Bitmap b = draw(v);
        // Samples the centre pixel, which is where the tests' one-colour previews and frames are
        // surely covered.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The pixel the photo view shows at the photo's point (x, y). */
    int photo(float x, float y) {
        Bitmap b = draw(a.photoView);
        float[] p = {x, y};
        // The image matrix maps the photo's own coordinates to view coordinates. So (30, 20) stays
        // the centre of the 60x40 photo however the view scales or places it.
        a.photoView.getImageMatrix().mapPoints(p);
        return b.getPixel((int) p[0], (int) p[1]);
    }

    List<StickerView> stickers() {
        // The sticker layer is a static field of the activity, so it is read through the class
        // rather than through `a`.
        return findAll(LandScapeFrameActivity.stickerEditLayout, StickerView.class);
    }

    /** The text screen's answer: the editor asked for request 444; the answer carries this path. */
    void textResult(int code, String path) {
        click(a, "Text");
        // Taking the request from the shadow's queue consumes it, so a later call sees only newer
        // starts.
        IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(444, asked.requestCode);
        // Delivers the answer to the editor's result handler as if the text screen had finished
        // with `code`.
        shadowOf(a).receiveResult(asked.intent, code, new Intent().putExtra("text_path", path));
    }

    @Test
    public void frameListShowsTheLandscapeFramesAndATapPutsThatFrameInTheFrameView() throws Exception {
        click(a, "Frame");
        assertEquals(View.VISIBLE, a.frameRecycler.getVisibility());
        List<ImageView> rows = findAll(a.frameRecycler, ImageView.class);
        // There is one row per landscape frame address, so every entry of `animationFrameUrls`
        // must reach the list.
        assertEquals(ImageUrls.animationFrameUrls.length, rows.size());
        near(FRAME, mid(rows.get(7)));
        // No frame is drawn over the photo until a row is tapped.
        assertNull(LandScapeFrameActivity.frameImage.getDrawable());
        // From now on frame number k is served in blue k.
        AppTestSupport.serveFrames(address -> {
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.rgb(0, 0, Arrays.asList(ImageUrls.animationFrameUrls).indexOf(address)));
            return b;
        });
        rows.get(5).performClick();
        // Lets the image load and the frame view's update run before sampling.
        idle();
        near(Color.rgb(0, 0, 5), mid(LandScapeFrameActivity.frameImage));
    }

    @Test
    public void effectsShowTwentyThreePreviewsAndATapFiltersThePhotoAsItsMatrixSays() {
        click(a, "Effect");
        assertEquals(View.VISIBLE, a.effectRecycler.getVisibility());
        // Opening the effects panel hides the frame list, so only one panel shows at a time.
        assertEquals(View.GONE, a.frameRecycler.getVisibility());
        List<ImageView> previews = findAll(a.effectRecycler, ImageView.class);
        assertEquals(23, previews.size());
        // Before any effect, the centre of the photo still shows PHOTO unchanged.
        near(PHOTO, photo(30, 20));
        for (int n = 0; n < 23; n++) {
            // The expected colour is always computed from the plain PHOTO. Both the preview and
            // the photo after each tap must match it, so one filter replaces the previous one
            // instead of stacking on it.
            int expected = filtered(ImageFilters.MATRICES[n], PHOTO);
            near(expected, mid(previews.get(n)));
            previews.get(n).performClick();
            near(expected, photo(30, 20));
        }
    }

    /** The Adjust tool, then the tab button: its bar shows (the others not); the bar is moved to progress. */
    void adjust(int tab, int bar, int progress) {
        click(a, "Adjust");
        assertEquals(View.VISIBLE, a.seekToolbar.getVisibility());
        // The tool bar appears first; the bar area shows only once a tab is chosen.
        assertEquals(View.GONE, a.seekbarLayout.getVisibility());
        a.findViewById(tab).performClick();
        assertEquals(View.VISIBLE, a.seekbarLayout.getVisibility());
        SeekBar shown = a.findViewById(bar);
        assertEquals(View.VISIBLE, shown.getVisibility());
        // Brightness and contrast have separate bars. The bright tab must hide the contrast bar,
        // and any other tab must hide the brightness bar.
        assertEquals(View.GONE, (tab == R.id.land_btn_bright ? a.contrastSeekBar : a.brightnessSeekBar).getVisibility());
        // Setting progress from code calls the bar's change listener at once, so the photo is
        // already updated when this returns.
        shown.setProgress(progress);
    }

    @Test
    public void eachAdjustBarChangesThePhotoAsItsListenerComputes() {
        adjust(R.id.land_btn_warmth, R.id.land_warmth_seekbar, 94); // warmth (94 - 50) / 220 = 0.2: red +51, green +25.5, blue +12.75
        near(Color.rgb(115, 58, 29), photo(30, 20));
        adjust(R.id.land_btn_saturation, R.id.land_saturation_seekbar, 90); // saturation 90 / 70
        // Saturation starts from PHOTO, not from the warmed colour. Grey = 0.213·64 + 0.715·32 +
        // 0.072·16 ≈ 37.7, and red = 37.7 + (90/70)·(64 − 37.7) ≈ 72.
        near(Color.rgb(72, 30, 10), photo(30, 20));
        // Radius 60 - 1 * (80 - 50) / 3 = 50 (step: 2 % of 60): clear at the centre; at the corner (35.4 away) black at 67.5 %.
        adjust(R.id.land_btn_vignette, R.id.land_vignette_seekbar, 80);
        near(PHOTO, photo(30, 20));
        near(Color.rgb(21, 10, 5), photo(0.5f, 0.5f));
        adjust(R.id.land_btn_bright, R.id.land_brightness_seekbar, 20); // (20 + 10) / 20 = 1.5 times each channel
        // Brightness and contrast are both expected from the plain PHOTO (64·1.5 = 96, 64·2 =
        // 128). Fade, by contrast, keeps the contrast result and lowers only the alpha.
        near(Color.rgb(96, 48, 24), photo(30, 20));
        adjust(R.id.land_btn_contrast, R.id.land_contrast_seekbar, 50); // (50 + 10) / 30 = 2 times each channel
        near(Color.rgb(128, 64, 32), photo(30, 20));
        adjust(R.id.land_btn_fade, R.id.land_fade_seekbar, 30); // image alpha 2 * 30 of 255
        near(Color.argb(60, 128, 64, 32), photo(30, 20));
    }

    /** Whether the sticker is in edit: it draws its red delete corner at its picture's top left. */
    static boolean selected(StickerView s) {
        Bitmap b = draw(s);
        // The sticker picture is taken as 240 px square and centred in the view. The probe sits 25
        // px left of the picture's top-left corner, where the red delete corner is drawn.
        return b.getPixel((b.getWidth() - 240) / 2 - 25, (b.getHeight() - 240) / 2) == Color.RED;
    }

    void pickSticker(int position) {
        click(a, "Sticker");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sticker tool opens a dialog whose grid lists the sticker assets; the tests take the
        // newest dialog.
        GridView grid = dialog.findViewById(R.id.gvStickerlist);
        grid.performItemClick(null, position, position);
        idle();
        // Picking an item both adds a sticker and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stickersListTheAssetsOnceAndATapAddsASelectedStickerThatTheDeleteCornerRemoves() throws Exception {
        pickSticker(0);
        String[] names = a.getAssets().list("stickerRomantic");
        assertEquals(names.length, a.stickerAdapter.getCount());
        for (String name : names) {
            assertTrue(name, a.stickerPaths.contains("assets://stickerRomantic/" + name));
        }
        List<StickerView> added = stickers();
        assertEquals(1, added.size());
        assertTrue(selected(added.get(0)));
        pickSticker(3);
        added = stickers();
        assertEquals(2, added.size());
        // Adding a second sticker takes edit mode from the first, so only the newest is selected.
        assertFalse(selected(added.get(0)));
        assertTrue(selected(added.get(1)));
        View layer = LandScapeFrameActivity.stickerEditLayout;
        // Layer coordinates of the picture's top-left corner, where the selected second sticker's
        // delete corner sits. A down and an up there delete it.
        float x = (layer.getWidth() - 240) / 2f, y = (layer.getHeight() - 240) / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // The first sticker stays, both as a child of the layer and in the activity's list. List
        // equality compares the same view objects.
        assertEquals(added.subList(0, 1), stickers());
        assertEquals(added.subList(0, 1), a.stickerViews);
    }

    @Test
    public void textResultWithARealPngAddsAStickerAndAMissingOrUndecodableOneNone() throws Exception {
        // An empty file named .png that cannot be decoded.
        File junk = File.createTempFile("junk", ".png");
        textResult(Activity.RESULT_OK, junk.getPath());
        // A path to a file that does not exist.
        textResult(Activity.RESULT_OK, new File(junk.getParent(), "none.png").getPath());
        // A real PNG, but the text screen was cancelled.
        textResult(Activity.RESULT_CANCELED, png(GREEN));
        // None of the three answers may add a sticker.
        assertTrue(stickers().isEmpty());
        textResult(Activity.RESULT_OK, png(GREEN));
        // Only an OK answer with a decodable PNG adds exactly one sticker.
        assertEquals(1, stickers().size());
    }

    @Test
    public void rotateAddsNinetyDegreesAndFlipAlternates() {
        // Flip mirrors (a turn about the vertical axis) and keeps the rotation.
        float[][] expected = {{90, 0}, {90, 180}, {90, 360}, {90, 180}, {180, 180}};
        String[] buttons = {"Rotate", "Flip", "Flip", "Flip", "Rotate"};
        for (int i = 0; i < buttons.length; i++) {
            click(a, buttons[i]);
            assertEquals(buttons[i] + i, expected[i][0], a.photoView.getRotation(), 0f);
            assertEquals(buttons[i] + i, expected[i][1], a.photoView.getRotationY(), 0f);
        }
    }

    @Test
    public void draggingThePhotoMovesIt() {
        // Through the edit area: the sticker layer and the frame over the photo let the touch through.
        float[][] moves = {{100, 100}, {130, 90}, {160, 80}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < 3; i++) {
            // The translation is the last point minus the down point: (160 − 100, 80 − 100) = (60,
            // −20). The middle move must not add its step twice.
            a.frameLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], moves[i][0], moves[i][1], 0));
        }
        // Lifting the finger leaves the photo where the last move put it.
        a.frameLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 160, 80, 0));
        assertEquals(60f, a.photoView.getTranslationX(), 0f);
        assertEquals(-20f, a.photoView.getTranslationY(), 0f);
    }

    @Test
    public void saveWritesThePhotoWithFrameAndStickersAndTheShareScreenShowsIt() throws Exception {
        click(a, "Frame");
        // Row 0 is served in FRAME, since `serveFrames` is not called here.
        findAll(a.frameRecycler, ImageView.class).get(0).performClick();
        idle();
        textResult(Activity.RESULT_OK, png(GREEN));
        click(a, "Save");
        idle();
        // The save goes to a `VS` folder on external storage, and this one file is also handed to
        // the media scanner.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "VS").listFiles();
        assertEquals(1, saved.length);
        assertEquals(Set.of(saved[0].getPath()), ShadowMediaScannerConnection.getSavedPaths());
        // The name carries an eight-digit date part and a six-digit time part.
        assertTrue(saved[0].getName(), saved[0].getName().matches("diwali_photo_\\d{8}_\\d{6}\\.png"));
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG has the size of the whole edit area, photo, frame and stickers included.
        assertEquals(a.frameLayout.getWidth(), image.getWidth());
        assertEquals(a.frameLayout.getHeight(), image.getHeight());
        near(GREEN, image.getPixel(image.getWidth() / 2, image.getHeight() / 2)); // the text sticker
        // FRAME at alpha 128/255 over PHOTO gives red 64·0.498 ≈ 32, green 32·0.498 ≈ 16 and blue
        // 16·0.498 + 255·0.502 ≈ 136.
        near(Color.rgb(32, 16, 136), image.getPixel(image.getWidth() / 2, 50)); // the photo under the frame
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivvity.class.getName(), share.getComponent().getClassName());
        // The editor finishes after starting the share screen.
        assertTrue(a.isFinishing());
        ShareActivvity s = Robolectric.buildActivity(ShareActivvity.class, share).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) s.findViewById(R.id.img_view)).getDrawable()).getBitmap();
        // The share screen shows exactly the pixels that were saved.
        assertTrue(shown.sameAs(image));
        // The share screen's back button reopens the landscape editor.
        s.findViewById(R.id.img_back_beuty).performClick();
        assertEquals(LandScapeFrameActivity.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
