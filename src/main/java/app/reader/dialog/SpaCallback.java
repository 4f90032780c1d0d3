package app.reader.dialog;

/**
* 对话框按钮回调接口
* 由SpaAct中的监听器实现
*/
public interface SpaCallback {
}
