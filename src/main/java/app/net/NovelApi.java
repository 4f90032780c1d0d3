/*
 * Retrofit declarations for the novel endpoints. Every method returns a Call whose ResData
 * envelope Gson decodes into the typed bean. GET methods send their arguments as query parameters,
 * and POST methods send a request bean serialised as the JSON body. Because each path starts with
 * "/", Retrofit resolves it against the host root and drops any path that the base URL carries.
 */
package app.net;

import com.lib.sheriff.mvp.netComponet.ListBean;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;
import com.solvetix.hl.bean.request.BeanDetailReq;
import com.solvetix.hl.bean.request.BeanFeedbackReq;
import com.solvetix.hl.bean.request.BeanReadReq;
import com.solvetix.hl.bean.response.BeanDetail;
import com.solvetix.hl.bean.response.BeanHome;
import com.solvetix.hl.bean.response.BeanKeyWord;
import com.solvetix.hl.bean.response.BeanMlu;
import com.solvetix.hl.bean.response.BeanNovelVo;
import com.solvetix.hl.bean.response.BeanRankList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NovelApi {

    @GET("/api/novel/home")
    Call<ResData<BeanHome>> getHome(
            @Query("channel") String channel
    );

    @GET("/api/novel/rank/detail")
    Call<ResData<BeanRankList>> getRankDetail(
            @Query("moduleId") int moduleId
    );

    /**
     * postChapterDetail and postChapterRead both post to this path and differ only in the request
     * bean they serialise. NovelDetailPresenter uses the BeanReadReq form.
     */
    @POST("/api/novel/chapter/detail")
    Call<ResData<BeanDetail>> postChapterDetail(
            @Body BeanDetailReq reqData
    );

    @POST("/api/novel/chapter/detail")
    Call<ResData<BeanDetail>> postChapterRead(
            @Body BeanReadReq reqData
    );

    /**
     * page and pageSize go out as given; ChapterListPresenter always sends 100 as pageSize.
     */
    @GET("/api/novel/chapters")
    Call<ResData<BeanMlu>> getChapters(
            @Query("novelId") int novelId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @GET("/api/novel/search")
    Call<ResData<ListBean<BeanNovelVo>>> search(
            @Query("key") String key,
            @Query("Page") int page,
            @Query("pageSize") int pageSize,
            @Query("type") int type
    );

    @GET("/api/novel/hot/keyword")
    Call<ResData<BeanKeyWord>> getHotKeywords();


    /**
     * Sent as a GET with only the chapter id. The answer is read as a ResMsg.
     */
    @GET("/api/novel/read/records")
    Call<ResData<ResMsg>> getReadRecords(
            @Query("chapterId") int chapterId
    );


    /**
     * The server answers {"code":0,"data":{}}; a raw ResData would make Gson read data as a map,
     * which cannot go into ResData's ResMsg field, so every submit would end as a failure.
     */
    @POST("/api/browser/feedback")
    Call<ResData<ResMsg>> postFeedback(
            @Body BeanFeedbackReq reqData
    );
}
