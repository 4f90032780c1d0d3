package app.reader.ui;

import android.view.View;

import com.solvetix.hl.bean.reader.ReaderTheme;
import com.solvetix.hl.view.ReaderSettingsPanel;

public final class ThemeClickListener implements android.view.View.OnClickListener {

    public final ReaderSettingsPanel panel;
    public final ReaderTheme theme;

    public ThemeClickListener(final ReaderSettingsPanel panel, final ReaderTheme theme) {
        this.panel = panel;
        this.theme = theme;
    }

    @Override
    public void onClick(final View v) {
        // The theme is stored and shown before the switch is synced, so the listener sees a
        // settled panel.
        this.panel.theme = this.theme;
        this.panel.settings.setTheme(this.theme);
        this.panel.updateThemeSelection();

        // 如果选择夜间主题，自动打开夜间模式开关
        if (this.theme == ReaderTheme.NIGHT) {
            // Flips the switch only when it disagrees with nightMode; the flip comes from code,
            // not from a press, so NightModeListener ignores it and nightMode is set here.
            if (!this.panel.nightMode) {
                this.panel.nightMode = true;
                this.panel.settings.setNightMode(true);
                this.panel.nightModeSwitch.setChecked(true);
            }
        } else {
            // 如果选择非夜间主题，自动关闭夜间模式开关
            if (this.panel.nightMode) {
                this.panel.nightMode = false;
                this.panel.settings.setNightMode(false);
                this.panel.nightModeSwitch.setChecked(false);
            }
        }

        if (this.panel.listener != null) {
            this.panel.listener.onThemeChanged(this.theme);
        }
    }
}
