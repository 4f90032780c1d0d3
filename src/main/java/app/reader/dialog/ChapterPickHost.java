package app.reader.dialog;

/**
 * 章节列表宿主接口
 * 定义章节列表相关操作的接口，由实现此接口的类处理章节选择事件
 */
public interface ChapterPickHost {
}
