/*
 * Loads one chapter of a novel and shows it on NovelDetailView. loadDetail fills a BeanReadReq
 * with the novel and chapter ids and posts it through postChapterRead. RequestHelper sends the
 * call with the model that success later reads. Failures reach the view's showError as a code and
 * message, with 1000 for a missing envelope or data.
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
import com.solvetix.hl.bean.request.BeanReadReq;
import com.solvetix.hl.bean.response.BeanDetail;

import app.helper.RequestHelper;
import app.net.ApiClient;
import app.net.NovelApi;
import app.net.view.NovelDetailView;

import java.net.UnknownHostException;

import retrofit2.Call;

public class NovelDetailPresenter extends NetPresenter {
    public final NetModel<BeanDetail> model = new NetModel<>(getWorkerManager(), this);
    public NovelDetailView view;

    public NovelDetailPresenter(WorkerManager workerManager, NovelDetailView view) {
        super(workerManager, view);
        this.view = view;
    }

    /**
     * Both ids are copied into the body bean without any checks, so zero or negative ids reach the
     * server unchanged.
     */
    public void loadDetail(int novelId, int chapterId) {
        BeanReadReq req = new BeanReadReq();
        req.setNovelId(novelId);
        req.setChapterId(chapterId);
        Call<ResData<BeanDetail>> call = ApiClient.create(NovelApi.class)
                .postChapterRead(req);
        RequestHelper.send(model, call);
    }

    @Override
    public void success(NetLeader leader, ResData res, NetEvent event) {
        // Reads from the model, not the res argument; a missing response or data gives code 1000.
        final ResData<BeanDetail> result = model.getResponseData();
        if(result!=null&&result.getData()!=null){
            view.showDetail(result.getData());
        }else{
            view.showError(1000,"none");
        }
    }

    @Override
    public void onRequestError(NetEvent event, Throwable error) {
        // The base class handles the error before the view hears of it.
        super.onRequestError(event, error);
        // The checks go in order: an empty or null message gives 3000, an unknown host gives 2000,
        // an ApiException gives the server's code and every other failure gives 2001 with its
        // message.
        if(error!=null&&!TextUtils.isEmpty(error.getMessage())){

            //网络异常
            if(error instanceof UnknownHostException){
                view.showError(2000, error.getMessage());
            }else if(error instanceof ApiException){
                view.showError(((ApiException)error).getErrorCode(), error.getMessage());
            }else{
                view.showError(2001, error.getMessage());
            }
        }else{
            view.showError(3000, "");
        }
    }
}
