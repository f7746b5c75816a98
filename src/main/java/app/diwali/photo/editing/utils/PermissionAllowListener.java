package app.diwali.photo.editing.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Allow" of the storage permission dialog: opens this app's settings screen for a result, so the
 * user can grant storage there; the activity closes the dialog when the result comes back.
 */
public class PermissionAllowListener implements DialogInterface.OnClickListener {
    public PermissionHelper permissionHelper;
    public Activity activity;

    public PermissionAllowListener(PermissionHelper permissionHelper, Activity activity) {
        this.permissionHelper = permissionHelper;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 121);
    }
}
