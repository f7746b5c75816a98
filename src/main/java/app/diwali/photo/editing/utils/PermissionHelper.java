package app.diwali.photo.editing.utils;

import android.app.AlertDialog;

/**
 * Holds the storage permission explanation dialog, so it can be closed from its buttons and when
 * the user comes back from the settings screen.
 */
public class PermissionHelper {
    public AlertDialog alertDialog;

    /**
     * Dismisses the dialog when it is showing.
     */
    public void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
