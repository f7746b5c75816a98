/*
 * Keeps the sticker's whole placement in one Matrix from picture to view coordinates. place() sets
 * it once the view has a size. Touch moves post translations, scales and rotations onto it, and
 * onDraw maps the picture and its frame through it. Without a bitmap, both touch and draw return
 * early. The last touch point, and its distance and angle from the picture centre, are kept
 * between events, so each move applies only the change since the previous one.
 */
package app.diwali.photo.editor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker picture over the photo. The view fills the whole sticker layer; the picture sits in
 * it under a Matrix. In edit mode a frame goes round the picture, with a delete corner at its top
 * left and a scale/rotate corner at its bottom right. The view takes only touches that start on
 * its picture or (in edit) on a corner, so other touches reach the views below.
 */
public class StickerView extends View {

    /** Told when a sticker not in edit is touched, and when the delete corner is pressed. */
    public interface OperationListener {
        /**
         * Called with this view on a touch-down on the picture while not in edit. The view does
         * not call setInEdit itself.
         */
        void onEdit(StickerView stickerView);

        /**
         * Called on a touch-down near the top-left corner in edit mode. The view does not remove
         * itself.
         */
        void onDelete();
    }

    /**
     * NONE makes moves only redraw without changing the matrix.
     */
    private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Touch radius and drawn size of both corner handles: 12 dp in pixels, for example 36 px at
     * density 3.
     */
    private final float cornerRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private OperationListener listener;
    /**
     * Once set, later size changes keep the user's placement instead of re-centring.
     */
    private boolean placed;
    private int mode = NONE;
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        cornerRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing the flag makes a new bitmap centred and sized again, replacing the old matrix.
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Covers a bitmap set before layout, when place() returned early because the size was
        // zero.
        place();
    }

    /** Centres the picture once the view has a size, shrunk to at most half the view's shorter side. */
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // For a 1080x1920 view and a 1200x800 picture, 1080 / 2 / 1200 gives 0.45. A 300x200
        // picture would give 1.8, capped at 1, so pictures are never enlarged.
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.setScale(scale, scale);
        // Each offset is half the leftover space: for the 0.45 case, (1080 - 540) / 2 = 270 and
        // (1920 - 360) / 2 = 780.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    /** The picture's point (x, y) in view coordinates. */
    private float[] map(float x, float y) {
        float[] p = {x, y};
        matrix.mapPoints(p);
        return p;
    }

    private boolean near(float[] corner, float x, float y) {
        return Math.hypot(x - corner[0], y - corner[1]) <= cornerRadius;
    }

    private boolean onPicture(float x, float y) {
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted, no point counts as on the picture.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        // Mapped back to picture coordinates, a plain rectangle test also works for rotated
        // stickers.
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        // Four edges stored as start and end pairs. After mapping, box[0..1] is the top-left
        // corner and box[8..9] the bottom-right.
        float[] box = {0, 0, w, 0, w, 0, w, h, w, h, 0, h, 0, h, 0, 0};
        matrix.mapPoints(box);
        paint.setStyle(Paint.Style.STROKE);
        // The frame line is 2 dp wide, a sixth of the corner radius.
        paint.setStrokeWidth(cornerRadius / 6);
        paint.setColor(Color.WHITE);
        canvas.drawLines(box, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.drawCircle(box[0], box[1], cornerRadius, paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(box[8], box[9], cornerRadius, paint);
        paint.setColor(Color.WHITE);
        float d = cornerRadius / 2;
        canvas.drawLine(box[0] - d, box[1] - d, box[0] + d, box[1] + d, paint);
        canvas.drawLine(box[0] - d, box[1] + d, box[0] + d, box[1] - d, paint);
        canvas.drawLine(box[8] - d, box[9] - d, box[8] + d, box[9] + d, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        // Recomputed from the current matrix on every event, so the pivot follows drags.
        float[] centre = map(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete corner is tested first, so a touch there deletes even where the
                // picture lies under it.
                if (inEdit && near(map(0, 0), x, y)) {
                    mode = NONE;
                    if (listener != null) {
                        listener.onDelete();
                    }
                    return true;
                }
                if (inEdit && near(map(bitmap.getWidth(), bitmap.getHeight()), x, y)) {
                    mode = SCALE_ROTATE;
                } else if (onPicture(x, y)) {
                    if (!inEdit && listener != null) {
                        // A sticker not in edit still starts dragging on the same touch.
                        listener.onEdit(this);
                    }
                    mode = DRAG;
                } else {
                    // Returning false on touch-down lets the touch reach views below, and this
                    // view then receives none of that gesture's later events.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    // A finger moving from 100 to 150 px from the centre, and from 0 to 30
                    // degrees, scales by 1.5 and rotates by 30 degrees.
                    float distance = (float) Math.hypot(x - centre[0], y - centre[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
                    // A zero distance would divide by zero or collapse the picture, so scaling is
                    // skipped then.
                    if (lastDistance > 0 && distance > 0) {
                        matrix.postScale(distance / lastDistance, distance / lastDistance, centre[0], centre[1]);
                    }
                    // Crossing ±180, for example from 179 to -179, rotates by -358, which is the
                    // same turn as +2.
                    matrix.postRotate(angle - lastAngle, centre[0], centre[1]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture without changing the matrix; the stored last values are left as
                // they were.
                mode = NONE;
                return true;
            default:
                // Other actions, such as a second finger going down, are consumed and ignored.
                return true;
        }
        // Reached only after touch-down and move, so the next move measures from this point.
        lastX = x;
        lastY = y;
        lastDistance = (float) Math.hypot(x - centre[0], y - centre[1]);
        lastAngle = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
        return true;
    }
}
