/*
 * HomePresenter delivers the home data here, or an error code with a message.
 */
package app.net.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.solvetix.hl.bean.response.BeanHome;

public interface HomeView extends NetLeader {
    void showHome(BeanHome home);
    void showHomeError(int code, String message);
}
