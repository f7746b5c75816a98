/*
 * Checks the 23 static applyFilterN methods of ImageFilters under Robolectric's native graphics.
 * Each method is called by reflection on a fresh ImageView. The colour filter it leaves on the
 * view is drawn over a two-pixel bitmap, and the result is compared with the colour AppTestSupport
 * computes from ImageFilters.MATRICES[n]. A second test checks that all 23 outputs differ and that
 * filters 0, 1 and 2 behave as grayscale, sepia and invert.
 */
package app.media.urls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bridedex.diwali.diwaliphototediting.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFiltersTest {
    /**
     * Two opaque colours, one warm and one cool. The second one is the input for the invert check.
     */
    private static final int[] PIXELS = {Color.rgb(200, 120, 40), Color.rgb(40, 90, 200)};

    /** PIXELS drawn through the colour filter that applyFilterN puts on an ImageView. */
    private static int[] filtered(int n) throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The method is found by name, so filter n must exist as a public static
        // applyFilterN(ImageView); otherwise getMethod throws and the test fails. The null
        // receiver works because the method is static.
        ImageFilters.class.getMethod("applyFilter" + n, ImageView.class).invoke(null, view);
        Bitmap out = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(view.getColorFilter());
        // The paint carries the view's colour filter, so drawing the source bitmap applies it to
        // both pixels.
        new Canvas(out).drawBitmap(Bitmap.createBitmap(PIXELS, 2, 1, Bitmap.Config.ARGB_8888), 0, 0, paint);
        int[] pixels = new int[2];
        out.getPixels(pixels, 0, 2, 0, 0, 2, 1);
        return pixels;
    }

    @Test
    public void eachFilterChangesThePixelsAsItsMatrixSays() throws Exception {
        // 23 covers filters 0 to 22, the row count the filter adapters report.
        for (int n = 0; n < 23; n++) {
            int[] out = filtered(n);
            // Only the first pixel is required to change, which rules out a filter that leaves it
            // untouched.
            assertNotEquals("filter " + n, PIXELS[0], out[0]);
            for (int i = 0; i < PIXELS.length; i++) {
                AppTestSupport.near(AppTestSupport.filtered(ImageFilters.MATRICES[n], PIXELS[i]), out[i]);
                // The filtered alpha must stay fully opaque.
                assertEquals(255, Color.alpha(out[i]));
            }
        }
    }

    @Test
    public void the23FiltersDifferAndTheFirstAreGrayscaleSepiaInvert() throws Exception {
        Set<List<Integer>> looks = new HashSet<>();
        for (int n = 0; n < 23; n++) {
            int[] out = filtered(n);
            // Each look is the pair of output pixels, so two filters count as the same only if
            // both pixels match.
            looks.add(List.of(out[0], out[1]));
        }
        assertEquals(23, looks.size());
        // For the first pixel (200, 120, 40), grayscale means red, green and blue come out equal.
        int gray = filtered(0)[0];
        assertEquals(Color.red(gray), Color.green(gray));
        assertEquals(Color.green(gray), Color.blue(gray));
        int sepia = filtered(1)[0];
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
        int inverted = filtered(2)[1];
        // The second pixel (40, 90, 200) inverted is (215, 165, 55), with 1 allowed per channel.
        assertEquals(255 - 40, Color.red(inverted), 1);
        assertEquals(255 - 90, Color.green(inverted), 1);
        assertEquals(255 - 200, Color.blue(inverted), 1);
    }
}
