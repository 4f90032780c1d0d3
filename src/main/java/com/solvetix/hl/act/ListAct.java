/*
 * Chapter list for one novel, paged at 100 chapters per page. initView reads the novel id and uses
 * the saved record to choose the page that holds the last chapter read, then asks the presenter
 * for that page. showChapters fills or extends the list, builds a popup of page start numbers and
 * scrolls to the chapter read. Reaching the end of the list raises currentPage and loads the next
 * page, which is appended. onResume reads the record again, so a chapter read in the reader moves
 * the highlight and the page label.
 */
package com.solvetix.hl.act;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvetix.hl.bean.response.BeanMlu;
import com.solvetix.hl.bean.response.BeanNovelVo;
import com.solvetix.hl.bean.response.BeanRecord;
import com.youdu.ge.R;

import app.net.presenter.ChapterListPresenter;
import app.net.presenter.RecordStore;
import app.net.view.ChapterListView;
import app.reader.dialog.ChapterPickListener;
import app.search.adapter.ChapterAdapter;
import app.search.adapter.PageAdapter;
import app.search.listener.ChapterListHost;
import app.novel.core.listener.ListReadListener;
import app.novel.core.listener.PageClickListener;
import app.novel.core.ui.BackClickListener;
import app.search.listener.ReaderActivityBase;

import java.util.ArrayList;

public class ListAct extends ReaderActivityBase implements ChapterListView {
    public RecordStore repository;
    public ChapterListPresenter presenter;

    public int novelId;
    public BeanRecord record;

    public RecyclerView recyclerView;
    public TextView titleView;
    //分页（默认每页100章）
    //总章节数/100=页数
    //第i页：i*100-99~i*100
    public TextView pageView;

    public ChapterAdapter adapter;

    /**
     * Created in showChapters only when a response has novel info, so it stays null until then.
     */
    public PopupWindow popupWindow;

    //当前第几页
    public int currentPage=1;
    //共几页
    public int pageCount=1;
    //阅读到第几章
    public int readNum=1;
    //章节列表滑到第几章了
    public int scrollPosition=0;


    @Override
    public int getLayoutId() {
        return R.layout.act_list;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void initView() {
        // 0 when the launching intent has no novelId extra.
        novelId= getIntent().getIntExtra("novelId",0);

        recyclerView=(RecyclerView) findViewById(R.id.rv_list);
        pageView=(TextView) findViewById(R.id.tv_list_page);
        titleView=(TextView) findViewById(R.id.tv_list_title);


        repository = new RecordStore();
        record=repository.findRecord(novelId);
        if(record != null){
            readNum=record.getReadNum();
            // Page of the last chapter read: readNum 150 gives (150-1)/100+1 = 2, shown as
            // "第101-200章", and readNum 100 stays on page 1. Without a record, page 1 and readNum 1
            // are kept.
            currentPage=(readNum-1)/100+1;

            pageView.setText(String.format("第%d-%d章",(currentPage*100)-99,currentPage*100));
        }

        presenter=new ChapterListPresenter(getWorkerManager(),this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new ChapterAdapter();
        // The adapter is given readNum as currentChapter here, and onResume updates it later.
        adapter.currentChapter = readNum;

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // A tap on a row's child view opens the reader with that row's novel id and chapter
            // id, both read from the adapter data at the tapped position.
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                int bookId=ListAct.this.adapter.getData().get(position).getNovelId();
                int chapterId=ListAct.this.adapter.getData().get(position).getId();
                ReadAct.start(ListAct.this,bookId,chapterId);
            }

        });

        // The last row asks for the page after the current one, which is appended to the list.
        BaseQuickAdapter.RequestLoadMoreListener loader = new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request, so the presenter is asked for the page after the last
                // one loaded.
                currentPage++;
                presenter.loadMoreChapters(novelId, currentPage);
            }
        };

        // 绑定加载监听与RecyclerView
        adapter.setOnLoadMoreListener(loader, recyclerView);
        recyclerView.setAdapter(adapter);


        initData();
        // The first request uses the page chosen from the record, so a reader at chapter 150
        // starts the list at page 2, not page 1.
        presenter.loadChapters(novelId,currentPage);

        findViewById(R.id.iv_list_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.tv_list_read).setOnClickListener(new ListReadListener(this));
        pageView.setOnClickListener(new PageClickListener(this));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void showChapters(BeanMlu bean,boolean loadMore) {
        hideLoading();

        if(bean.getNovelVo() != null){
            BeanNovelVo data=bean.getNovelVo();
            String strStatus;
            if(data.getStatus()==1){
                strStatus="已完结";
            } else{
                strStatus="连载中";
            }

            titleView.setText(String.format("共%d章 %s",data.getEnableNum(),strStatus));
            //分页
            int maxPage=pageCount=(int) Math.ceil(data.getEnableNum()/100.0);

            //弹窗菜单分页
            ChapterListHost host=new ChapterListHost(this);

            View contentView= LayoutInflater.from(this).inflate(R.layout.popup_layout, null);

            ArrayList<Integer> pageList=new ArrayList<>();

            // Each entry is the first chapter number of a page: with 3 pages the list is 1, 101,
            // 201.
            int pageNum=1;
            for (int i=0;i<maxPage;i++){
                pageList.add(pageNum);
                pageNum+=100;
            }

            PageAdapter pageAdapter = new PageAdapter();
            RecyclerView pageRecyclerView=(RecyclerView) contentView.findViewById(R.id.rv_pop);
            pageRecyclerView.setLayoutManager(new  LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            pageRecyclerView.setAdapter(pageAdapter);
            pageAdapter.setNewData(pageList);
            // The picker gets the same list, so a picked row maps to its page start number.
            pageAdapter.setOnItemChildClickListener(new ChapterPickListener(host,pageList));

            // The last argument makes the popup focusable; together with the transparent
            // background and setOutsideTouchable, a touch outside closes it.
            popupWindow=new PopupWindow(contentView , LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);

        }

        if(!bean.getChapters().isEmpty() ){
            // A loaded or picked page replaces the list; a page loaded more is appended to it.
            // An empty chapter list ends load more instead.
            if(!loadMore){
                adapter.setNewData(bean.getChapters());
            }else{
                adapter.addData(bean.getChapters());
                adapter.loadMoreComplete();
            }
        }else{
            adapter.loadMoreEnd();
        }


        //自动定位到正在看的章节位置
        for (int i=0;i<adapter.getData().size();i++){
            if (adapter.getData().get(i).getNum() == readNum) {
                scrollPosition=i;
            }
        }
        // Scrolls only while currentPage is 1, so it has no effect after a load more or when the
        // record put the list on a later page.
        if(currentPage == 1){
            recyclerView.scrollToPosition(scrollPosition);
        }

    }

    @SuppressLint({"DefaultLocale", "NotifyDataSetChanged"})
    @Override
    public void onResume() {
        super.onResume();

        if (repository != null) {
            record = repository.findRecord(novelId);
            if (record != null && adapter != null) {
                readNum=record.getReadNum();
                adapter.currentChapter = record.getReadNum();
                // 通知适配器需要刷新
                adapter.notifyDataSetChanged();

                // Same page rule as initView: readNum 150 gives page 2, readNum 100 page 1.
                currentPage=(readNum-1)/100+1;
                if( pageView !=null){
                    pageView.setText(String.format("第%d-%d章",(currentPage*100)-99,currentPage*100));
                }
            }
        }
    }

    @Override
    public void showChaptersError(int errorCode, String errorMsg) {
        // Clears the loading state after the failed load more. The list itself is left as it was.
        adapter.loadMoreFail();
        hideLoading();
    }


}
