/*
 * Tests the share screen as reached by saving from either editor. `saveFrom` goes home, opens the
 * editor with a red photo and blue frames, presses its save tool, and builds the share screen from
 * the intent the editor started. It then clears that screen's started queue and registers `Store`
 * as the `media` provider, so pictures the share buttons insert are written to SHARED. The tests
 * check the shown image against the saved file, the send intents or toasts of the four share
 * buttons, the delete confirmation, and where back leads. After each test Picasso and the
 * ImageLoader singleton are reset.
 */
package com.bridedex.diwali.diwaliphototediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.animation.ScaleAnimation;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.ShareActivvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivvityTest {
    /**
     * Three buttons for named apps, then the general share button.
     */
    static final int[] SHARE_IDS = {R.id.img_wtsapp, R.id.img_insta, R.id.img_fb, R.id.img_more_share};
    static final File SHARED = new File(System.getProperty("java.io.tmpdir"), "share-test.jpg");

    /** Stands for the media store (Robolectric has none): every inserted picture goes to SHARED. */
    public static class Store extends AppTestSupport.Gallery {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert gets id 9 under the given table, which is why the photo test expects
            // `.../images/media/9`.
            return Uri.withAppendedPath(uri, "9");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Any uri opens SHARED in the requested mode, so whatever the share screen writes
            // through the inserted uri lands in one known file.
            return ParcelFileDescriptor.open(SHARED, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.resetPicasso();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
    }

    /** Home, the editor behind that button, its save tool, then the share screen the editor started. */
    static ShareActivvity saveFrom(String button, int saveId) throws Exception {
        // Red photo and blue frame colour; the tests only compare with the saved file, not with
        // these colours.
        Activity editor = AppTestSupport.pickInto(button, Color.RED, Color.BLUE);
        editor.findViewById(saveId).performClick();
        AppTestSupport.idle();
        Intent started = shadowOf(editor).getNextStartedActivity();
        ShareActivvity share = Robolectric.buildActivity(ShareActivvity.class, started).setup().get();
        // Drops anything started while the share screen was being set up, so the tests' next
        // started activity is the one a click causes.
        shadowOf(share).clearNextStartedActivities();
        // Registered after the share screen exists, under the media store's authority, before any
        // share click runs.
        Robolectric.setupContentProvider(Store.class, "media");
        return share;
    }

    static Bitmap shown(ShareActivvity share, File saved) {
        Bitmap bitmap = ((BitmapDrawable) share.imageView.getDrawable()).getBitmap();
        // The drawable's pixels must equal the decoded file at `saved`.
        assertTrue(bitmap.sameAs(BitmapFactory.decodeFile(saved.getPath())));
        return bitmap;
    }

    static void assertStarted(ShareActivvity share, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        // Every navigation off this screen also finishes it.
        assertTrue(share.isFinishing());
    }

    @Test
    public void photoSaveIsShownSentToEachAppAndBackReturnsToItsEditor() throws Exception {
        ShareActivvity share = saveFrom("Photo", R.id.btn_saveimg);
        Bitmap image = shown(share, EditingActivity.savedImageFile);
        String[] apps = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", null};
        for (int i = 0; i < 4; i++) {
            // Deleted first, so the width read below comes from the file this click wrote.
            SHARED.delete();
            share.findViewById(SHARE_IDS[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            // The last button sends with no package, leaving the choice to the system.
            assertEquals(apps[i], sent.getPackage());
            assertEquals("content://media/external/images/media/9", sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
            assertEquals(image.getWidth(), BitmapFactory.decodeFile(SHARED.getPath()).getWidth());
        }
        // Robolectric starts every intent by default, so no "no app" toast appears here.
        assertEquals(0, ShadowToast.shownToastCount());
        share.findViewById(R.id.img_back_beuty).performClick();
        assertStarted(share, EditingActivity.class);
    }

    @Test
    public void landscapeSaveIsShownZoomsToastsMissingAppsAndBackReturnsToItsEditor() throws Exception {
        ShareActivvity share = saveFrom("Landscape", R.id.lbtn_saveimg);
        shown(share, LandScapeFrameActivity.savedImageFile);
        share.imageView.performClick();
        // Tapping the picture starts a zoom animation on it.
        assertTrue(share.imageView.getAnimation() instanceof ScaleAnimation);
        // Robolectric starts anything unless told to check: then an intent no app takes throws ActivityNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 0; i < 4; i++) {
            share.findViewById(SHARE_IDS[i]).performClick();
            assertEquals(i + 1, ShadowToast.shownToastCount());
            // Each of the four buttons shows the same toast when no app takes its intent.
            assertEquals("Not any app to handle this action", ShadowToast.getTextOfLatestToast());
        }
        // Nothing was started by any of the four clicks.
        assertNull(shadowOf(share).getNextStartedActivity());
        share.findViewById(R.id.img_back_beuty).performClick();
        // Back returns to the editor that made the file, here the landscape editor.
        assertStarted(share, LandScapeFrameActivity.class);
    }

    static AlertDialog confirmDelete(ShareActivvity share, int button) {
        share.findViewById(R.id.btn_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Delete", shadowOf(dialog).getMessage().toString());
        // Presses the chosen dialog button, then idles so its handler runs before the checks.
        dialog.getButton(button).performClick();
        AppTestSupport.idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void deleteAsksThenRemovesTheSavedFileAndGoesHome() throws Exception {
        ShareActivvity share = saveFrom("Photo", R.id.btn_saveimg);
        File saved = EditingActivity.savedImageFile;
        // The negative button keeps both the file and the screen.
        confirmDelete(share, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(saved.exists());
        assertFalse(share.isFinishing());
        // The positive button deletes the file, shows a toast and goes home.
        confirmDelete(share, AlertDialog.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertStarted(share, MainActivity.class);
    }

    @Test
    public void aFileThatCannotBeDeletedStaysAndSystemBackGoesHome() throws Exception {
        ShareActivvity share = saveFrom("Landscape", R.id.lbtn_saveimg);
        File saved = LandScapeFrameActivity.savedImageFile;
        // Tests run as root, which may delete read-only files: a folder with a file in it cannot be deleted.
        saved.delete();
        // A folder of the same name that holds a file makes the delete fail, so the "Not Delete"
        // branch runs.
        new File(saved, "kept").mkdirs();
        confirmDelete(share, AlertDialog.BUTTON_POSITIVE);
        assertTrue(saved.exists());
        assertEquals("Not Delete", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
        // System back goes home, unlike the screen's back button, which reopens the editor.
        share.onBackPressed();
        assertStarted(share, MainActivity.class);
    }
}
