/*
 * Loads the home page for one channel and passes the result to HomeView. loadHome hands the call
 * to RequestHelper together with the shared model. The framework then calls success or
 * onRequestError. success takes the data from the model, not from its res argument.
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
import com.solvetix.hl.bean.response.BeanHome;

import app.helper.RequestHelper;
import app.net.ApiClient;
import app.net.NovelApi;
import app.net.view.HomeView;

import java.net.UnknownHostException;

import retrofit2.Call;

public class HomePresenter extends NetPresenter  {
    public final NetModel<BeanHome> model = new NetModel<>(getWorkerManager(), this);
    public HomeView view;

    public HomePresenter(WorkerManager workerManager, HomeView view) {
        super(workerManager, view);
        this.view = view;
    }


    @Override
    public void success(NetLeader leader, ResData res, NetEvent event) {
        final ResData<BeanHome> result = model.getResponseData();
        // A missing envelope or null data is reported as error 1000 with the message "none".
        if(result!=null && result.getData()!=null){
            BeanHome data = result.getData();
            view.showHome(data);
        }else {
            view.showHomeError(1000, "none");
        }
    }

    public void loadHome(String channel) {
        Call<ResData<BeanHome>> call = ApiClient.create(NovelApi.class)
                .getHome(channel);
        // The model passed here is the one that success later reads back through getResponseData.
        RequestHelper.send(model, call);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable error) {
        // The base handling runs first. After that, an empty message gives 3000, an unknown host
        // gives 2000, an ApiException gives its own code and any other error gives 2001.
        super.onRequestError(event, error);
        // The message is tested before the type, so an UnknownHostException with a null message
        // reports 3000, not 2000.
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            //网络异常
            if (error instanceof UnknownHostException) {
                view.showHomeError(2000, error.getMessage());
            } else if (error instanceof ApiException) {
                view.showHomeError(((ApiException) error).getErrorCode(), error.getMessage());
            } else {
                view.showHomeError(2001, error.getMessage());
            }
        } else {
            view.showHomeError(3000, "");
        }
    }
}
