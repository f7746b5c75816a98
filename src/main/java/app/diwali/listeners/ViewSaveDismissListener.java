/*
 * Dialog button handler for ViewsaveImgActivity that only dismisses the dialog, whichever button
 * was pressed, and leaves the file in place.
 */
package app.diwali.listeners;

import android.content.DialogInterface;

import com.bridedex.diwali.diwaliphototediting.Activity.ViewsaveImgActivity;

public class ViewSaveDismissListener implements DialogInterface.OnClickListener {

    final ViewsaveImgActivity activity;

    public ViewSaveDismissListener(ViewsaveImgActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
