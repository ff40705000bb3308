/*
 * Builds and shows an AlertDialog on the given activity, with Yes and No style buttons only when a
 * ConfirmListener is given. The positive button closes the dialog and then calls onConfirm; the
 * negative one only closes it.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogUtils {

    public interface ConfirmListener {
        void onConfirm();
    }

    private static void buildAndShowDialog(Activity activity, String title, String message, String confirmLabel, String cancelLabel,
                                           boolean cancelable, final ConfirmListener listener) {
        // A null activity shows nothing and gives no error.
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // A null title leaves the dialog without a title bar.
            if (title != null) {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            builder.setCancelable(cancelable);
            // Without a listener no buttons are added, so the dialog can only be closed by
            // cancelling, and only when cancelable is true.
            if (listener != null) {
                builder.setPositiveButton(confirmLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        // The dialog is cancelled before onConfirm runs, so the callback can open
                        // another dialog without this one still showing.
                        dialog.cancel();
                        listener.onConfirm();
                    }
                });
            }
            if (listener != null) {
                builder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
            }
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Public entry point that passes every argument straight through.
     */
    public static void showDialog(Activity activity, String title, String message, String confirmLabel, String cancelLabel,
                                  boolean cancelable, ConfirmListener listener) {
        buildAndShowDialog(activity, title, message, confirmLabel, cancelLabel, cancelable, listener);
    }
}
