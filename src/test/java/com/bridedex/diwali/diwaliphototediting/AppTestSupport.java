package com.bridedex.diwali.diwaliphototediting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;

/** What the tests share: the gallery, served frame pictures, looper idling and view lookups. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Stands for the gallery: answers the DATA column with the picked file's path and opens that file. */
    public static class Gallery extends ContentProvider {
        public static File picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked.getAbsolutePath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Writes a PNG of one colour, registers the gallery for it and returns its content address. */
    public static Uri galleryPhoto(int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.picked = file;
        Robolectric.setupContentProvider(Gallery.class, "media");
        return Uri.parse("content://media/external/images/media/1");
    }

    /**
     * The user's way into an editor: home, the "Photo" or "Landscape" button, the gallery's pick of a photo of one
     * colour. Frames are served in frameColor. Returns the editor that home opened.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T pickInto(String button, int photoColor, int frameColor) throws Exception {
        serveFrames(frameColor);
        Uri photo = galleryPhoto(60, 40, photoColor);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, button);
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = shadowOf(home).getNextStartedActivity();
        T opened = Robolectric.buildActivity((Class<T>) Class.forName(editor.getComponent().getClassName()), editor).setup().get();
        idle();
        return opened;
    }

    /** Clicks the view that shows this text (ignoring case), as a user taps a labelled button. */
    public static void click(Activity activity, String text) {
        for (TextView view : findAll(activity.getWindow().getDecorView(), TextView.class)) {
            if (view.getText().toString().equalsIgnoreCase(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Gives Picasso a handler that serves a picture of one colour for every web address. */
    public static void serveFrames(int color) throws Exception {
        final Bitmap frame = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        serveFrames(address -> frame);
    }

    /** Gives Picasso, afresh, a handler that serves the picture made for each web address. */
    public static void serveFrames(final Function<String, Bitmap> picture) throws Exception {
        resetPicasso();
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .addRequestHandler(new RequestHandler() {
                    @Override
                    public boolean canHandleRequest(Request data) {
                        return data.uri.getScheme().startsWith("http");
                    }

                    @Override
                    public Result load(Request request, int networkPolicy) {
                        return new Result(picture.apply(request.uri.toString()), Picasso.LoadedFrom.NETWORK);
                    }
                }).build());
    }

    /** A PNG of one colour in the app's files, as TextActivity saves the text; returns its path. */
    public static String png(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "text.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Colour c through a 4x5 colour matrix, each channel clamped to 0..255. */
    public static int filtered(float[] m, int c) {
        int[] in = {Color.red(c), Color.green(c), Color.blue(c), Color.alpha(c)}, out = new int[4];
        for (int r = 0; r < 4; r++) {
            float v = m[r * 5 + 4];
            for (int k = 0; k < 4; k++) {
                v += m[r * 5 + k] * in[k];
            }
            out[r] = Math.round(Math.max(0, Math.min(255, v)));
        }
        return Color.argb(out[3], out[0], out[1], out[2]);
    }

    /** Each channel of actual (alpha too) within 2 of expected's. */
    public static void near(int expected, int actual) {
        for (int s = 0; s < 32; s += 8) {
            Assert.assertEquals(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                    expected >>> s & 255, actual >>> s & 255, 2);
        }
    }

    /** Drops Picasso's singleton, so the next test starts afresh. */
    public static void resetPicasso() throws Exception {
        Field field = Picasso.class.getDeclaredField("singleton");
        field.setAccessible(true);
        Picasso old = (Picasso) field.get(null);
        field.set(null, null);
        if (old != null) {
            old.shutdown();
        }
    }

    /**
     * Lets background tasks finish and the main looper run what they post (Picasso's batches included): at least
     * 40 rounds, and more while an AsyncTask still runs, as on a loaded machine.
     */
    public static void idle() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 400 && (i < 40 || tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Every view under root of the given type, in drawing order. */
    public static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(findAll(group.getChildAt(i), type));
            }
        }
        return found;
    }
}
