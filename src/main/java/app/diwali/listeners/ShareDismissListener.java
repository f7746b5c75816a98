/*
 * Dialog button handler for ShareActivvity that only closes the dialog, whatever button index it
 * gets. The saved file and the activity are left as they are.
 */
package app.diwali.listeners;

import android.content.DialogInterface;

import com.bridedex.diwali.diwaliphototediting.Activity.ShareActivvity;

public  class ShareDismissListener implements  DialogInterface.OnClickListener {

    final ShareActivvity activity;

    public ShareDismissListener(ShareActivvity activity) {

        this.activity = activity;

    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
