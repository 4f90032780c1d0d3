/*
 * Click handler that steps the reader font down one entry in ReaderSettings' font size options. It
 * loads the current settings from the activity's preferences, then saves and applies the smaller
 * size and updates the dialog's size label.
 */
package app.reader.dialog;

import android.view.View;
import android.widget.TextView;

import com.solvetix.hl.act.ReadDialogListener;
import com.solvetix.hl.bean.reader.ReaderSettings;
import com.youdu.ge.R;

/**
 * 减小字体大小点击监听器
 * 处理阅读器中"减小字体"按钮的点击事件，减小阅读内容字体大小
 */
public final class FontDecreaseListener implements View.OnClickListener {
	/** 设置对话框引用 */
	public final ReaderSettingsDialog dialog;
	/** 回调接口，提供字体设置功能 */
	public final ReaderSettingsDialog.ReaderDialogListener callback;

	public FontDecreaseListener(ReaderSettingsDialog dialog, ReaderSettingsDialog.ReaderDialogListener callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		TextView sizeView = (TextView) dialog.findViewById(R.id.tv_dialog_size);
		ReadDialogListener listener = (ReadDialogListener) callback;
		ReaderSettings settings = listener.act.readerPreferences.loadSettings();
		float[] fontSizeOptions = ReaderSettings.getFontSizeOptions();
		// The step is by position in the options array, not by points: index 2 becomes 1, and that
		// entry's size is used.
		int index = settings.getFontSizeIndex() - 1;
		// At index 0 the step gives -1, so the click changes nothing.
		if (index >= 0) {
			settings.setFontSize(fontSizeOptions[index]);
			listener.act.readerPreferences.saveFontSize(settings.getFontSize());
			listener.act.readerView.applySettings(settings);
			sizeView.setText(String.valueOf((int) fontSizeOptions[index]));
		}
	}

}
