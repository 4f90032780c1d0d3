/*
 * Presenter for a NetLeader view that holds a network model typed for ResMsg responses. Request
 * errors go only to the NetPresenter base handling, and success takes no action here.
 */
package app.net.presenter;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;

public class MsgPresenter extends NetPresenter<NetLeader> {
    /**
     * Built with the base class's worker manager and this presenter, so requests made through it
     * report back to this presenter.
     */
    public final NetModel<ResMsg> msgModel = new NetModel<>(getWorkerManager(), this);

    public NetLeader view;

    public MsgPresenter(WorkerManager workerManager, NetLeader netLeader) {
        super(workerManager, netLeader);
        view = netLeader;
    }

    @Override
    public void onRequestError(NetEvent event, Throwable t) {
        super.onRequestError(event, t);

    }

    @Override
    public void success(NetLeader netLeader, ResData resData, NetEvent event) {

    }
}
