/*
 * Builds every effect matrix once, when the class loads, from four small helpers. Each
 * applyFilterN method only indexes that table, with its n hard-coded. Changing an effect means
 * editing its row in MATRICES. Adding one needs a new row, and a new method if callers should
 * reach it.
 */
package app.media.urls;

import android.widget.ImageView;

import app.util.MiscUtil;

/**
 * The 23 colour effects of the effect lists, in list order. Each puts one 4x5 row-major
 * ColorMatrix (offsets in 0..255) on the view through MiscUtil.applyColorMatrixFilter.
 */
public class ImageFilters {

    /** MATRICES[n] is the matrix applyFilterN puts on the view. */
    public static final float[][] MATRICES = {
            gray(0.299f, 0.587f, 0.114f, 0),                                       // 0 grayscale
            rows(0.393f, 0.769f, 0.189f, 0, 0.349f, 0.686f, 0.168f, 0, 0.272f, 0.534f, 0.131f, 0), // 1 sepia
            scale(-1, -1, -1, 255, 255, 255),                                        // 2 invert
            scale(1.2f, 1.05f, 0.8f, 0, 0, 0),                                       // 3 warm
            scale(0.8f, 1, 1.2f, 0, 0, 0),                                           // 4 cool
            scale(1.5f, 1.5f, 1.5f, -64, -64, -64),                                  // 5 high contrast
            scale(0.6f, 0.6f, 0.6f, 51, 51, 51),                                     // 6 low contrast
            scale(1, 1, 1, 40, 40, 40),                                              // 7 brighter
            scale(0.7f, 0.7f, 0.7f, 0, 0, 0),                                        // 8 darker
            saturation(1.8f),                                                        // 9 saturation up
            saturation(0.4f),                                                        // 10 saturation down
            scale(1, 1, 1, 50, 0, 0),                                                // 11 red tint
            scale(1, 1, 1, 0, 50, 0),                                                // 12 green tint
            scale(1, 1, 1, 0, 0, 50),                                                // 13 blue tint
            rows(1.438f, -0.062f, -0.062f, -7.65f, -0.122f, 1.378f, -0.122f, 12.75f,
                    -0.016f, -0.016f, 1.483f, -5.1f),                                // 14 polaroid
            rows(0.6f, 0.3f, 0.1f, 40, 0.2f, 0.6f, 0.1f, 25, 0.1f, 0.2f, 0.4f, 20),  // 15 vintage
            rows(0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 0),                                // 16 swap red and blue
            gray(0.598f, 1.174f, 0.228f, -128),                                      // 17 black and white, hard
            scale(0, 1, 1, 0, 0, 0),                                                 // 18 cyan (no red)
            scale(1, 0, 1, 0, 0, 0),                                                 // 19 magenta (no green)
            scale(1, 1, 0, 0, 0, 0),                                                 // 20 yellow (no blue)
            rows(0, 0, 0, 0, 0.389f, 0.763f, 0.148f, 0, 0, 0, 0, 0),                 // 21 night vision
            scale(0.8f, 0.8f, 0.8f, 40, 40, 40),                                     // 22 faded
    };

    /** Rows for red, green and blue as (r, g, b, offset) each; alpha is kept. */
    private static float[] rows(float rr, float rg, float rb, float ro, float gr, float gg, float gb, float go,
                                float br, float bg, float bb, float bo) {
        // Each row is laid out as r, g, b, alpha weight, offset, and every colour row gets an
        // alpha weight of 0. The last row, 0, 0, 0, 1, 0, passes alpha through unchanged. For
        // example, red out is rr*R + rg*G + rb*B + ro.
        return new float[]{rr, rg, rb, 0, ro, gr, gg, gb, 0, go, br, bg, bb, 0, bo, 0, 0, 0, 1, 0};
    }

    private static float[] scale(float r, float g, float b, float ro, float go, float bo) {
        // Multiplies each channel by its own factor and adds an offset, with no mixing between
        // channels. Invert (-1, +255) maps 200 to 55. High contrast (1.5, -64) keeps 128 at 128
        // and maps 200 to 236.
        return rows(r, 0, 0, ro, 0, g, 0, go, 0, 0, b, bo);
    }

    private static float[] gray(float r, float g, float b, float offset) {
        // All three outputs get the same weighted sum, so the result is gray. Weights 0.299, 0.587
        // and 0.114 add to 1, so white stays 255. Effect 17 doubles them with offset -128: 128
        // stays 128, and 200 gives 272, held at 255.
        return rows(r, g, b, offset, r, g, b, offset, r, g, b, offset);
    }

    private static float[] saturation(float s) {
        // Uses the luminance weights of ColorMatrix.setSaturation. Each output keeps s of its own
        // channel plus (1 - s) of the luminance, so s of 1 is the identity and 0 is gray. With s
        // of 1.8, lr = -0.1704, so red keeps a weight of 1.6296.
        float lr = 0.213f * (1 - s), lg = 0.715f * (1 - s), lb = 0.072f * (1 - s);
        return rows(lr + s, lg, lb, 0, lr, lg + s, lb, 0, lr, lg, lb + s, 0);
    }

    private static void apply(int n, ImageView iv) {
        // An n outside 0..22 would throw ArrayIndexOutOfBoundsException; the methods below pass
        // only 0 to 22.
        MiscUtil.applyColorMatrixFilter(MATRICES[n], iv);
    }

    /**
     * One public entry per row; the number in each name is the row index in MATRICES.
     */
    public static void applyFilter0(ImageView iv) { apply(0, iv); }
    public static void applyFilter1(ImageView iv) { apply(1, iv); }
    public static void applyFilter2(ImageView iv) { apply(2, iv); }
    public static void applyFilter3(ImageView iv) { apply(3, iv); }
    public static void applyFilter4(ImageView iv) { apply(4, iv); }
    public static void applyFilter5(ImageView iv) { apply(5, iv); }
    public static void applyFilter6(ImageView iv) { apply(6, iv); }
    public static void applyFilter7(ImageView iv) { apply(7, iv); }
    public static void applyFilter8(ImageView iv) { apply(8, iv); }
    public static void applyFilter9(ImageView iv) { apply(9, iv); }
    public static void applyFilter10(ImageView iv) { apply(10, iv); }
    public static void applyFilter11(ImageView iv) { apply(11, iv); }
    public static void applyFilter12(ImageView iv) { apply(12, iv); }
    public static void applyFilter13(ImageView iv) { apply(13, iv); }
    public static void applyFilter14(ImageView iv) { apply(14, iv); }
    public static void applyFilter15(ImageView iv) { apply(15, iv); }
    public static void applyFilter16(ImageView iv) { apply(16, iv); }
    public static void applyFilter17(ImageView iv) { apply(17, iv); }
    public static void applyFilter18(ImageView iv) { apply(18, iv); }
    public static void applyFilter19(ImageView iv) { apply(19, iv); }
    public static void applyFilter20(ImageView iv) { apply(20, iv); }
    public static void applyFilter21(ImageView iv) { apply(21, iv); }
    public static void applyFilter22(ImageView iv) { apply(22, iv); }
}
