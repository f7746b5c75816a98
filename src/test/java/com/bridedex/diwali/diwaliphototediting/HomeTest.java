/*
 * Robolectric tests for launch and the home screen: the splash delay, the permission request,
 * picking a gallery photo into either editor, and home's other buttons. The gallery is
 * AppTestSupport.Gallery, registered for the "media" authority. NoPath replaces it to test a photo
 * that comes with no file path, which must then be read by opening the content address. tearDown
 * clears Picasso and the ImageLoader so later tests start clean.
 */
package com.bridedex.diwali.diwaliphototediting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bridedex.diwali.diwaliphototediting.Activity.*;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Jobs 1-3: the splash, home's permission request, and home's buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @After
    public void tearDown() throws Exception {
        AppTestSupport.resetPicasso();
        // Some tests here, such as the splash test, may never set up the ImageLoader, so it is
        // destroyed only if something initialised it.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /** Job 1: the launcher activity opens home after 3 s, not before, and closes itself. */
    @Test
    public void splashOpensHomeAfterThreeSeconds() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        // The manifest's launch intent must resolve to SplashScreen.
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        long start = SystemClock.uptimeMillis();
        SplashScreen s = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // setup() may already advance the clock, so this idles only the time left until 2999 ms
        // after start. For example, if setup took 100 ms, it idles 2899 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(s).getNextStartedActivity());
        // One more millisecond reaches 3000 ms, and MainActivity must start at exactly that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    /** Job 2: one request, code 7, for just the permissions not yet granted; none when all are. */
    @Test
    public void homeAsksOnceForMissingPermissions() {
        String w = Manifest.permission.WRITE_EXTERNAL_STORAGE, c = Manifest.permission.CAMERA, r = Manifest.permission.READ_EXTERNAL_STORAGE;
        ShadowActivity.PermissionsRequest p = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission();
        assertEquals(7, p.requestCode);
        // With nothing granted, all three permissions are asked for in this order.
        assertArrayEquals(new String[]{w, c, r}, p.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(c);
        p = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission();
        // After CAMERA is granted, a new home asks only for the other two, in the same order.
        assertArrayEquals(new String[]{w, r}, p.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(w, r);
        // Once all three are granted, a new home makes no request at all.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());
    }

    /** Job 3: a photo picked from the gallery opens the editor of the button, showing that photo. */
    @Test
    public void pickedPhotoOpensEditorShowingIt() throws Exception {
        for (String b : new String[]{"Photo", "Landscape"}) {
            // pickInto installs a new frame handler and gallery on each pass, so the two editors
            // do not share state.
            Activity e = AppTestSupport.pickInto(b, Color.RED, Color.BLUE);
            boolean photo = b.equals("Photo");
            assertEquals(photo ? EditingActivity.class : LandScapeFrameActivity.class, e.getClass());
            ImageView v = e.findViewById(photo ? R.id.imageView : R.id.land_imageView);
            Bitmap shown = ((BitmapDrawable) v.getDrawable()).getBitmap();
            // Width 60 means the editor shows the picked bitmap at its own size, unscaled.
            assertEquals(60, shown.getWidth());
            assertEquals(Color.RED, shown.getPixel(30, 20));
        }
    }

    /** Gives the picked photo with no file path: no cursor, or one with no DATA column. */
    public static class NoPath extends AppTestSupport.Gallery {
        /**
         * Chooses, for each pass, whether query returns null or a cursor with only an _id column.
         */
        static boolean cursor;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor found = new MatrixCursor(new String[]{"_id"});
            found.addRow(new Object[]{1});
            // openFile is inherited, so the picked file can still be opened even though it never
            // gets a path.
            return cursor ? found : null;
        }
    }

    /** Job 3: a photo that comes with no file path is read through the provider and opens the editor. */
    @Test
    public void pickedPhotoWithNoPathIsReadThroughTheProvider() throws Exception {
        Uri photo = AppTestSupport.galleryPhoto(60, 40, Color.RED);
        // This registration comes after the one inside galleryPhoto for the same authority, so
        // queries reach NoPath while Gallery.picked stays set for openFile.
        Robolectric.setupContentProvider(NoPath.class, "media");
        MainActivity h = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (boolean cursor : new boolean[]{false, true}) {
            NoPath.cursor = cursor;
            // Cleared on each pass, so the check below reads only this pass's decode.
            MainActivity.selectedBitmap = null;
            AppTestSupport.click(h, "Photo");
            Intent pick = shadowOf(h).getNextStartedActivityForResult().intent;
            shadowOf(h).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
            assertEquals(EditingActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
            // The red centre shows the photo was read through the provider's openFile.
            assertEquals(Color.RED, MainActivity.selectedBitmap.getPixel(30, 20));
        }
    }

    /** Job 3: each home button starts its intent; back closes home. */
    @Test
    public void homeButtonsStartTheirIntents() {
        MainActivity h = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity s = shadowOf(h);
        for (String b : new String[]{"Photo", "Landscape"}) {
            AppTestSupport.click(h, b);
            Intent p = s.getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, p.getAction());
            // Both pick buttons ask to pick from external images.
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, p.getData());
        }
        AppTestSupport.click(h, "Albums");
        assertEquals(SaveImgActivity.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.click(h, "More");
        Intent i = s.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // More opens a store developer page.
        assertTrue(i.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        AppTestSupport.click(h, "Rate");
        // Rate opens the app's store page over http, with the package name as id.
        assertEquals("http://play.google.com/store/apps/details?id=" + h.getPackageName(), s.getNextStartedActivity().getDataString());
        AppTestSupport.click(h, "Share");
        i = s.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("text/plain", i.getType());
        // Share sends plain text that contains the app's store link.
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
        h.onBackPressed();
        // Back finishes home.
        assertTrue(h.isFinishing());
    }
}
