/*
 * Click listener that dismisses the dialog passed to its constructor.
 */
package app.diwali.listeners;

import android.app.Dialog;
import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.TextActivity;

public class DialogDismissListener implements View.OnClickListener {

    final Dialog dialog;
    final TextActivity activity;

    public DialogDismissListener(TextActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not examined, so every click closes the dialog in the same way.
        this.dialog.dismiss();
    }
}
