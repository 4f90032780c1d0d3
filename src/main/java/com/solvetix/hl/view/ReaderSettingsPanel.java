/*
 * Settings panel that lets the reader pick a font size step, night mode and one of four theme
 * tiles, and keeps its own copy of the chosen settings. The constructor inflates the layout, finds
 * the tiles, fills each with the name and preview colour of the theme at the same index in
 * ReaderTheme.values(), and attaches listener objects that receive the panel. setCurrentSettings
 * copies incoming settings and syncs the controls; selectTheme and getCurrentSettings work on that
 * copy. The panel starts hidden and fully transparent.
 */
package com.solvetix.hl.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.solvetix.hl.bean.reader.ReaderSettings;
import com.solvetix.hl.bean.reader.ReaderTheme;
import com.youdu.ge.R;

import app.reader.ui.NightModeListener;
import app.reader.ui.SeekBarListener;
import app.reader.ui.ThemeClickListener;

/**
 * 阅读设置面板
 * 提供字体大小、主题、夜间模式等设置选项
 */
public class ReaderSettingsPanel extends LinearLayout {

    // UI组件 (基于实际布局ID)
    public SeekBar fontSizeSeekBar;
    public Switch nightModeSwitch;

    // 主题选择按钮
    public View themeDefault;
    public View themeBeige;
    public View themeGreen;
    public View themeNight;
    /**
     * Index i in each theme array matches ReaderTheme.values()[i]; a missing tile leaves null at
     * that index, and every loop skips nulls.
     */
    public View[] themeViews;

    // 主题选择相关的子视图
    public View[] themePreviews;
    public TextView[] themeNameViews;
    public ImageView[] themeSelectedIcons;

    // 当前设置
    public ReaderSettings settings;
    /**
     * Kept alongside settings; selectTheme updates both, and updateThemeSelection reads this field
     * to mark the chosen tile.
     */
    public ReaderTheme theme;
    public boolean nightMode;

    // 回调接口
    public SettingsChangeListener listener;

    /**
     * 设置变更监听器接口
     */
    public interface SettingsChangeListener {
        void onThemeChanged(ReaderTheme theme);
        void onFontSizeChanged(float fontSize);
        void onNightModeChanged(boolean isNight);
    }

