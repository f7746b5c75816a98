/*
 * Receives the results of Universal Image Loader requests and passes each loaded bitmap to the
 * editing activity as a new sticker. Start, failure and cancellation are ignored, so a load that
 * fails adds nothing and gives the user no message.
 */
package app.diwali.listeners;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import android.graphics.Bitmap;
import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

public class ImageLoadListener implements ImageLoadingListener {
    public final EditingActivity activity;
    public ImageLoadListener(EditingActivity activity) {this.activity = activity;}

    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        // The null check means addSticker is only ever called with a real bitmap.
        if (bitmap != null) {
            activity.addSticker(bitmap);
        }
    }

    public void onLoadingStarted(String uri, View view) {
    }

    public void onLoadingFailed(String uri, View view, FailReason failReason) {
    }

    public void onLoadingCancelled(String uri, View view) {
    }
}
