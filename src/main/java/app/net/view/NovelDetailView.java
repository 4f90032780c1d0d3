/*
 * NovelDetailPresenter delivers the chapter detail here, or an error code and message.
 */
package app.net.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.solvetix.hl.bean.response.BeanDetail;

public interface NovelDetailView extends NetLeader {
    void showDetail(BeanDetail detail);
    void showError(int code, String message);
}
