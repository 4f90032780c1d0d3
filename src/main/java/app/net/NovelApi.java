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

import j.b;
import j.t.f_2;
import j.t.o;
import j.t.t;

/**
 * Retrofit-style service interface; every method returns an unexecuted call that RequestHelper or
 * the caller must enqueue or execute.
 */
public interface NovelApi {

    @f_2("/api/novel/home")
    b<ResData<BeanHome>> getHome(
            @t("channel") String channel
    );

    @f_2("/api/novel/rank/detail")
    b<ResData<BeanRankList>> getRankDetail(
            @t("moduleId") int moduleId
    );

    /**
     * Shares its path with postChapterRead; only the body type differs, so both hit the same
     * endpoint.
     */
    @o("/api/novel/chapter/detail")
    b<ResData<BeanDetail>> postChapterDetail(
            @j.t.a BeanDetailReq reqData
    );

    @o("/api/novel/chapter/detail")
    b<ResData<BeanDetail>> postChapterRead(
            @j.t.a BeanReadReq reqData
    );

    @f_2("/api/novel/chapters")
    b<ResData<BeanMlu>> getChapters(
            @t("novelId") int novelId,
            @t("page") int page,
            @t("pageSize") int count
    );

    /**
     * The page parameter is sent as "Page" with a capital P, unlike "page" in getChapters.
     */
    @f_2("/api/novel/search")
    b<ResData<ListBean<BeanNovelVo>>> search(
            @t("key") String skey,
            @t("Page") int Page,
            @t("pageSize") int pageSize,
            @t("type") int type
    );

    @f_2("/api/novel/hot/keyword")
    b<ResData<BeanKeyWord>> getHotKeywords();


    @f_2("/api/novel/read/records")
    b<ResData<ResMsg>> getReadRecords(
            @t("chapterId") int chapterId
    );


    /**
     * Raw ResData, so the response payload type is left unchecked.
     */
    @o("/api/browser/feedback")
    b<ResData> postFeedback(
            @j.t.a BeanFeedbackReq reqData
    );
}
