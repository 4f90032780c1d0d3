package app.net.presenter;

import android.text.TextUtils;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.ApiException;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.solvetix.hl.bean.response.BeanMlu;

import app.net.ApiClient;
import app.net.NovelApi;
import app.net.view.ChapterListView;

import java.net.UnknownHostException;

import retrofit2.Call;

/**
 * Pages chapters 100 at a time; loadMore records whether the latest request should append, and
 * each request's event carries its own flag.
 */
public class ChapterListPresenter extends NetPresenter {
    public final NetModel<BeanMlu> model = new NetModel<>(getWorkerManager(), this);
    public ChapterListView view;

    public ChapterListPresenter(WorkerManager workerManager, ChapterListView view) {
        super(workerManager, view);
        this.view = view;
    }

    public void loadChapters(int novelId, int page) {
        // Set before sending and carried by the request's event, so success reports a fresh load
        // even when a newer request is sent before this one returns.
        loadMore = false;
        Call<ResData<BeanMlu>> call = ApiClient.create(NovelApi.class)
                .getChapters(novelId, page, 100);
        new NetEvent<Call>(model).call(call).flagBoolean(loadMore).execute();
    }

    public boolean loadMore;

    @Override
    public void success(NetLeader leader, ResData res, NetEvent event) {
        // Missing response or data reports 1000; the flag is the one this request was sent with.
        final ResData<BeanMlu> result = model.getResponseData();
        if(result!=null&&result.getData()!=null){
            view.showChapters(result.getData(), event.flagBoolean);
        }else{
            view.showChaptersError(1000, "none");
        }
    }

    @Override
    public void onRequestError(NetEvent event, Throwable error) {
        // Uses the shared code scheme: 2000, ApiException code, 2001, 3000.
        super.onRequestError(event, error);
        if(error!=null&&!TextUtils.isEmpty(error.getMessage())){

            //网络异常
            if(error instanceof UnknownHostException){
                view.showChaptersError(2000, error.getMessage());
            }else if(error instanceof ApiException){
                view.showChaptersError(((ApiException)error).getErrorCode(), error.getMessage());
            }else{
                view.showChaptersError(2001, error.getMessage());
            }
        }else{
            view.showChaptersError(3000, "");
        }
    }

    public void loadMoreChapters(int novelId, int page) {
        // Same request as loadChapters; only the flag differs, so the view appends the result.
        loadMore = true;
        Call<ResData<BeanMlu>> call = ApiClient.create(NovelApi.class)
                .getChapters(novelId, page, 100);
        new NetEvent<Call>(model).call(call).flagBoolean(loadMore).execute();
    }
}
