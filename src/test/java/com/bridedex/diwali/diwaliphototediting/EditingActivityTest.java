/*
 * Robolectric tests that drive the photo editor the way a user reaches it: through home's "Photo"
 * button and a gallery pick, with frames served by a Picasso handler instead of the web. open()
 * builds a fresh editor before each test, on a photo of colour P with frames of colour F. close()
 * then drops the Picasso singleton and the ImageLoader so the next test starts clean. Results are
 * checked by drawing views into bitmaps and comparing pixels, and near() allows 2 per channel
 * against colour-matrix predictions. Much of the editor state is reached through static fields of
 * EditingActivity (photoView, frameImageView, stickerLayout), which later tests see as rebuilt by
 * open().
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.ShareActivvity;
import com.bridedex.diwali.diwaliphototediting.Activity.TextActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import app.diwali.photo.editor.sticker.StickerView;
import app.media.urls.ImageFilters;
import app.media.urls.ImageUrls;

/**
 * The window is 411x891 dp at xxhdpi, a density of 3, so pixel sizes in the tests are three times
 * the dp ones. Native graphics mode makes Bitmap and Canvas draw real pixels, which px, centre and
 * selected depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditingActivityTest {
    /**
     * P has three different channels (100, 120, 40), so an effect on each channel shows
     * separately. F is the frame colour pickInto serves, and T is the colour of the text PNG.
     */
    static final int P = Color.rgb(100, 120, 40), F = Color.BLUE, T = Color.GREEN;
    EditingActivity a;

    @Before
    public void open() throws Exception {
        // pickInto serves every frame in F, then picks a 60x40 photo of P, so the editor's bitmap
        // centre is pixel (30, 20).
        a = AppTestSupport.pickInto("Photo", P, F);
    }

    @After
    public void close() throws Exception {
        // Both the Picasso singleton and the ImageLoader live for the whole process, so without
        // this reset they would carry handlers and caches into the next test.
        AppTestSupport.resetPicasso();
        ImageLoader.getInstance().destroy();
    }

    /** Serves frame i of profileFrameUrls in colour frame(i), with a clear centre. */
    static void serve() throws Exception {
        // This replaces the handler serveFrames set up in open(), so only loads made after this
        // call get frame colours that depend on their address.
        AppTestSupport.serveFrames(address -> {
            Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            // The colour comes from the address's position in profileFrameUrls, so for example the
            // eighth URL is drawn as frame(7).
            b.eraseColor(frame(Arrays.asList(ImageUrls.profileFrameUrls).indexOf(address)));
            // Writes 100 zero ints as a 10x10 block at (5, 5), which turns the centre transparent,
            // so a frame over the photo lets the photo show through while the 5 px border keeps
            // the frame colour.
            b.setPixels(new int[100], 0, 10, 5, 5, 10, 10);
            return b;
        });
    }

    static int frame(int i) {
        // The red channel carries the index, so for example frame(7) is rgb(7, 50, 200), and
        // frames stay distinct up to index 255.
        return Color.rgb(i, 50, 200);
    }

    /** The pixel view v shows at (x, y). */
    static int px(View v, float x, float y) {
        Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Shifting by (-x, -y) puts the view's pixel at (x, y) onto the bitmap's only pixel (0,
        // 0). Only the view's own drawing is captured, with no parent transforms.
        c.translate(-x, -y);
        v.draw(c);
        return b.getPixel(0, 0);
    }

    static int centre(View v) {
        // Integer division, so for odd sizes this is the pixel just left of and above the true
        // middle.
        return px(v, v.getWidth() / 2, v.getHeight() / 2);
    }

    static Bitmap bitmap(ImageView v) {
        // Throws ClassCastException if the view holds anything other than a BitmapDrawable.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** True when the sticker shows its red delete corner, that is, it is selected. */
    static boolean selected(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int[] p = new int[v.getWidth() * v.getHeight()];
        b.getPixels(p, 0, v.getWidth(), 0, 0, v.getWidth(), v.getHeight());
        // Any pixel of exactly pure red counts, so a sticker image that itself contains pure red
        // would also read as selected.
        return Arrays.stream(p).anyMatch(c -> c == Color.RED);
    }

    /** A finger event at (x, y) of view v, given to the window as the screen gives it. */
    void touch(View v, int action, float x, float y) {
        int[] at = new int[2];
        // Adds the view's offset in the window to the local point and sends the event from the
        // decor view, so hit testing and touch interception run as they would for a real finger.
        v.getLocationInWindow(at);
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0));
    }

    List<StickerView> stickers() {
        // Listed in child order, so index 0 is the first sticker that is still in the layout.
        return findAll(EditingActivity.stickerLayout, StickerView.class);
    }

    @Test
    public void framesListTheProfileFramesAndATapPutsOneOverThePhoto() throws Exception {
        click(a, "Frame");
        assertEquals(View.VISIBLE, a.frameRecycler.getVisibility());
        List<ImageView> rows = findAll(a.frameRecycler, ImageView.class);
        // Each frame URL gets one ImageView, so every row must be laid out in this tall window.
        assertEquals(ImageUrls.profileFrameUrls.length, rows.size());
        for (ImageView row : rows) {
            // Thumbnails come through the F handler from open(), so every row starts in plain
            // blue.
            assertEquals(F, bitmap(row).getPixel(0, 0));
        }
        // Serving index-coloured frames only now means the editor's frame, loaded after the tap,
        // shows which URL it came from.
        serve();
        rows.get(7).performClick();
        idle();
        // (0, 0) lies in the border that serve() leaves uncleared.
        assertEquals(frame(7), bitmap(EditingActivity.frameImageView).getPixel(0, 0));
    }

    @Test
    public void eachOfTheTwentyThreeEffectsFiltersThePhotoAsItsMatrixSays() {
        click(a, "Effect");
        idle();
        List<ImageView> previews = findAll(a.effectRecycler, ImageView.class);
        assertEquals(23, previews.size());
        for (int i = 0; i < 23; i++) {
            // The preview's centre must match P passed through matrix i.
            near(filtered(ImageFilters.MATRICES[i], P), centre(previews.get(i)));
            previews.get(i).performClick();
            // The tapped photo is expected to equal matrix i applied to P, not applied on top of
            // the earlier effects, so each effect starts from the original photo.
            near(filtered(ImageFilters.MATRICES[i], P), centre(EditingActivity.photoView));
        }
    }

    /** Taps the adjust tab, checks its bar is the one shown, and moves it to progress. */
    SeekBar adjust(int tab, int bar, int progress) {
        a.findViewById(tab).performClick();
        SeekBar shown = a.findViewById(bar);
        assertEquals(View.VISIBLE, a.seekBarLayout.getVisibility());
        // Exactly one seek bar may be visible, and it must be this tab's bar.
        assertEquals(List.of(shown), findAll(a.seekBarLayout, SeekBar.class).stream()
                .filter(s -> s.getVisibility() == View.VISIBLE).toList());
        // setProgress calls the bar's change listener, with fromUser false, which is what applies
        // the change.
        shown.setProgress(progress);
        return shown;
    }

    @Test
    public void eachAdjustBarChangesThePhotoAsItsListenerComputes() {
        click(a, "Adjust");
        assertEquals(View.VISIBLE, a.seekToolbar.getVisibility());
        // Brightness 30 scales by 2, contrast 5 by 0.5; saturation 35 is 0.5; warmth 100 adds 58, 29, 14.
        adjust(R.id.btn_bright, R.id.brightness_seekbar, 30);
        // P doubled: (100, 120, 40) becomes (200, 240, 80).
        near(Color.rgb(200, 240, 80), centre(EditingActivity.photoView));
        adjust(R.id.btn_contrast, R.id.contrast_seekbar, 5);
        // Half of P, not of the brightened (200, 240, 80), so contrast starts again from the photo
        // rather than from the earlier result.
        near(Color.rgb(50, 60, 20), centre(EditingActivity.photoView));
        adjust(R.id.btn_saturation, R.id.saturation_seekbar, 35);
        ColorMatrix half = new ColorMatrix();
        half.setSaturation(0.5f);
        // Read from the bitmap centre (30, 20) instead of the view, since only the bitmap is
        // scaled by saturation.
        near(filtered(half.getArray(), P), bitmap(EditingActivity.photoView).getPixel(30, 20));
        SeekBar vignette = adjust(R.id.btn_vignette, R.id.vignette_seekbar, 50);
        int light = bitmap(EditingActivity.photoView).getPixel(0, 0);
        vignette.setProgress(100);
        Bitmap dark = bitmap(EditingActivity.photoView);
        // Bitmap does not override equals, so this checks that the photo view shows the very
        // workingBitmap object.
        assertEquals(a.workingBitmap, dark);
        // The vignette leaves the middle at P, so the earlier saturation change is not kept.
        near(P, dark.getPixel(30, 20));
        // Red at the corner falls as the vignette grows: darker at 100 than at 50, and darker at
        // 50 than the photo.
        assertTrue(Color.red(dark.getPixel(0, 0)) < Color.red(light) && Color.red(light) < Color.red(P));
        adjust(R.id.btn_warmth, R.id.warmth_seekbar, 100);
        // P plus warmth (58, 29, 14): 100+58, 120+29 and 40+14.
        near(Color.rgb(158, 149, 54), bitmap(EditingActivity.photoView).getPixel(30, 20));
        adjust(R.id.btn_fade, R.id.fade_seekbar, 60);
        // Fade 60 gives an image alpha of 120, and the drawn centre pixel's alpha must match
        // within 2.
        assertEquals(120, EditingActivity.photoView.getImageAlpha());
        assertEquals(120, Color.alpha(centre(EditingActivity.photoView)), 2);
    }

    /** Opens the sticker dialog and taps sticker i of its grid. */
    void pickSticker(GridView[] grid, int i) {
        click(a, "Sticker");
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        grid[0] = d.findViewById(R.id.gvStickerlist);
        // grid is a one-element array, so the caller can read the dialog's grid and its adapter
        // afterwards.
        grid[0].performItemClick(grid[0].getChildAt(i), i, i);
        idle();
        assertFalse(d.isShowing());
    }

    @Test
    public void stickersAreListedOnceAddedSelectedAndDeleted() {
        GridView[] grid = new GridView[1];
        pickSticker(grid, 0);
        String dir = "assets://stickerRomantic/rm";
        // Picking from the first grid shows that its adapter lists these four romantic sticker
        // assets in order.
        assertEquals(List.of(dir + "1.webp", dir + "2.webp", dir + "3.webp", dir + "4.webp"),
                ((app.ui.adapters.StickerAdapter) grid[0].getAdapter()).items);
        StickerView first = stickers().get(0);
        assertTrue(selected(first));
        pickSticker(grid, 1);
        List<StickerView> both = stickers();
        assertEquals(2, both.size());
        // Adding a second sticker takes the selection away from the first.
        assertFalse(selected(first));
        assertTrue(selected(both.get(1)));
        // Dragged by its middle, the selected 240 px sticker moves by (100, 100), and so does its delete corner.
        float middle = EditingActivity.stickerLayout.getWidth() / 2f, corner = middle - 120 + 100;
        for (float d : new float[]{0, 50, 100}) {
            // One ACTION_DOWN at the middle, then moves to +50 and +100, so the sticker is
            // dragged, not tapped.
            touch(EditingActivity.stickerLayout, d == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, middle + d, middle + d);
        }
        touch(EditingActivity.stickerLayout, MotionEvent.ACTION_UP, middle + 100, middle + 100);
        // The drag keeps both stickers and their order.
        assertEquals(both, stickers());
        touch(EditingActivity.stickerLayout, MotionEvent.ACTION_DOWN, corner, corner);
        // Touching the moved delete corner removes only the second sticker.
        assertEquals(List.of(first), stickers());
        // The activity's own stickerViews list drops it too.
        assertEquals(List.of(first), a.stickerViews);
    }

    /** The Text tool, then TextActivity's answer. */
    void text(int result, Intent data) {
        click(a, "Text");
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), started.intent.getComponent().getClassName());
        // 444 is the request code the editor must use, and receiveResult delivers to
        // onActivityResult only when the code matches.
        assertEquals(444, started.requestCode);
        shadowOf(a).receiveResult(started.intent, result, data);
        idle();
    }

    @Test
    public void addTextMakesAStickerOfTheSavedPngOnly() throws Exception {
        // An empty file cannot be decoded as an image.
        File junk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "junk.png");
        new FileOutputStream(junk).close();
        // Four bad answers: an empty file, a missing path, no text_path extra, and a good PNG sent
        // with RESULT_CANCELED. None of them may add a sticker.
        text(Activity.RESULT_OK, new Intent().putExtra("text_path", junk.getPath()));
        text(Activity.RESULT_OK, new Intent().putExtra("text_path", "/no/such.png"));
        text(Activity.RESULT_OK, new Intent());
        text(Activity.RESULT_CANCELED, new Intent().putExtra("text_path", png(T)));
        assertEquals(0, stickers().size());
        text(Activity.RESULT_OK, new Intent().putExtra("text_path", png(T)));
        assertEquals(1, stickers().size());
        assertTrue(selected(stickers().get(0)));
    }

    @Test
    public void rotateAddsNinetyFlipAlternatesAndDraggingMovesThePhoto() {
        click(a, "Rotate");
        // Each Rotate adds 90 degrees to the rotation.
        assertEquals(90, EditingActivity.photoView.getRotation(), 0);
        click(a, "Rotate");
        assertEquals(180, EditingActivity.photoView.getRotation(), 0);
        // Flip mirrors (a turn about the vertical axis) and keeps the rotation.
        for (int r : new int[]{180, 360, 180}) {
            click(a, "Flip");
            assertEquals(r, EditingActivity.photoView.getRotationY(), 0);
            assertEquals(180, EditingActivity.photoView.getRotation(), 0);
        }
        // The drag from (600, 600) to (650, 630) in editLayout must move the photo by the same
        // (50, 30).
        touch(a.editLayout, MotionEvent.ACTION_DOWN, 600, 600);
        touch(a.editLayout, MotionEvent.ACTION_MOVE, 650, 630);
        touch(a.editLayout, MotionEvent.ACTION_UP, 650, 630);
        assertEquals(50, EditingActivity.photoView.getTranslationX(), 0.5);
        assertEquals(30, EditingActivity.photoView.getTranslationY(), 0.5);
    }

    @Test
    public void saveWritesTheEditAreaAndTheShareScreenShowsIt() throws Exception {
        // serve must run before the frame tap, so the saved frame carries frame(2).
        serve();
        click(a, "Frame");
        findAll(a.frameRecycler, ImageView.class).get(2).performClick();
        text(Activity.RESULT_OK, new Intent().putExtra("text_path", png(T)));
        click(a, "Save");
        // The progress layout shows before idle(), so the save finishes only after background work
        // and looper turns.
        assertEquals(View.VISIBLE, a.progressLayout.getVisibility());
        idle();
        // The picture is written to the VS folder in external storage, and exactly one file is
        // expected.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "VS").listFiles();
        assertEquals(1, saved.length);
        assertEquals(Set.of(saved[0].getPath()), ShadowMediaScannerConnection.getSavedPaths());
        // The name is diwali_photo_ followed by eight digits, an underscore, six digits, and .png.
        assertTrue(saved[0].getName().matches("diwali_photo_\\d{8}_\\d{6}\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        int w = a.editLayout.getWidth();
        // The PNG is the edit area at its laid-out width.
        assertEquals(w, png.getWidth());
        // (10, 10) falls in the frame's border, which is not cleared.
        assertEquals(frame(2), png.getPixel(10, 10));
        // The photo shows through the frame's clear centre at (w/2, w/3).
        assertEquals(P, png.getPixel(w / 2, w / 3));
        // The text sticker of colour T sits at the middle.
        assertEquals(T, png.getPixel(w / 2, w / 2));
        // The sticker's red selection corner must not appear in the saved picture.
        assertFalse(png.getPixel(w / 2 - 20, w / 2 - 5) == Color.RED);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivvity.class.getName(), share.getComponent().getClassName());
        assertTrue(a.isFinishing());
        ShareActivvity shown = Robolectric.buildActivity(ShareActivvity.class, share).setup().get();
        // sameAs compares the pixels, so the share screen must show exactly the saved picture.
        assertTrue(png.sameAs(bitmap(shown.imageView)));
    }
}
