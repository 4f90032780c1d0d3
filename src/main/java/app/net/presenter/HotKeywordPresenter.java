/*
 * Fetches the hot search keywords and hands them to HotKeywordView. queryHotKeywords builds a
 * service and sends its only call through RequestHelper. success reads the result from the model
 * and shows it, or reports 1000 when the envelope or data is missing. Errors are turned into codes
 * the same way as in the other presenters.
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
import com.solvetix.hl.bean.response.BeanKeyWord;

import app.helper.RequestHelper;
import app.net.ApiClient;
import app.net.NovelApi;
import app.net.view.HotKeywordView;

import java.net.UnknownHostException;

/**
 * Loads the hot search keywords and the rank list shown under them.
 */
public class HotKeywordPresenter extends NetPresenter {
    public final NetModel<BeanKeyWord> model = new NetModel<>(getWorkerManager(), this);
    public HotKeywordView view;

    public HotKeywordPresenter(WorkerManager workerManager, HotKeywordView view) {
        super(workerManager, view);
        this.view = view;
    }

    public void queryHotKeywords() {
        // A new service and client are built for each query, so calling this again sends a fresh
        // request each time.
        RequestHelper.send(model, ApiClient.create(NovelApi.class).getHotKeywords());
    }

    @Override
    public void success(NetLeader leader, ResData res, NetEvent event) {
        // The typed result comes from the model filled by this presenter's own request; the res
        // argument is not read.
        final ResData<BeanKeyWord> result = model.getResponseData();
        if(result!=null&&result.getData()!=null){
            view.showHotKeywords(result.getData());
        }else{
            view.showHotKeywordError(1000,"none");
        }
    }

    @Override
    public void onRequestError(NetEvent event, Throwable error) {
        super.onRequestError(event, error);
        // An error with a null or empty message gives 3000 whatever its type. Otherwise an unknown
        // host gives 2000, an ApiException passes on its server code and anything else gives 2001.
        if(error!=null&&!TextUtils.isEmpty(error.getMessage())){

            //网络异常
            if(error instanceof UnknownHostException){
                view.showHotKeywordError(2000, error.getMessage());
            }else if(error instanceof ApiException){
                view.showHotKeywordError(((ApiException)error).getErrorCode(), error.getMessage());
            }else{
                view.showHotKeywordError(2001, error.getMessage());
            }
        }else{
            view.showHotKeywordError(3000, "");
        }
    }
}
