package com.solvetix.hl.bean.reader;

/**
 * 小说章节内容数据模型
 * 
 * <p>此类封装了小说章节的完整信息，包括标题、内容、阅读进度和元数据。</p>
 * 
 * <p>主要功能：</p>
 * <ul>
 *   <li>存储章节内容和元数据</li>
 *   <li>管理阅读进度和时间记录</li>
 *   <li>提供内容统计</li>
 * </ul>
 */
public class ChapterContent {
    /** 章节唯一标识符 */
    private int chapterId;
    
    /** 章节标题 */
    private String title;
    
    /** 章节内容 */
    private String content;
    
    /** 章节字数统计 */
    private int wordCount;
    
    /** 最后阅读时间（时间戳） */
    private long lastReadTime;
    
    /** 当前阅读位置 */
    private int readingPosition;
    
    /** 内容是否已加载 */
    private boolean isLoaded;
    
    /** 所属小说名称 */
    private String novelName;
    
    /** 所属小说ID */
    private int novelId;
    
    /** 章节在小说中的顺序 */
    private int chapterOrder;
    
    /** 章总数量 */
    private int chapterTotal;
    
    /**
     * 默认构造函数
     */
    public ChapterContent() {
        this.chapterId = 0;
        this.title = "";
        this.content = "";
        this.wordCount = 0;
        this.lastReadTime = 0;
        this.readingPosition = 0;
        this.isLoaded = false;
        this.novelName = "";
        this.novelId = 0;
        this.chapterOrder = 0;
        this.chapterTotal = 0;
    }
    
    /**
     * 简化构造函数
     * 
     * @param chapterId 章节ID
     * @param title 章节标题
     * @param content 章节内容
     */
    public ChapterContent(int chapterId, String title, String content) {
        // Calling this() first gives chapterTotal, novelName and the other fields their defaults
        // before the given values are set.
        this();
        this.chapterId = chapterId;
        this.title = title != null ? title : "";
        this.content = content != null ? content : "";
        this.wordCount = calculateWordCount(this.content);
        // This is set to true even when content was null or empty.
        this.isLoaded = true;
    }
    
    /**
     * 完整构造函数
     * 
     * @param chapterId 章节ID
     * @param title 章节标题
     * @param content 章节内容
     * @param wordCount 字数统计
     * @param lastReadTime 最后阅读时间
     * @param readingPosition 阅读位置
     * @param novelName 所属小说名称
     * @param novelId 所属小说ID
     * @param chapterOrder 章节顺序
     */
    public ChapterContent(int chapterId, String title, String content, int wordCount, 
                         long lastReadTime, int readingPosition, String novelName, 
                         int novelId, int chapterOrder) {
        this.chapterId = chapterId;
        this.title = title != null ? title : "";
        this.content = content != null ? content : "";
        // A wordCount of zero or less is treated as unknown and counted again from the content.
        this.wordCount = wordCount > 0 ? wordCount : calculateWordCount(this.content);
        this.lastReadTime = lastReadTime;
        // Negative positions are raised to 0. There is no upper bound against the content length.
        this.readingPosition = Math.max(0, readingPosition);
        // Empty content counts as not loaded here. The three-argument constructor marks even empty
        // content as loaded.
        this.isLoaded = !this.content.isEmpty();
        this.novelName = novelName != null ? novelName : "";
        this.novelId = novelId;
        this.chapterOrder = chapterOrder;
    }
    
    /**
     * 计算内容的字数统计
     * 
     * @param text 要统计的文本
     * @return 字数（不包括空白字符）
     */
    private int calculateWordCount(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        // 移除空格、换行符和制表符后计算字符数
        return text.replaceAll("\\s+", "").length();
    }
    
    /**
     * 清空内容
     */
    public void clearContent() {
        this.content = "";
        this.wordCount = 0;
        this.isLoaded = false;
        // Title, ids, novelName and lastReadTime stay. Only the loaded text and the progress are
        // cleared.
        this.readingPosition = 0;
    }
    
