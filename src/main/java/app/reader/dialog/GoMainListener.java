/*
 * Click handler that starts MainAct from the activity behind the callback, finishes that activity,
 * and dismisses the dialog.
 */
package app.reader.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.solvetix.hl.act.MainAct;
import com.solvetix.hl.act.SpaDialogListener;

/**
 * 返回主页点击监听器
 * 处理点击时跳转到主页并关闭当前Activity的操作
 */
public final class GoMainListener implements View.OnClickListener {
	/** 回调接口，提供跳转功能 */
	public final SpaCallback callback;
	/** 要关闭的对话框 */
	public final AlertDialog dialog;

	public GoMainListener(SpaCallback callback, AlertDialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// The callback must be a SpaDialogListener; its act is both the launch context and the
		// activity finished afterwards.
		SpaDialogListener listener = (SpaDialogListener) callback;
		Intent intent = new Intent(listener.act, MainAct.class);
		listener.act.startActivity(intent);
		listener.act.finish();
		dialog.dismiss();
	}

}
