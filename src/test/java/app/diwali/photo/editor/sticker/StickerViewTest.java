package app.diwali.photo.editor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A 100x100 sticker in a 400x400 layer starts at 150..250 on both axes, centre (200, 200):
 * delete corner at (150, 150), scale/rotate corner at (250, 250).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private StickerView sticker;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        sticker = new StickerView(RuntimeEnvironment.getApplication());
        sticker.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        sticker.setOperationListener(new StickerView.OperationListener() {
            public void onEdit(StickerView stickerView) {
                calls.add(stickerView == sticker ? "edit" : "edit other");
            }

            public void onDelete() {
                calls.add("delete");
            }
        });
        sticker.layout(0, 0, 400, 400);
    }

    private boolean touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean taken = sticker.dispatchTouchEvent(event);
        event.recycle();
        return taken;
    }

    /** A tap: true when the sticker takes the touch. */
    private boolean tap(float x, float y) {
        boolean taken = touch(MotionEvent.ACTION_DOWN, x, y);
        if (taken) {
            touch(MotionEvent.ACTION_UP, x, y);
        }
        return taken;
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        assertTrue(touch(MotionEvent.ACTION_DOWN, fromX, fromY));
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void touchesOutsideThePicturePassThroughAndATouchOnItSelectsIt() {
        assertFalse(tap(20, 20));
        assertFalse(tap(140, 140)); // a corner counts only in edit
        assertTrue(calls.isEmpty());
        assertTrue(tap(200, 200));
        assertEquals(List.of("edit"), calls);
        sticker.setInEdit(true);
        assertTrue(tap(210, 210)); // already in edit: no second onEdit
        assertEquals(List.of("edit"), calls);
    }

    @Test
    public void draggingThePictureMovesIt() {
        sticker.setInEdit(true);
        drag(160, 160, 260, 260); // by a point beside the delete corner's circle; now 250..350
        sticker.setInEdit(false);
        assertFalse(tap(200, 200));
        assertTrue(tap(320, 320));
        assertEquals(List.of("edit"), calls);
    }

    @Test
    public void theCornerScalesAndRotatesAboutTheCentreAndTheDeleteCornerDeletes() {
        sticker.setInEdit(true);
        assertFalse(tap(110, 110));
        // From 45 degrees at distance 70.7 to 135 degrees at distance 141.4: twice the size,
        // turned 90 degrees clockwise. The picture covers 100..300; its delete corner is at (300, 100).
        drag(250, 250, 100, 300);
        assertTrue(calls.isEmpty());
        assertTrue(tap(110, 110));
        assertTrue(calls.isEmpty());
        assertTrue(tap(300, 100));
        assertEquals(List.of("delete"), calls);
    }
}