    /**
     * 创建章节内容的副本
     * 
     * @return 新的 ChapterContent 对象
     */
    public ChapterContent copy() {
        // chapterTotal is not a constructor argument, so it is set on the copy. A positive
        // wordCount is kept as is. isLoaded is worked out again from the content rather than
        // copied.
        ChapterContent copy = new ChapterContent(chapterId, title, content, wordCount, 
                                lastReadTime, readingPosition, novelName, 
                                novelId, chapterOrder);
        copy.chapterTotal = chapterTotal;
        return copy;
    }

    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        
        ChapterContent that = (ChapterContent) obj;
        // Equality uses only chapterId, novelId and chapterOrder. Two objects with different
        // titles, content or reading positions still count as equal. hashCode reads the same three
        // fields, so change both together.
        return chapterId == that.chapterId &&
               novelId == that.novelId &&
               chapterOrder == that.chapterOrder;
    }
    
    /**
     * @return 章节ID
     */
    public int getChapterId() {
        return chapterId;
    }
    
    /**
     * @return 章节在小说中的顺序
     */
    public int getChapterOrder() {
        return chapterOrder;
    }
    
    /**
     * @return 章总数量
     */
    public int getChapterTotal() {
        return chapterTotal;
    }
    
    /**
     * @return 章节内容
     */
    public String getContent() {
        return content;
    }
    
    /**
     * @return 最后阅读时间（时间戳）
     */
    public long getLastReadTime() {
        return lastReadTime;
    }
    
    /**
     * @return 所属小说ID
     */
    public int getNovelId() {
        return novelId;
    }
    
    /**
     * @return 所属小说名称
     */
    public String getNovelName() {
        return novelName;
    }
    
    /**
     * @return 当前阅读位置
     */
    public int getReadingPosition() {
        return readingPosition;
    }
    
    /**
     * 获取阅读进度（0-100）
     * 
     * @param currentPosition 当前位置
     * @param totalLength 总长度
     * @return 阅读进度百分比
     */
    public int getReadingProgress(int currentPosition, int totalLength) {
        if (totalLength <= 0) {
            return 0;
        }
        // The division is done in float, so 50 of 200 gives 25. A negative position gives 0 and a
        // position past the end gives 100. A totalLength of zero or less returns 0 before the
        // division.
        return Math.max(0, Math.min(100, (int) (currentPosition * 100.0F / totalLength)));
    }
    
    /**
     * @return 章节标题
     */
    public String getTitle() {
        return title;
    }
    
    /**
     * @return 字数统计
     */
    public int getWordCount() {
        return wordCount;
    }
    
    /**
     * 检查是否有有效的章节ID
     * 
     * @return true 如果章节ID大于0
     */
    public boolean hasValidId() {
        return chapterId > 0;
    }
    
    @Override
    public int hashCode() {
        // This hash must stay in step with equals. For example, chapterId 1, novelId 2 and
        // chapterOrder 3 give (1*31+2)*31+3 = 1026.
        int result = chapterId;
        result = 31 * result + novelId;
        result = 31 * result + chapterOrder;
        return result;
    }
    
    /**
     * 检查章节内容是否为空
     * 
     * @return true 如果内容为空或仅包含空白字符
     */
    public boolean isEmpty() {
        // Content of only whitespace counts as empty here, even though isLoaded may still be true.
        return content == null || content.trim().isEmpty();
    }
    
    /**
     * @return 内容是否已加载
     */
    public boolean isLoaded() {
        return isLoaded;
    }
    
    /**
     * 重置阅读位置到开头
     */
    public void resetReadingPosition() {
        this.readingPosition = 0;
    }
    
    /**
     * @param chapterId 章节ID
     */
    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }
    
    /**
     * @param chapterOrder 章节在小说中的顺序
     */
    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }
    
    /**
     * @param chapterTotal 章总数量
     */
    public void setChapterTotal(int chapterTotal) {
        this.chapterTotal = chapterTotal;
    }
    
    /**
     * @param content 章节内容
     */
    public void setContent(String content) {
        this.content = content != null ? content : "";
        this.wordCount = calculateWordCount(this.content);
        // readingPosition is left as it is, so it can point past the end of shorter new content.
        this.isLoaded = !this.content.isEmpty();
    }
    
    /**
     * @param lastReadTime 最后阅读时间（时间戳）
     */
    public void setLastReadTime(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }
    
    /**
     * @param loaded 内容是否已加载
     */
    public void setLoaded(boolean loaded) {
        this.isLoaded = loaded;
    }
    
    /**
     * @param novelId 所属小说ID
     */
    public void setNovelId(int novelId) {
        this.novelId = novelId;
    }
    
    /**
     * @param novelName 所属小说名称
     */
    public void setNovelName(String novelName) {
        this.novelName = novelName != null ? novelName : "";
    }
    
    /**
     * @param readingPosition 当前阅读位置
     */
    public void setReadingPosition(int readingPosition) {
        this.readingPosition = Math.max(0, readingPosition);
    }
    
    /**
     * @param title 章节标题
     */
    public void setTitle(String title) {
        this.title = title != null ? title : "";
    }
    
    /**
     * @param wordCount 字数统计
     */
    public void setWordCount(int wordCount) {
        // This only keeps the value at zero or above. It is not checked against the current
        // content.
        this.wordCount = Math.max(0, wordCount);
    }
    
    @Override
    public String toString() {
        return "ChapterContent{" +
                "chapterId=" + chapterId +
                ", title='" + title + '\'' +
                ", wordCount=" + wordCount +
                ", lastReadTime=" + lastReadTime +
                ", readingPosition=" + readingPosition +
                ", isLoaded=" + isLoaded +
                ", novelName='" + novelName + '\'' +
                ", novelId=" + novelId +
                ", chapterOrder=" + chapterOrder +
                '}';
    }
    
    /**
     * 更新阅读时间为当前时间
     */
    public void updateReadTime() {
        // Wall-clock milliseconds since the epoch, so the value shifts if the device clock
        // changes.
        this.lastReadTime = System.currentTimeMillis();
    }
}
