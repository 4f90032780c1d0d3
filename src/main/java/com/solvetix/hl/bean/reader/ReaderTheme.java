package com.solvetix.hl.bean.reader;

/**
 * 阅读主题枚举类
 * 
 * <p>定义了阅读器支持的主题样式，每个主题包含背景色和文字颜色。</p>
 * 
 * <p>支持的主题：</p>
 * <ul>
 *   <li>YELLOW - 黄色主题</li>
 *   <li>DEFAULT - 默认主题</li>
 *   <li>GREEN - 绿色主题</li>
 *   <li>PINK - 粉色主题</li>
 *   <li>NIGHT - 夜间主题（深色模式）</li>
 * </ul>
 */
public enum ReaderTheme {
    
    /**
     * 黄色主题
     * 背景色：浅黄色，文字颜色：深色
     */
    YELLOW("黄色", "#F4CA9D", "#333333"),
    
    /**
     * 默认主题
     * 背景色：浅灰色，文字颜色：深色
     */
    DEFAULT("默认", "#EEEEEE", "#333333"),
    
    /**
     * 绿色主题
     * 背景色：浅绿色，文字颜色：深色
     */
    GREEN("绿色", "#DDECD6", "#333333"),
    
    /**
     * 粉色主题
     * 背景色：浅粉色，文字颜色：深色
     */
    PINK("粉色", "#F7CDDA", "#333333"),
    
    /**
     * 夜间主题 - 深色模式
     * 背景色：深灰色，文字颜色：浅色
     */
    NIGHT("夜间", "#1E1E1E", "#E0E0E0");
    
    /** 主题名称 */
    private final String name;
    
    /** 背景颜色（十六进制） */
    private final String backgroundColor;
    
    /** 文字颜色（十六进制） */
    private final String textColor;
    
    /**
     * 构造函数
     * 
     * @param name 主题名称
     * @param backgroundColor 背景颜色（十六进制）
     * @param textColor 文字颜色（十六进制）
     */
    ReaderTheme(String name, String backgroundColor, String textColor) {
        // Colors are kept as "#RRGGBB" strings and are not parsed or checked here.
        this.name = name;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
    
    /**
     * 根据名称获取主题
     * 
     * @param name 主题名称
     * @return 对应的主题枚举，如果未找到则返回 DEFAULT
     */
    public static ReaderTheme fromName(String name) {
        for (ReaderTheme theme : values()) {
            // The match is on the display name, exact and case-sensitive. The enum constant name
            // does not match. A null or unknown name gives DEFAULT.
            if (theme.name.equals(name)) {
                return theme;
            }
        }
        return DEFAULT;
    }
    
    /**
     * 根据序号获取主题
     * 
     * @param ordinal 主题序号
     * @return 对应的主题枚举，如果序号无效则返回 DEFAULT
     */
    public static ReaderTheme fromOrdinal(int ordinal) {
        ReaderTheme[] themes = values();
        if (ordinal >= 0 && ordinal < themes.length) {
            // The ordinal follows declaration order. Reordering or inserting constants changes
            // which theme a stored ordinal selects. DEFAULT is ordinal 1, not 0.
            return themes[ordinal];
        }
        return DEFAULT;
    }
    
    /**
     * 获取背景颜色
     * 
     * @return 背景颜色（十六进制）
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }
    
    /**
     * 获取主题名称
     * 
     * @return 主题名称
     */
    public String getName() {
        return name;
    }
    
    /**
     * 获取文字颜色
     * 
     * @return 文字颜色（十六进制）
     */
    public String getTextColor() {
        return textColor;
    }
}
