/*
 * Click listener for TextActivity's text dialog that copies the entered text into the activity's
 * textView and closes the dialog.
 */
package app.diwali.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.bridedex.diwali.diwaliphototediting.Activity.TextActivity;

public class TextConfirmListener implements View.OnClickListener{

    final Dialog dialog;
    final TextActivity activity;

    public TextConfirmListener(TextActivity activity, Dialog dialog) {

        this.activity = activity;

        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        String newText = activity.edtText.getText().toString();
        // Only an exactly empty string is refused, with a toast and the dialog left open. Text
        // made only of spaces is accepted.
        if (newText.equals("")) {
            Toast.makeText(activity, "Please Enter Text..", Toast.LENGTH_SHORT).show();
        } else {
            activity.textView.setText(newText);
            this.dialog.dismiss();
        }
    }
}
