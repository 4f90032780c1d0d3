/*
 * Click handler that steps the reader font up one entry in ReaderSettings' font size options. It
 * loads the current settings from the activity's preferences, then saves and applies the larger
 * size and updates the dialog's size label.
 */
package app.reader.dialog;

import android.view.View;
import android.widget.TextView;

import com.solvetix.hl.act.ReadDialogListener;
import com.solvetix.hl.bean.reader.ReaderSettings;
import com.youdu.ge.R;

/**
 * 增大字体大小点击监听器
 * 处理阅读器中"增大字体"按钮的点击事件，增大阅读内容字体大小
 */
public final class FontIncreaseListener implements View.OnClickListener {
	/** 设置对话框引用 */
	public final ReaderSettingsDialog dialog;
	/** 回调接口，提供字体设置功能 */
	public final ReaderSettingsDialog.ReaderDialogListener callback;

	public FontIncreaseListener(ReaderSettingsDialog dialog, ReaderSettingsDialog.ReaderDialogListener callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		TextView sizeView = (TextView) dialog.findViewById(R.id.tv_dialog_size);
		ReadDialogListener listener = (ReadDialogListener) callback;
		ReaderSettings settings = listener.act.readerPreferences.loadSettings();
		float[] fontSizeOptions = ReaderSettings.getFontSizeOptions();
		int index = settings.getFontSizeIndex() + 1;
		// At the last option the step equals the array length, so the click changes nothing, for
		// example index 4 of 5 options.
		if (index < fontSizeOptions.length) {
			settings.setFontSize(fontSizeOptions[index]);
			listener.act.readerPreferences.saveFontSize(settings.getFontSize());
			listener.act.readerView.applySettings(settings);
			// The label shows the size truncated to an int, so 18.5 reads "18".
			sizeView.setText(String.valueOf((int) fontSizeOptions[index]));
		}
	}

}
