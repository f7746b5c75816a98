/*
 * Delegates to PermissionHelper.dismissDialog, so a dialog that is already closed or was never set
 * is simply left alone. The click arguments are ignored.
 */
package app.diwali.photo.editing.utils;

import android.content.DialogInterface;

/**
 * "Deny" of the storage permission dialog: closes the dialog.
 */
public class PermissionDenyListener implements DialogInterface.OnClickListener {
    public PermissionHelper permissionHelper;

    public PermissionDenyListener(PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        permissionHelper.dismissDialog();
    }
}
