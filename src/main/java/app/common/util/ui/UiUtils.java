/*
 * Converts density-independent sizes to pixels and shows a two-button confirm dialog whose buttons
 * get their own click listeners.
 */
package app.common.util.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import app.reader.dialog.DialogAction;
import app.reader.dialog.DialogActionListener;
import app.reader.dialog.DismissListener;

public class UiUtils {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a positive size to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Asks to confirm the message: 确定 runs the action and closes, 取消 only closes.
     */
    public static void showConfirmDialog(Activity activity, String message, DialogAction action) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .show();
        // getButton gives the buttons only after show(), so the listeners are set here, replacing
        // the builder's null handlers.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogActionListener(action, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DismissListener(dialog));
    }
}
