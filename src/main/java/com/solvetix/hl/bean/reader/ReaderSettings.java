/*
 * Holds the reader's display preferences: font size, theme, night mode, line and paragraph
 * spacing, and full screen. Every constructor and setter enforces the same rules. Font size is
 * clamped to 14–26, negative spacing becomes 0, and a null theme becomes DEFAULT, so copies and
 * equality checks can trust the stored fields. Font size can also be set through an index into the
 * seven-entry option array, and getFontSizeIndex maps the stored float back to that index so a
 * picker and the stored value stay in step. Night mode and theme are separate fields that nothing
 * here links.
 */
package com.solvetix.hl.bean.reader;

/**
 * 阅读器设置数据模型
 * 
 * <p>此类封装了阅读器的所有配置选项，包括字体大小、主题样式、
 * 行间距、全屏模式等。</p>
 * 
 * <p>支持的设置项：</p>
 * <ul>
 *   <li>字体大小 (14-26)</li>
 *   <li>阅读主题 (5种预设主题)</li>
 *   <li>夜间模式切换</li>
 *   <li>行间距 (不小于0)</li>
 *   <li>段落间距 (不小于0)</li>
 *   <li>全屏模式</li>
 * </ul>
 */
public class ReaderSettings {
    // 默认设置常量
    public static final float DEFAULT_FONT_SIZE = 18.0f;
    public static final ReaderTheme DEFAULT_THEME = ReaderTheme.DEFAULT;
    public static final boolean DEFAULT_NIGHT_MODE = false;
    public static final int DEFAULT_LINE_SPACING = 8;
    public static final int DEFAULT_PARAGRAPH_SPACING = 16;
    public static final boolean DEFAULT_FULL_SCREEN = false;
    
    // 字体大小限制
    public static final float MIN_FONT_SIZE = 14.0f;
    /**
     * These bounds equal the first and last entries of getFontSizeOptions (14 and 26), so a
     * clamped size always lies inside the picker's range.
     */
    public static final float MAX_FONT_SIZE = 26.0f;
    
    /** 字体大小 */
    private float fontSize;
    
    /** 阅读主题 */
    private ReaderTheme theme;
    
    /** 是否启用夜间模式 */
    private boolean nightMode;
    
    /** 行间距 */
    private int lineSpacing;
    
    /** 段落间距 */
    private int paragraphSpacing;
    
    /** 是否全屏显示 */
    private boolean fullScreen;
    
    /**
     * 默认构造函数
     */
    public ReaderSettings() {
        this.fontSize = DEFAULT_FONT_SIZE;
        this.theme = DEFAULT_THEME;
        this.nightMode = DEFAULT_NIGHT_MODE;
        this.lineSpacing = DEFAULT_LINE_SPACING;
        this.paragraphSpacing = DEFAULT_PARAGRAPH_SPACING;
        this.fullScreen = DEFAULT_FULL_SCREEN;
    }
    
    /**
     * 完整构造函数
     * 
     * @param fontSize 字体大小
     * @param theme 阅读主题
     * @param nightMode 夜间模式
     * @param lineSpacing 行间距
     * @param paragraphSpacing 段落间距
     * @param fullScreen 全屏模式
     */
    public ReaderSettings(float fontSize, ReaderTheme theme, boolean nightMode, 
                         int lineSpacing, int paragraphSpacing, boolean fullScreen) {
        this.fontSize = validateFontSize(fontSize);
        this.theme = theme != null ? theme : DEFAULT_THEME;
        this.nightMode = nightMode;
        // Only a lower bound is applied: -4 becomes 0, but any large positive spacing is kept as
        // given.
        this.lineSpacing = Math.max(0, lineSpacing);
        this.paragraphSpacing = Math.max(0, paragraphSpacing);
        this.fullScreen = fullScreen;
    }
    
    /**
     * 复制构造函数
     * 
     * @param other 要复制的设置对象
     */
    public ReaderSettings(ReaderSettings other) {
        // Fields are copied directly without validation, because every constructor and setter has
        // already enforced the ranges on the source object.
        if (other != null) {
            this.fontSize = other.fontSize;
            this.theme = other.theme;
            this.nightMode = other.nightMode;
            this.lineSpacing = other.lineSpacing;
            this.paragraphSpacing = other.paragraphSpacing;
            this.fullScreen = other.fullScreen;
        } else {
            // 如果 other 为 null，使用默认设置
            this.fontSize = DEFAULT_FONT_SIZE;
            this.theme = DEFAULT_THEME;
            this.nightMode = DEFAULT_NIGHT_MODE;
            this.lineSpacing = DEFAULT_LINE_SPACING;
            this.paragraphSpacing = DEFAULT_PARAGRAPH_SPACING;
            this.fullScreen = DEFAULT_FULL_SCREEN;
        }
    }
    
    /**
     * 获取字体大小选项数组
     * 
     * @return 字体大小选项数组
     */
    public static float[] getFontSizeOptions() {
        // A new array is built on each call, so a caller that edits the result does not affect
        // later lookups. The seven sizes step by 2 from 14 to 26 (indices 0 to 6).
        return new float[]{14, 16, 18, 20, 22, 24, 26};
    }
    
