/*
 * Tests the text screen, built straight from an intent. `start` optionally grants both storage
 * permissions before building it; the screen then opens a text dialog that `enter` fills through
 * the newest dialog. Helpers tap views and then idle 300 ms of fake time, pick swatches by
 * position, collect fully opaque colours, fingerprint typefaces, and sample the text paint's
 * gradient ends. The tests cover the permission flow, the text dialogs, fonts and styles, colours
 * and gradients, shadow, size and opacity bars, and what Save and back return.
 */
package com.bridedex.diwali.diwaliphototediting;

import static com.bridedex.diwali.diwaliphototediting.AppTestSupport.findAll;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridedex.diwali.diwaliphototediting.Activity.TextActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Job 7: the text screen, started for a result as the editors start it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {
    static final String W = "android.permission.WRITE_EXTERNAL_STORAGE", RD = "android.permission.READ_EXTERNAL_STORAGE";
    /**
     * Reassigned by each `start`, so one test may open several screens in turn.
     */
    TextActivity a;

    @After
    public void tearDown() {
        ImageLoader.getInstance().destroy();
    }

    private void start(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // Unless granted here, the screen's permission checks find both storage permissions
        // denied.
        if (granted) shadowOf(app).grantPermissions(W, RD);
        a = Robolectric.buildActivity(TextActivity.class, new Intent(app, TextActivity.class)).setup().get();
        idle();
    }

    private static void idle() {
        // Advances the clock by 300 ms, so posts delayed up to that long also run, not just those
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Types into the open text dialog and presses the given button. */
    private Dialog enter(String text, int button) {
        // The newest dialog is either the one shown when the screen opens or the one a tool
        // opened.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_txt)).setText(text);
        d.findViewById(button).performClick();
        idle();
        return d;
    }

    private void swatch(int recycler, int i) {
        // Position i is the colour's place in the gallery; the tests use 2 for red, 3 for green
        // and 4 for blue.
        findAll(a.findViewById(recycler), ImageView.class).get(i).performClick();
        idle();
    }

    /** Colours of the fully opaque pixels of the view as drawn. */
    private static Set<Integer> opaque(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return opaque(b);
    }

    private static Set<Integer> opaque(Bitmap b) {
        Set<Integer> px = new HashSet<>();
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (Color.alpha(b.getPixel(x, y)) == 255) px.add(b.getPixel(x, y));
        return px;
    }

    /** Width and ink bounds of a sample in this typeface: tells the fonts apart. */
    private static String shape(Typeface t) {
        Paint p = new Paint();
        p.setTextSize(50);
        p.setTypeface(t);
        Rect r = new Rect();
        p.getTextBounds("Abgh", 0, 4, r);
        // Width plus ink bounds of "Abgh" at size 50 covers capital, ascender and descender, so
        // different fonts give different strings.
        return p.measureText("Abgh") + r.toShortString();
    }

    /** The colours the text's paint gives at its top and bottom. */
    private int[] ends() {
        Bitmap b = Bitmap.createBitmap(1, 200, Bitmap.Config.ARGB_8888);
        // Fills the 1x200 bitmap with a copy of the text paint, shader included. With a
        // top-to-bottom gradient, the first and last rows give its two ends. The copy leaves the
        // view's own paint unchanged.
        new Canvas(b).drawPaint(new Paint(a.textView.getPaint()));
        return new int[]{b.getPixel(0, 0), b.getPixel(0, 199)};
    }

    @Test
    public void withoutStorageAClickAsksForItThenExplains() {
        start(false);
        // Entering text needs no permission; the storage check comes with the tools and Save.
        enter("Hi", R.id.txt_ok);
        tap(R.id.imgSave);
        // Without permission, Save asks for it instead of finishing.
        assertFalse(a.isFinishing());
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(121, asked.requestCode);
        assertArrayEquals(new String[]{W, RD}, asked.requestedPermissions);
        // Consumes the permission screen from the queue, so the later check finds only the
        // settings intent.
        shadowOf(a).getNextStartedActivityForResult(); // the system's permission screen

        // refused: the next click shows the explanation; Allow opens this app's settings for a result
        tap(R.id.llFont);
        // While permission is refused, the font panel stays hidden and an explanation dialog shows
        // instead.
        assertEquals(View.GONE, a.fontLayout.getVisibility());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(121, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + a.getPackageName(), settings.intent.getDataString());
        // Coming back from settings, even cancelled, leaves the explanation closed.
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertFalse(d.isShowing());

        // Deny closes it and opens nothing
        tap(R.id.llFont);
        d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        // when the system asks for a rationale, the write permission is asked again
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(W, true);
        tap(R.id.llFont);
        // With a rationale due, only the write permission is asked again, and the panel still
        // stays hidden.
        assertArrayEquals(new String[]{W}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals(View.GONE, a.fontLayout.getVisibility());
    }

    @Test
    public void textDialogSetsTheTextAndCancelOfTheFirstLeaves() {
        start(true);
        Dialog first = enter("", R.id.txt_ok);
        // Empty text only toasts; the dialog stays open.
        assertEquals("Please Enter Text..", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isShowing());
        enter("Diwali", R.id.txt_ok);
        assertFalse(first.isShowing());
        assertEquals("Diwali", a.textView.getText().toString());

        // the "Text" tool: the same rules, and its cancel only closes it
        tap(R.id.llAddText);
        // Clears toasts so the check below can only pass on the new dialog's toast.
        ShadowToast.reset();
        Dialog tool = enter("", R.id.txt_ok);
        // The Text tool opens a dialog of its own, not the first one again.
        assertNotSame(first, tool);
        assertEquals("Please Enter Text..", ShadowToast.getTextOfLatestToast());
        assertTrue(tool.isShowing());
        enter("Happy", R.id.txt_ok);
        assertFalse(tool.isShowing());
        assertEquals("Happy", a.textView.getText().toString());
        tap(R.id.llAddText);
        // Cancelling the tool's dialog closes it and keeps both the text and the screen.
        assertFalse(enter("x", R.id.txt_cancel).isShowing());
        assertEquals("Happy", a.textView.getText().toString());
        assertFalse(a.isFinishing());

        // tapping the text opens the first dialog again; its cancel leaves the screen
        a.textView.performClick();
        idle();
        enter("", R.id.txt_cancel);
        // The first dialog's cancel finishes the screen, whereas the tool's cancel does not.
        assertTrue(a.isFinishing());
    }

    @Test
    public void fontListShowsEachFontAndStylesApply() {
        start(true);
        enter("Hi", R.id.txt_ok);
        tap(R.id.llFont);
        assertEquals(View.VISIBLE, a.fontLayout.getVisibility());
        // Each entry is a file name under `fonts/` in the assets.
        String[] fonts = a.getResources().getStringArray(R.array.FontFamily);
        List<TextView> rows = findAll(a.fontRecycler, TextView.class);
        assertEquals(fonts.length, rows.size());
        HashSet<String> shapes = new HashSet<>();
        for (int i = 0; i < fonts.length; i++) {
            String s = shape(Typeface.createFromAsset(a.getAssets(), "fonts/" + fonts[i]));
            shapes.add(s);
            // Each row is drawn in its own font, and tapping the row puts that font on the text.
            assertEquals(s, shape(rows.get(i).getTypeface()));
            rows.get(i).performClick();
            assertEquals(s, shape(a.textView.getTypeface()));
        }
        // All fingerprints differ, so the loop cannot pass with one font used everywhere.
        assertEquals(fonts.length, shapes.size());

        tap(R.id.llTextBoldNormal);
        assertEquals(View.GONE, a.fontLayout.getVisibility());
        // The style panel replaces the font panel.
        assertEquals(View.VISIBLE, a.normalBoldLayout.getVisibility());
        int[] ids = {R.id.tvBold, R.id.tvItalic, R.id.tvBItalic, R.id.tvNormal};
        int[] styles = {Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC, Typeface.NORMAL};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            assertEquals(styles[i], a.textView.getTypeface().getStyle());
        }
        // After the style taps, the text's face matches `fonts/arial.ttf`, not the last font
        // picked from the list.
        assertEquals(shape(Typeface.createFromAsset(a.getAssets(), "fonts/arial.ttf")), shape(a.textView.getTypeface()));
    }

    @Test
    public void colourGalleryFillsOneColourOrTwoColourGradient() {
        start(true);
        enter("HI", R.id.txt_ok);
        tap(R.id.btn_textColor);
        assertEquals(View.VISIBLE, a.colorMultiLayout.getVisibility());
        // Amber is the second gradient colour before any is picked.
        int red = Color.RED, green = Color.GREEN, blue = Color.BLUE, amber = Color.parseColor("#FFC107");
        swatch(R.id.recyclerViewColorGallery, 2);
        // Only red appears among the fully opaque pixels, so the text is filled in one colour.
        assertEquals(Collections.singleton(red), opaque(a.textView));
        // colour 2 does nothing while the gradient box is unticked: the tap still fills the text
        tap(R.id.btn_multiColor);
        swatch(R.id.recyclerViewColorGallery, 3);
        assertEquals(Collections.singleton(green), opaque(a.textView));

        a.colorCheckBox.performClick();
        // Ticking the box builds a gradient from colour 1 (green) to the default amber.
        assertArrayEquals(new int[]{green, amber}, ends());
        assertTrue(opaque(a.textView).contains(amber));
        tap(R.id.btn_multiColor);
        swatch(R.id.recyclerViewColorGallery, 4);
        // In multi-colour mode a swatch sets the gradient's second end.
        assertArrayEquals(new int[]{green, blue}, ends());
        tap(R.id.btn_singleColor);
        swatch(R.id.recyclerViewColorGallery, 2);
        // In single-colour mode a swatch sets the first end and keeps the gradient.
        assertArrayEquals(new int[]{red, blue}, ends());

        a.colorCheckBox.performClick();
        // Unticking returns the text to the plain colour 1, now red.
        assertEquals(Collections.singleton(red), opaque(a.textView));
    }

    @Test
    public void shadowSizeAndOpacityBars() {
        start(true);
        enter("Hi", R.id.txt_ok);
        tap(R.id.llShadowColor);
        assertEquals(View.VISIBLE, a.textStyleLayout.getVisibility());
        // The shadow has its own gallery; position 2 is red, as in the text gallery.
        swatch(R.id.recyclerViewShadowcolorGallery, 2);
        assertEquals(Color.RED, a.textView.getShadowColor());
        a.shadowXYSeekBar.setProgress(100);
        a.shadowRadiusSeekBar.setProgress(52);
        assertEquals(10f, a.textView.getShadowDx(), 0);
        assertEquals(10f, a.textView.getShadowDy(), 0);
        // One bar moves both offsets, and progress 100 gives 10 on each; the radius bar at 52 also
        // gives 10.
        assertEquals(10f, a.textView.getShadowRadius(), 0);
        assertEquals(Color.RED, a.textView.getShadowColor());
        a.shadowXYSeekBar.setProgress(7);
        // Moving the offset bar again keeps the shadow colour, and progress 7 gives −9.
        assertEquals(-9f, a.textView.getShadowDx(), 0);

        tap(R.id.llTextBoldNormal);
        a.textSizeSeekBar.setProgress(40);
        // The bar's progress is read as sp. At xxhdpi with the default font scale, 40 sp = 120 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, a.getResources().getDisplayMetrics());
        assertEquals(px, a.textView.getTextSize(), 0.01);
        tap(R.id.llTextColor);
        assertEquals(View.VISIBLE, a.textColorLayout.getVisibility());
        a.textOpacitySeekBar.setProgress(50);
        // The opacity bar sets the text view's alpha to progress/100, here 50 → 0.5.
        assertEquals(0.5f, a.textView.getAlpha(), 0.001);
    }

    @Test
    public void saveReturnsThePngPathAndEmptyOrBackReturnNothing() {
        start(true);
        enter("Hi", R.id.txt_ok);
        tap(R.id.imgSave);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        File png = new File(shadowOf(a).getResultIntent().getStringExtra("text_path"));
        // The PNG goes to the app's files folder and has the text view's size.
        assertEquals(a.getFilesDir(), png.getParentFile());
        Bitmap b = BitmapFactory.decodeFile(png.getPath());
        assertTrue(a.textView.getWidth() > 0);
        assertEquals(a.textView.getWidth(), b.getWidth());
        assertEquals(a.textView.getHeight(), b.getHeight());
        assertFalse(opaque(b).isEmpty());

        // the text dialog closed by back leaves no text: save returns nothing
        start(true);
        // Cancelling the opening dialog leaves no text, so Save finishes with RESULT_CANCELED and
        // no intent.
        ShadowDialog.getLatestDialog().cancel();
        tap(R.id.imgSave);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent());

        // the toolbar's back arrow cancels, even with text
        start(true);
        enter("Hi", R.id.txt_ok);
        // The first ImageButton in the toolbar is its back arrow; it cancels even when text is
        // set.
        findAll(a.findViewById(R.id.toolbar), ImageButton.class).get(0).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}
