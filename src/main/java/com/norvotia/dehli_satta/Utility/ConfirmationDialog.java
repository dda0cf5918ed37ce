/*
 * Shows a modal AlertDialog with two buttons and calls back only when the positive one is pressed;
 * the negative one just closes it.
 */
package com.norvotia.dehli_satta.Utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmationDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static void showConfirmationDialog(Context context, String title, String message,
                                              String positiveButtonText, String negativeButtonText,
                                              final OnConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false);

        builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null listener is allowed; the positive button then only dismisses.
                if (listener != null) {
                    listener.onConfirm();
                }
                // The callback runs before dismiss, while the dialog is still on screen.
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