    public ReaderSettingsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.panel_reader_settings, this, true);

        // 初始化UI组件 (基于实际布局ID)
        fontSizeSeekBar = findViewById(R.id.sb_font_size);
        nightModeSwitch = findViewById(R.id.switch_night_mode);

        // 主题选择按钮
        themeDefault = findViewById(R.id.theme_default);
        themeBeige = findViewById(R.id.theme_beige);
        themeGreen = findViewById(R.id.theme_green);
        themeNight = findViewById(R.id.theme_night);
        themeViews = new View[]{themeDefault, themeBeige, themeGreen, themeNight};

        // 初始化主题选择相关视图
        themePreviews = new View[themeViews.length];
        themeNameViews = new TextView[themeViews.length];
        themeSelectedIcons = new ImageView[themeViews.length];

        for (int i = 0; i < themeViews.length; i++) {
            if (themeViews[i] != null) {
                // Every tile has its own preview, name and check-icon children under the same ids,
                // so each lookup is scoped to one tile.
                themePreviews[i] = themeViews[i].findViewById(R.id.v_theme_preview);
                themeNameViews[i] = themeViews[i].findViewById(R.id.tv_theme_name);
                themeSelectedIcons[i] = themeViews[i].findViewById(R.id.iv_theme_selected);
            }
        }

        // 设置默认主题名称
        ReaderTheme[] themes = ReaderTheme.values();
        // The theme count is capped by the 4 views here, so only the first four themes are shown.
        for (int i = 0; i < themes.length && i < themeViews.length; i++) {
            if (themeNameViews[i] != null) {
                themeNameViews[i].setText(themes[i].getName());
            }
            
            // 设置主题预览颜色
            if (themePreviews[i] != null) {
                // The preview shows only the theme's background colour, not its text colour.
                int backgroundColor = Color.parseColor(themes[i].getBackgroundColor());
                themePreviews[i].setBackgroundColor(backgroundColor);
            }
        }

        // 设置字体大小滑块
        fontSizeSeekBar.setOnSeekBarChangeListener(
                new SeekBarListener(this));

        // 设置夜间模式开关
        nightModeSwitch.setOnCheckedChangeListener(
                new NightModeListener(this));

        // 设置主题选择点击事件
        ReaderTheme[] allThemes = ReaderTheme.values();
        // Each listener captures its own theme, so clicking tile i selects
        // ReaderTheme.values()[i].
        for (int i = 0; i < allThemes.length && i < themeViews.length; i++) {
            final ReaderTheme themeItem = allThemes[i];
            if (themeViews[i] != null) {
                themeViews[i].setOnClickListener(
                        new ThemeClickListener(this, themeItem));
            }
        }

        // 初始化默认设置
        settings = new ReaderSettings();
        // The theme and night flag come from a default ReaderSettings until setCurrentSettings is
        // called.
        this.theme = settings.getTheme();
        this.nightMode = settings.isNightMode();

        // 初始状态为隐藏
        setVisibility(GONE);
        // Both visibility and alpha have to be restored before the panel can be seen.
        setAlpha(0f);
    }

    /**
     * 设置当前设置并更新UI
     */
    public void setCurrentSettings(ReaderSettings settings) {
        if (settings == null) {
            return;
        }

        // The panel keeps a new ReaderSettings built from the argument rather than the caller's
        // object.
        this.settings = new ReaderSettings(settings); // 创建副本
        this.theme = settings.getTheme();
        this.nightMode = settings.isNightMode();

        // 更新UI显示
        int fontIndex = this.settings.getFontSizeIndex();
        // Progress is an index into the font size options, not a size in sp; setProgress and
        // setChecked fire their change listeners when the value differs, so the listeners run
        // during this sync.
        fontSizeSeekBar.setProgress(fontIndex);
        nightModeSwitch.setChecked(nightMode);

        // 更新主题选中状态
        updateThemeSelection();
    }

    /**
     * 获取字体大小选项数组
     */
    public static float[] getFontSizeOptions() {
        return ReaderSettings.getFontSizeOptions();
    }

    /**
     * 选择主题
     */
    public void selectTheme(ReaderTheme selectedTheme) {
        this.theme = selectedTheme;
        // settings and theme are updated together so getCurrentSettings reflects the newly chosen
        // theme.
        this.settings.setTheme(selectedTheme);
        updateThemeSelection();
    }

    /**
     * 更新主题选中状态
     */
    public final void updateThemeSelection() {
        ReaderTheme[] allThemes = ReaderTheme.values();
        for (int i = 0; i < allThemes.length && i < themeViews.length; i++) {
            boolean isSelected = (allThemes[i] == theme);
            if (themeViews[i] != null) {
                themeViews[i].setSelected(isSelected);
            }
            
            // 更新选中图标显示
            if (themeSelectedIcons[i] != null) {
                // Only the selected tile shows its check icon; the others are GONE and take no
                // space.
                themeSelectedIcons[i].setVisibility(isSelected ? VISIBLE : GONE);
            }
        }
    }

    /**
     * 获取当前设置 (返回副本)
     */
    public ReaderSettings getCurrentSettings() {
        // A copy is returned, so callers cannot change the panel's stored settings through it.
        return new ReaderSettings(settings);
    }

    /**
     * 获取当前主题
     */
    public ReaderTheme getSelectedTheme() {
        return theme;
    }

    /**
     * 设置设置变更监听器
     */
    public void setOnSettingsChangeListener(SettingsChangeListener listener) {
        this.listener = listener;
    }
}
