/*
 * Handles the night-mode switch on the reader settings panel. A user press stores the flag on the
 * panel and its settings, moves the theme to NIGHT or back to DEFAULT, and tells the panel's
 * listener.
 */
package app.reader.ui;

import android.widget.CompoundButton;

import com.solvetix.hl.bean.reader.ReaderTheme;
import com.solvetix.hl.view.ReaderSettingsPanel;

public final class NightModeListener implements CompoundButton.OnCheckedChangeListener {

    public final ReaderSettingsPanel panel;

    public NightModeListener(final ReaderSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Changes made from code are ignored, so setting the switch from theme selection does not
        // run this logic a second time.
        if (buttonView.isPressed()) {
            this.panel.nightMode = isChecked;
            this.panel.settings.setNightMode(isChecked);

            // 如果开启夜间模式，自动切换到夜间主题
            if (isChecked) {
                this.panel.selectTheme(ReaderTheme.NIGHT);
            } else if (this.panel.theme == ReaderTheme.NIGHT) {
                // 如果关闭夜间模式且当前是夜间主题，切换到默认主题
                this.panel.selectTheme(ReaderTheme.DEFAULT);
            }

            if (this.panel.listener != null) {
                this.panel.listener.onNightModeChanged(isChecked);
            }
        }
    }
}
