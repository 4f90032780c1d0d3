/*
 * Click handler that finishes the activity reached through the callback, which must be a
 * SpaDialogListener, and then dismisses the dialog given at construction.
 */
package app.reader.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.solvetix.hl.act.SpaDialogListener;

/**
 * 关闭Activity点击监听器
 * 处理点击时关闭当前Activity并关闭对话框的操作
 */
public final class FinishActivityListener implements View.OnClickListener {
	/** 回调接口，提供关闭Activity功能 */
	public final SpaCallback callback;
	/** 要关闭的对话框 */
	public final AlertDialog dialog;

	public FinishActivityListener(SpaCallback callback, AlertDialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		((SpaDialogListener) callback).act.finish();
		dialog.dismiss();
	}

}
