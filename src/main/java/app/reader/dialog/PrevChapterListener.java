/*
 * Click handler for the reader dialog's previous chapter button. It asks the activity's
 * ChapterNavigator to load the chapter whose id is in prevChapterId, or shows a short toast when
 * there is none, then closes the dialog.
 */
package app.reader.dialog;

import android.view.View;

import com.lib.sheriff.util.ToastUtils;
import com.solvetix.hl.act.ReadDialogListener;

import app.reader.ChapterNavigator;

/**
 * 上一章点击监听器
 * 处理阅读器中"上一章"按钮的点击事件，加载上一章内容
 */
public final class PrevChapterListener implements View.OnClickListener {
	/** 设置对话框引用 */
	public final ReaderSettingsDialog dialog;
	/** 回调接口，提供章节导航功能 */
	public final ReaderSettingsDialog.ReaderDialogListener callback;

	public PrevChapterListener(ReaderSettingsDialog dialog, ReaderSettingsDialog.ReaderDialogListener callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		ChapterNavigator navigator = ((ReadDialogListener) callback).act.navigator;
		if (navigator != null) {
			int prevId = navigator.prevChapterId;
			// Only a positive id is loaded; zero, a negative id or a missing navigator shows the
			// toast instead.
			if (prevId > 0) {
				if (prevId > 0) {
					navigator.loadChapter(navigator.novelId, prevId);
				} else {
					navigator.showError(-2, "\u5df2\u7ecf\u662f\u7b2c\u4e00\u7ae0\u4e86");
				}
			} else {
				ToastUtils.makeShortToast("\u5df2\u7ecf\u662f\u7b2c\u4e00\u7ae0\u4e86");
			}
		} else {
			ToastUtils.makeShortToast("\u5df2\u7ecf\u662f\u7b2c\u4e00\u7ae0\u4e86");
		}
		// The dialog is dismissed in every case, even when no chapter loads.
		dialog.dismiss();
	}

}
