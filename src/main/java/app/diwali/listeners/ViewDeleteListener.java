/*
 * Dialog button handler for ViewsaveImgActivity that deletes the displayed file and opens
 * SaveImgActivity when the delete succeeds.
 */
package app.diwali.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.bridedex.diwali.diwaliphototediting.Activity.SaveImgActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.ViewsaveImgActivity;

public class ViewDeleteListener implements DialogInterface.OnClickListener {

    final ViewsaveImgActivity activity;

    public ViewDeleteListener(ViewsaveImgActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (activity.file.delete()) {
            Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(activity,
                    SaveImgActivity.class);
            // No finish call follows, so ViewsaveImgActivity is left alive behind SaveImgActivity.
            activity.startActivity(intent);

        } else {

            // On failure only the toast appears and the user stays on the same screen. The dialog
            // is dismissed in either case.
            Toast.makeText(activity, "Not Delete", Toast.LENGTH_SHORT).show();

        }
        dialogInterface.dismiss();
    }
}
