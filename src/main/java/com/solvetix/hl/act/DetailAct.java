/*
 * Novel detail screen. initView reads the novel id from the launching intent and looks up the
 * saved reading record for it. It then asks for the detail, either through the presenter or, with
 * no record, as a direct request whose result goes to the presenter's model. The response comes
 * back through showDetail or showError, the NovelDetailView callbacks this activity implements.
 * showDetail fills the header from the novel part and the chapter preview from the chapter part,
 * and keeps both in public fields.
 */
package com.solvetix.hl.act;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.sheriff.mvp.netComponet.ResData;
import com.bumptech.glide.Glide;
import com.solvetix.hl.bean.request.BeanDetailReq;
import com.solvetix.hl.bean.response.BeanChapter;
import com.solvetix.hl.bean.response.BeanDetail;
import com.solvetix.hl.bean.response.BeanNovelVo;
import com.solvetix.hl.bean.response.BeanRecord;
import com.youdu.ge.R;

import app.helper.RequestHelper;
import app.net.ApiClient;
import app.net.NovelApi;
import app.net.presenter.NovelDetailPresenter;
import app.net.presenter.RecordStore;
import app.net.view.NovelDetailView;
import app.novel.core.listener.ChapterListClickListener;
import app.novel.core.listener.ReadClickListener;
import app.novel.core.listener.ChapterTipClickListener;
import app.novel.core.ui.BackClickListener;
import app.search.listener.ReaderActivityBase;
import app.util.FormatUtils;

import retrofit2.Call;

public class DetailAct extends ReaderActivityBase implements NovelDetailView {

    public RecordStore repository;
    public NovelDetailPresenter presenter;
    /**
     * Set by showDetail only when the response carries that part; null until then.
     */
    public BeanNovelVo novel;
    public BeanChapter chapter;
    /**
     * Found in initView; null when this novel has no saved reading record, which selects the
     * direct detail request.
     */
    public BeanRecord record;
    /**
     * 0 when the launching intent has no novelId extra, since initView reads it with that default.
     */
    public int novelId;

    public TextView titleView;
    public TextView tabView;
    public TextView statusView;
    public TextView scoreView;

    public ImageView coverView;

    public TextView readView;
    public TextView descView;
    public TextView chapterTipView;
    public TextView chapterDateView;
    public TextView chapterTitleView;
    public TextView chapterContentView;

    /**
     * The id travels as the int extra "novelId", the same key initView reads back.
     */
    public static void start(Activity activity,int novelId) {
        Intent intent=new Intent(activity, DetailAct.class);
        intent.putExtra("novelId",novelId);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_detail;
    }

    @Override
    public void initView() {
        novelId= getIntent().getIntExtra("novelId",0);

        titleView=(TextView) findViewById(R.id.tv_detail_title);
        tabView=(TextView) findViewById(R.id.tv_detail_tab);
        statusView=(TextView) findViewById(R.id.tv_detail_status);
        scoreView=(TextView) findViewById(R.id.tv_detail_score);
        coverView=(ImageView) findViewById(R.id.iv_detail_cover);
        readView=(TextView) findViewById(R.id.tv_detail_read);

        descView=(TextView) findViewById(R.id.tv_detail_des);
        chapterTipView=(TextView) findViewById(R.id.tv_detail_chapter_tip);
        chapterDateView=(TextView) findViewById(R.id.tv_detail_chapter_date);
        chapterTitleView=(TextView) findViewById(R.id.tv_detail_chapter_title);
        chapterContentView=(TextView) findViewById(R.id.tv_detail_chapter_content);

        // The record is looked up before any request is made, because whether it exists decides
        // which of the two request paths below runs.
        repository = new RecordStore();
        record=repository.findRecord(novelId);

        // This activity is passed as the view, so results arrive in showDetail and failures in
        // showError.
        presenter=new NovelDetailPresenter(getWorkerManager(),this);

        findViewById(R.id.iv_detail_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.tv_detail_chapter_list).setOnClickListener(new ChapterListClickListener(this));

        initData();
        // With a record, the presenter loads the detail together with the chapter last read.
        // Without one, only the detail request is built and sent, and its result goes to the
        // presenter's model.
        if(record != null){
            presenter.loadDetail(novelId,record.getChapterId());
        }else{
            // 没有阅读记录时只请求详情
            BeanDetailReq req = new BeanDetailReq();
            req.setNovelId(novelId);
            Call<ResData<BeanDetail>> call = ApiClient.create(NovelApi.class).postChapterDetail(req);
            RequestHelper.send(presenter.model, call);
        }

        findViewById(R.id.rl_detail_chapter_tip).setOnClickListener(new ChapterTipClickListener(this));
        readView.setOnClickListener(new ReadClickListener(this));
    }

    @Override
    public void showDetail(BeanDetail data) {
        // Runs before the null checks, so the loading state clears even when both parts are
        // missing.
        hideLoading();

        if(data.getBeanNovelVo() != null){
            novel = data.getBeanNovelVo();

            titleView.setText(novel.getNovelName());

            // A null or empty author falls back to a fixed placeholder name; the tag name follows
            // after a space.
            String author = !TextUtils.isEmpty(novel.getAuthor()) ? novel.getAuthor() : "侠名";
            tabView.setText(String.format("%s %s", author,novel.getTagName()));

            String strStatus;
            // Status 1 selects the finished label; any other value, 0 included, selects the
            // ongoing label.
            if(novel.getStatus()==1){
                strStatus="已完结";
            } else{
                strStatus="连载中";
            }
            // The size is shortened by FormatUtils and then given the word-count suffix; the
            // status and size are joined with a middle dot.
            String strWord=String.format("%s字", FormatUtils.formatCount(novel.getBksize()));
            statusView.setText(String.format("%s·%s", strStatus,strWord));

            // The no-score text is set first and replaced only by a positive score, so a score of
            // 0 or below keeps it.
            scoreView.setText("暂无评分");
            if(novel.getScore() > 0){
                scoreView.setText(String.valueOf(novel.getScore()));
            }

            // Glide loads the cover asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(novel.getCoverImg()).into(coverView);
            descView.setText(novel.getRemark());

            chapterTipView.setText(String.format("最新章节 %s",novel.getLastChapterName()));
            chapterDateView.setText( novel.getLastChapterUpdateTime());
        }

        if(data.getChapter() != null){
            chapter = data.getChapter();
            chapterTitleView.setText(chapter.getName());
            chapterContentView.setText(chapter.getContent());
        }

    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        hideLoading();
    }
}
