package app.diwali.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

public class ImageLoadListener implements b.d.a.b.r.a_2 {
    public final EditingActivity activity;
    public ImageLoadListener(EditingActivity activity) {this.activity = activity;}

    /**
     * Only a non-null bitmap becomes a sticker; every other callback here does nothing.
     */
    public void a(String uri, View view, Bitmap bitmap) {
        if (bitmap != null) {
            activity.addSticker(bitmap);
        }
    }

    public void b(String uri, View view) {
    }

    public void c(String uri, View view, b.d.a.b.m.b_2 failReason) {
    }

    public void d(String uri, View view) {
    }
}
