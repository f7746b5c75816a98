/*
 * Starts the image save only after an ad closes, by calling back into the EditingActivity it was
 * built with. No other ad event does anything, so a failed or never-shown ad starts no save from
 * here.
 */
package app.diwali.listeners;

import com.google.android.gms.ads.AdListener;
import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

public class EditingCallbacks extends AdListener {
    public final EditingActivity activity;

    public EditingCallbacks(EditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Deselects the current sticker before starting a new SaveImageTask; the other callbacks do
     * nothing.
     */
    @Override
    public void onAdClosed() {
        this.activity.deselectSticker();
        // SaveImageTask is an inner class of the activity, so each task is tied to that activity
        // instance. The empty Void array means the task gets no parameters.
        this.activity.new SaveImageTask().execute(new Void[0]);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {}

    @Override
    public void onAdLeftApplication() {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdOpened() {}

    @Override
    public void onAdClicked() {}
}