    /**
     * 验证字体大小是否在有效范围内
     * 
     * @param fontSize 字体大小
     * @return 验证后的字体大小
     */
    private float validateFontSize(float fontSize) {
        // For example, 30 is returned as 26 and 10 as 14. Values inside the range, such as 19.5,
        // are kept as they are, even when they are not one of the option values.
        if (fontSize < MIN_FONT_SIZE) {
            return MIN_FONT_SIZE;
        }
        if (fontSize > MAX_FONT_SIZE) {
            return MAX_FONT_SIZE;
        }
        return fontSize;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        
        ReaderSettings that = (ReaderSettings) obj;
        // Float.compare is used for fontSize so that equality agrees with the Float.floatToIntBits
        // value used in hashCode.
        return Float.compare(that.fontSize, fontSize) == 0 &&
               nightMode == that.nightMode &&
               lineSpacing == that.lineSpacing &&
               paragraphSpacing == that.paragraphSpacing &&
               fullScreen == that.fullScreen &&
               theme == that.theme;
    }
    
    /**
     * @return 字体大小
     */
    public float getFontSize() {
        return fontSize;
    }
    
    /**
     * @return 字体大小索引
     */
    public int getFontSizeIndex() {
        float[] options = getFontSizeOptions();
        for (int i = 0; i < options.length; i++) {
            // The 0.1 tolerance lets a stored size such as 18.05 still count as the exact option
            // 18 (index 2).
            if (Math.abs(fontSize - options[i]) < 0.1f) {
                return i;
            }
        }
        // 如果找不到精确匹配，返回最接近的索引
        int closestIndex = 0;
        float minDiff = Math.abs(fontSize - options[0]);
        // With no near match, the nearest option wins, and a strict comparison keeps the lower
        // index on ties. For 19.0, 18 and 20 are both 1 away, so index 2 (18) is returned. For
        // 17.5 the result is also index 2.
        for (int i = 1; i < options.length; i++) {
            float diff = Math.abs(fontSize - options[i]);
            if (diff < minDiff) {
                minDiff = diff;
                closestIndex = i;
            }
        }
        return closestIndex;
    }
    
    /**
     * @return 行间距
     */
    public int getLineSpacing() {
        return lineSpacing;
    }
    
    /**
     * @return 段落间距
     */
    public int getParagraphSpacing() {
        return paragraphSpacing;
    }
    
    /**
     * @return 阅读主题
     */
    public ReaderTheme getTheme() {
        return theme;
    }
    
    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(fontSize);
        result = 31 * result + (theme != null ? theme.hashCode() : 0);
        result = 31 * result + (nightMode ? 1 : 0);
        result = 31 * result + lineSpacing;
        result = 31 * result + paragraphSpacing;
        result = 31 * result + (fullScreen ? 1 : 0);
        return result;
    }
    
    /**
     * @return 是否全屏显示
     */
    public boolean isFullScreen() {
        return fullScreen;
    }
    
    /**
     * @return 是否启用夜间模式
     */
    public boolean isNightMode() {
        return nightMode;
    }
    
    /**
     * 重置所有设置为默认值
     */
    public void resetToDefault() {
        // These are the same values the no-argument constructor assigns.
        this.fontSize = DEFAULT_FONT_SIZE;
        this.theme = DEFAULT_THEME;
        this.nightMode = DEFAULT_NIGHT_MODE;
        this.lineSpacing = DEFAULT_LINE_SPACING;
        this.paragraphSpacing = DEFAULT_PARAGRAPH_SPACING;
        this.fullScreen = DEFAULT_FULL_SCREEN;
    }
    
    /**
     * @param fullScreen 全屏模式
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
    
    /**
     * @param fontSize 字体大小
     */
    public void setFontSize(float fontSize) {
        this.fontSize = validateFontSize(fontSize);
    }
    
    /**
     * 根据索引设置字体大小
     * 
     * @param fontSizeIndex 字体大小选项索引
     */
    public void setFontSizeByIndex(int fontSizeIndex) {
        float[] options = getFontSizeOptions();
        // An out-of-range index is ignored and the current size is kept. No clamping is needed
        // because every option already lies within MIN_FONT_SIZE..MAX_FONT_SIZE.
        if (fontSizeIndex >= 0 && fontSizeIndex < options.length) {
            this.fontSize = options[fontSizeIndex];
        }
    }
    
    /**
     * @param lineSpacing 行间距
     */
    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = Math.max(0, lineSpacing);
    }
    
    /**
     * @param nightMode 夜间模式
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }
    
    /**
     * @param paragraphSpacing 段落间距
     */
    public void setParagraphSpacing(int paragraphSpacing) {
        this.paragraphSpacing = Math.max(0, paragraphSpacing);
    }
    
    /**
     * @param theme 阅读主题
     */
    public void setTheme(ReaderTheme theme) {
        // Replacing null with DEFAULT here and in the constructors means getTheme never returns
        // null.
        this.theme = theme != null ? theme : DEFAULT_THEME;
    }
    
    @Override
    public String toString() {
        return "ReaderSettings{" +
                "fontSize=" + fontSize +
                ", theme=" + theme +
                ", nightMode=" + nightMode +
                ", lineSpacing=" + lineSpacing +
                ", paragraphSpacing=" + paragraphSpacing +
                ", fullScreen=" + fullScreen +
                '}';
    }
}
