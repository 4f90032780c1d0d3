/*
 * Click handler that only dismisses the AlertDialog it was built with and does nothing else on
 * click.
 */
package app.reader.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * 关闭对话框点击监听器
 * 处理点击时关闭对话框的操作
 */
public final class DismissListener implements View.OnClickListener {
	/** 要关闭的对话框 */
	public final AlertDialog dialog;

	public DismissListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}

}
