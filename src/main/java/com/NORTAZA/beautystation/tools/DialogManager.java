/*
 * Static helpers for messages to the user: long toasts from text or a string resource, a message
 * dialog whose single OK just closes it, and a confirmation dialog that runs optional callbacks
 * for its two buttons.
 */
package com.NORTAZA.beautystation.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class DialogManager {
    /**
     * One callback type serves both buttons; the negative button also calls ok() on its own
     * instance.
     */
    public interface Confirm {
        void ok();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
    }

    public static void showDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showConfirmDialog(Activity activity, String message, String okText, String cancelText,
                                         final Confirm ok, final Confirm cancel) {
        // Not cancelable, so Back or a touch outside can't close it: the user must press a button,
        // and the dialog closes after that button's callback.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null callback makes the button just close the dialog.
                        if (ok != null)
                            ok.ok();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancel != null)
                            cancel.ok();
                    }
                })
                .show();
    }
}
