/*
 * Click handler that runs the supplied DialogAction and then dismisses the dialog; since perform
 * runs first, an exception from it leaves the dialog open.
 */
package app.reader.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * 对话框操作监听器
 * 处理点击时执行回调操作并关闭对话框的功能
 */
public final class DialogActionListener implements View.OnClickListener {
	/** 点击时要执行的回调操作 */
	public final DialogAction action;
	/** 要关闭的对话框 */
	public final AlertDialog dialog;

	public DialogActionListener(DialogAction action, AlertDialog dialog) {
		this.action = action;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		action.perform();
		dialog.dismiss();
	}

}
