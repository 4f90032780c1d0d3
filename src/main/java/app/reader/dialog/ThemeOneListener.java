/*
 * Click handler for the first theme button. It passes ReaderTheme.YELLOW and its callback to the
 * dialog's applyTheme, which highlights that button and, when the callback is set, applies and
 * saves the theme on the reading activity.
 */
package app.reader.dialog;

import android.view.View;

import com.solvetix.hl.bean.reader.ReaderTheme;

/**
 * 主题一点击监听器
 * 处理阅读器中"主题一"按钮的点击事件，切换阅读器背景主题
 */
public final class ThemeOneListener implements View.OnClickListener {
	/** 设置对话框引用 */
	public final ReaderSettingsDialog dialog;
	/** 回调接口，提供主题应用功能 */
	public final ReaderSettingsDialog.ReaderDialogListener callback;

	public ThemeOneListener(ReaderSettingsDialog dialog, ReaderSettingsDialog.ReaderDialogListener callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	/**
	 * Selects the yellow theme.
	 */
	@Override
	public final void onClick(View view) {
		dialog.applyTheme(ReaderTheme.YELLOW, callback);
	}

}
