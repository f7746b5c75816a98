/*
 * Drives the album screen (SaveImgActivity) and the saved-photo screen (ViewsaveImgActivity) under
 * Robolectric, starting from MainActivity's "Albums" entry. Each test first writes green 30x20
 * PNGs with chosen modification times into the VS folder of external storage. It then opens the
 * album with album() or the first photo with view() and checks the list, intents, toasts and
 * dialogs. Robolectric only records started activities, so each helper builds the next activity
 * from the intent the previous one recorded.
 */
package com.bridedex.diwali.diwaliphototediting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridedex.diwali.diwaliphototediting.Activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 4 and 5: the album of saved photos and the saved-photo view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {

    /** Job 4: the saved photos, newest first, without the other file; a tap opens the view with path and name. */
    @Test
    public void albumListsSavedPhotosNewestFirst() throws Exception {
        // Modification times of 1e12 and 2e12 ms make the second file the newer one, so it must be
        // listed first.
        File older = save("diwali_photo_1.png", 1000000000000L), newer = save("diwali_photo_2.png", 2000000000000L);
        // This file has the newest time of all yet must not appear, so the album is not simply
        // every file in the folder.
        save("other.png", 3000000000000L);
        SaveImgActivity a = album();
        List<String> names = new ArrayList<>();
        // TextViews come back in adapter order, giving the names as listed.
        for (TextView t : AppTestSupport.findAll(a.statusRecyclerView, TextView.class)) {
            names.add(t.getText().toString());
        }
        assertEquals(Arrays.asList(newer.getName(), older.getName()), names);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Index 1 is the older photo, because the list is newest first.
        AppTestSupport.findAll(a.statusRecyclerView, ImageView.class).get(1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewsaveImgActivity.class.getName(), i.getComponent().getClassName());
        // The view screen receives the full path as "pathlink" and the file name as "pathname".
        assertEquals(older.getPath(), i.getStringExtra("pathlink"));
        assertEquals(older.getName(), i.getStringExtra("pathname"));
    }

    /** Job 4: a folder with no saved photo (only another file) shows nothing and its toast. */
    @Test
    public void albumWithoutSavedPhotoToasts() throws Exception {
        save("other.png", 1000000000000L);
        // Only the non-matching file exists, so the list is empty and the toast shows.
        assertTrue(album().statusItems.isEmpty());
        assertEquals("!! Please Create Status First !!", ShadowToast.getTextOfLatestToast());
    }

    /** Job 5: the picture and its name; a tap zooms it; back returns to the album. */
    @Test
    public void savedPhotoShowsZoomsAndGoesBack() throws Exception {
        File f = save("diwali_photo_1.png", 1000000000000L);
        ViewsaveImgActivity v = view();
        // txt_videopath shows the file name, not the path.
        assertEquals(f.getName(), ((TextView) v.findViewById(R.id.txt_videopath)).getText().toString());
        ImageView img = v.findViewById(R.id.img_view);
        Bitmap shown = ((BitmapDrawable) img.getDrawable()).getBitmap();
        // A width of 30 shows the saved file is displayed at its own size; pixel (15, 10) falls
        // inside the green fill.
        assertEquals(30, shown.getWidth());
        assertEquals(Color.GREEN, shown.getPixel(15, 10));
        // No animation is set until the picture is tapped.
        assertNull(img.getAnimation());
        img.performClick();
        assertTrue(img.getAnimation() instanceof ScaleAnimation);
        // Back starts the album again and finishes this screen.
        v.onBackPressed();
        assertEquals(SaveImgActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        assertTrue(v.isFinishing());
    }

    /** Job 5: each share button sends the image to its app (any app for the last); a missing app gives a toast. */
    @Test
    public void sharesSendTheImageOrToastWhenAppMissing() throws Exception {
        save("diwali_photo_1.png", 1000000000000L);
        ViewsaveImgActivity v = view();
        // With checkActivities on, starting an activity that nothing resolves fails, so each of
        // the four buttons falls back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        int[] ids = {R.id.img_wtsapp, R.id.img_insta, R.id.img_fb, R.id.img_more_share};
        // The expected package for each button. Null for the last means no package is set, so any
        // app may take it.
        String[] apps = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", null};
        for (int id : ids) {
            v.findViewById(id).performClick();
        }
        // One toast per button.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Not any app to handle this action", ShadowToast.getTextOfLatestToast());
        ShadowPackageManager pm = shadowOf(v.getPackageManager());
        // Registers each expected package plus one more with a send filter for images, so every
        // share intent now resolves.
        for (String app : new String[]{"com.whatsapp", "com.instagram.android", "com.facebook.katana", "any.app"}) {
            ComponentName c = new ComponentName(app, app + ".Share");
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            // Implicit intents started as activities only match filters with the default category.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addActivityIfNotPresent(c);
            pm.addIntentFilterForActivity(c, filter);
        }
        for (int k = 0; k < ids.length; k++) {
            v.findViewById(ids[k]).performClick();
            Intent i = shadowOf(v).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, i.getAction());
            assertEquals(apps[k], i.getPackage());
            assertEquals("image/*", i.getType());
            // The image is shared through a content URI, not a file path.
            assertEquals("content", ((android.net.Uri) i.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        }
        // Still 4: none of the second round of clicks toasts.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    /** Job 5: delete asks; cancel keeps the file; Delete removes it, toasts, back to the album; a failed one toasts. */
    @Test
    public void deleteAsksThenRemovesTheFile() throws Exception {
        File f = save("diwali_photo_1.png", 1000000000000L);
        ViewsaveImgActivity v = view();
        // The negative button closes the dialog and keeps the file without any toast.
        AlertDialog d = answer(v, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Do you want to Delete", shadowOf(d).getMessage().toString());
        assertFalse(d.isShowing());
        assertTrue(f.exists());
        assertNull(ShadowToast.getTextOfLatestToast());
        answer(v, AlertDialog.BUTTON_POSITIVE);
        assertFalse(f.exists());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(SaveImgActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        // The file is already gone, so this second delete reports failure.
        answer(v, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Not Delete", ShadowToast.getTextOfLatestToast());
    }

    /** Taps delete and the given dialog button; returns the dialog. */
    private static AlertDialog answer(ViewsaveImgActivity v, int button) {
        v.findViewById(R.id.btn_delete).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(button).performClick();
        // Runs work posted to the main looper so the dialog's effects are visible before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /** Writes a green 30x20 PNG of this age into the folder the savers write to. */
    private static File save(String name, long time) throws Exception {
        // The VS folder under external storage, created if missing.
        File f = new File(Environment.getExternalStorageDirectory(), "VS/" + name);
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The ordering test needs these times, so failing to set one fails the test.
        assertTrue(f.setLastModified(time));
        return f;
    }

    /** Home, then "Albums": the album home opened. */
    private static SaveImgActivity album() {
        // setup() takes the activity through create, start and resume.
        MainActivity h = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(h, "Albums");
        return Robolectric.buildActivity(SaveImgActivity.class, shadowOf(h).getNextStartedActivity()).setup().get();
    }

    /** The album's first photo, tapped: the view it opened. */
    private static ViewsaveImgActivity view() {
        SaveImgActivity a = album();
        // The first image is the newest photo.
        AppTestSupport.findAll(a.statusRecyclerView, ImageView.class).get(0).performClick();
        return Robolectric.buildActivity(ViewsaveImgActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }
}
