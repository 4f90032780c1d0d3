/*
 * Reports the outcome of a read-record request to ReadRecordView. It declares no method that sends
 * a request, so a caller must send one with this model. success ignores the response and only
 * signals completion. Failures map to 3000, 2000, a server code or 2001, as in the other
 * presenters.
 */
package app.net.presenter;

import android.text.TextUtils;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.ApiException;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import app.net.view.ReadRecordView;

import java.net.UnknownHostException;

public class ReadRecordPresenter extends NetPresenter {
    /**
     * A raw NetModel is enough because success never reads response data.
     */
    public final NetModel model = new NetModel<>(getWorkerManager(), this);
    public ReadRecordView view;

    public ReadRecordPresenter(WorkerManager workerManager, ReadRecordView view) {
        super(workerManager, view);
        this.view = view;
    }

    @Override
    public void success(NetLeader leader, ResData res, NetEvent event) {
        // Any success is reported this way, even when the envelope or its data is missing.
        view.showReadRecord();
    }

    @Override
    public void onRequestError(NetEvent event, Throwable error) {
        super.onRequestError(event, error);
        // An error with no message gives 3000 before its type is looked at.
        if(error!=null&&!TextUtils.isEmpty(error.getMessage())){

            //网络异常
            if(error instanceof UnknownHostException){
                view.showReadRecordError(2000, error.getMessage());
            }else if(error instanceof ApiException){
                view.showReadRecordError(((ApiException)error).getErrorCode(), error.getMessage());
            }else{
                view.showReadRecordError(2001, error.getMessage());
            }
        }else{
            view.showReadRecordError(3000, "");
        }
    }
}
