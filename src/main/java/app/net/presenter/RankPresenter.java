/*
 * Presenter for a ranking page. loadRank builds a NovelApi call through ApiClient and hands it,
 * with rankModel, to RequestHelper.send, and the outcome returns through success or
 * onRequestError, both of which report to RankView. success reads the response from rankModel, not
 * from its res argument, and passes the whole BeanRankList to showRank. Error codes follow the
 * same mapping as NovelListPresenter.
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
import com.solvetix.hl.bean.response.BeanRankList;

import app.helper.RequestHelper;
import app.net.ApiClient;
import app.net.NovelApi;
import app.net.view.RankView;

import java.net.UnknownHostException;

import retrofit2.Call;

public class RankPresenter extends NetPresenter {
    public final NetModel<BeanRankList> rankModel = new NetModel<>(getWorkerManager(), this);

    public RankView view;

    public RankPresenter(WorkerManager workerManager, RankView netLeader) {
        super(workerManager, netLeader);
        view = netLeader;
    }

    @Override
    public void success(NetLeader leader, ResData res, NetEvent event) {
        ResData<BeanRankList> result = rankModel.getResponseData();
        // A null response or null data becomes showRankError(1000, "none") instead of showing an
        // empty ranking.
        if (result == null || result.getData() == null) {
            // 数据为空的情况
            this.view.showRankError(1000, "none");
            return;
        }else{
           this.view.showRank(result.getData());
        }
    }

    /**
     * Sends one request per call, passing rankId unchanged to getRankDetail; nothing here cancels
     * an earlier request.
     */
    public void loadRank(int rankId) {
        NovelApi novelApi = ApiClient.create(NovelApi.class);
        Call<ResData<BeanRankList>> rankCall = novelApi.getRankDetail(rankId);
        RequestHelper.send(rankModel, rankCall);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable t) {
        super.onRequestError(event, t);
        // A null throwable or empty message gives 3000 with an empty message; otherwise
        // UnknownHostException gives 2000, ApiException its own code, and anything else 2001.
        if (t == null || TextUtils.isEmpty(t.getMessage())) {
            view.showRankError(3000, "");
            return;
        }

        if (t instanceof UnknownHostException) {
            view.showRankError(2000, t.getMessage());
        } else if (t instanceof ApiException) {
            ApiException apiException = (ApiException) t;
            view.showRankError(apiException.getErrorCode(), apiException.getMessage());
        } else {
            view.showRankError(2001, t.getMessage());
        }
    }
}
