/*
 * HotKeywordPresenter delivers the keywords here, or an error code with its message.
 */
package app.net.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.solvetix.hl.bean.response.BeanKeyWord;

public interface HotKeywordView extends NetLeader {
    void showHotKeywords(BeanKeyWord keyWords);
    void showHotKeywordError(int code, String message);
}
