/*
 * Click handler for the reader dialog's chapter list button: it opens ListAct for the current
 * novel, then dismisses the settings dialog.
 */
package app.reader.dialog;

import android.content.Intent;
import android.view.View;

import com.solvetix.hl.act.ListAct;
import com.solvetix.hl.act.ReadAct;
import com.solvetix.hl.act.ReadDialogListener;

/**
 * 章节列表点击监听器
 * 处理阅读器中"章节列表"按钮的点击事件，跳转到章节列表页面
 */
public final class ChapterListListener implements View.OnClickListener {
	/** 设置对话框引用 */
	public final ReaderSettingsDialog dialog;
	/** 回调接口，提供导航功能 */
	public final ReaderSettingsDialog.ReaderDialogListener callback;

	public ChapterListListener(ReaderSettingsDialog dialog, ReaderSettingsDialog.ReaderDialogListener callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		// The callback must be a ReadDialogListener; its act supplies both the launching context
		// and the novelId extra.
		ReadAct act = ((ReadDialogListener) callback).act;
		Intent intent = new Intent(act, ListAct.class);
		intent.putExtra("novelId", act.novelId);
		act.startActivity(intent);
		dialog.dismiss();
	}

}
