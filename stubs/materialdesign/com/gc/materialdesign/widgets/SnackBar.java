package com.gc.materialdesign.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the snack bar of the com.gc.materialdesign widget library, which no registry serves:
 * a plain dialog that holds the message; the app constructs and shows it.
 */
public class SnackBar extends Dialog {

    public SnackBar(Activity activity, String text, String buttonText, View.OnClickListener onClickListener) {
        super(activity);
        TextView message = new TextView(activity);
        message.setText(text);
        setContentView(message);
    }
}
