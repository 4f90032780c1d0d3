package app.reader.dialog;

/**
 * 对话框操作接口
 * 定义对话框中用户操作的回调方法
 */
public interface DialogAction {
	/**
	 * 执行操作
	 */
	void perform();
}
