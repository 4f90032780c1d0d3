/*
 * Presenter for search results, holding a model for paged novel lists and turning each outcome
 * into a SearchView call. On success it reads the response from novelModel rather than from the
 * res argument and shows its list. On failure it maps the throwable to a numeric code and message
 * for showSearchError.
 */
package app.net.presenter;

import android.text.TextUtils;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.ApiException;
import com.lib.sheriff.mvp.netComponet.ListBean;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.solvetix.hl.bean.response.BeanNovelVo;

import app.net.view.SearchView;

import java.net.UnknownHostException;

public class NovelListPresenter extends NetPresenter {
    public final NetModel<ListBean<BeanNovelVo>> novelModel = new NetModel<>(getWorkerManager(), this);

    public SearchView view;

    public NovelListPresenter(WorkerManager workerManager, SearchView netLeader) {
        super(workerManager, netLeader);
        view = netLeader;
    }

    @Override
    public void success(NetLeader leader, ResData res, NetEvent event) {
        ResData<ListBean<BeanNovelVo>> result = novelModel.getResponseData();
        // A missing response or missing data payload is reported as code 1000 with message "none"
        // instead of showing an empty list.
        if (result == null || result.getData() == null) {
            // 数据为空的情况
            this.view.showSearchError(1000, "none");
            return;
        }else{
            this.view.showSearchResults(result.getData().getList());
        }
    }

    @Override
    public void onRequestError(NetEvent event, Throwable t) {
        super.onRequestError(event, t);
        // Base handling runs first, then a null throwable or one with no message gives code 3000
        // and an empty message, before any type check.
        if (t == null || TextUtils.isEmpty(t.getMessage())) {
            view.showSearchError(3000, "");
            return;
        }

        // Otherwise UnknownHostException maps to 2000, ApiException passes its own error code
        // through, and anything else maps to 2001, each with the throwable's message.
        if (t instanceof UnknownHostException) {
            view.showSearchError(2000, t.getMessage());
        } else if (t instanceof ApiException) {
            ApiException apiException = (ApiException) t;
            view.showSearchError(apiException.getErrorCode(), apiException.getMessage());
        } else {
            view.showSearchError(2001, t.getMessage());
        }
    }
}
