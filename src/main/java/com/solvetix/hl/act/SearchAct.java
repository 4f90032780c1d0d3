/*
 * Search screen with two states that the search box toggles. While the box is empty, a scroll area
 * shows saved history tags, hot keyword tags and a rank list; once it holds text, a result list
 * takes its place. History is read from preferences as a JSON string list under "searchHis" in
 * initView and written back in onDestroy, and a fixed "暂无搜索历史" entry is shown when the list is
 * empty. Hot keywords and ranks arrive through showHotKeywords after queryHotKeywords. Search
 * results arrive through showSearchResults, which uses pageIndex to choose between replacing and
 * appending, and tapping a rank or result row opens DetailAct for that novel.
 */
package com.solvetix.hl.act;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvetix.hl.bean.response.BeanKeyWord;
import com.solvetix.hl.bean.response.BeanNovelVo;
import com.solvetix.hl.bean.response.BeanRank;
import com.youdu.ge.R;

import app.common.util.ui.UiUtils;
import app.search.adapter.SearchRankAdapter;
import app.search.adapter.SearchResultAdapter;
import app.net.presenter.HotKeywordPresenter;
import app.net.presenter.NovelListPresenter;
import app.net.view.HotKeywordView;
import app.net.view.SearchView;
import app.novel.core.ui.ClearClickListener;
import app.novel.core.ui.BackClickListener;
import app.novel.core.ui.HistoryDeleteListener;
import app.search.listener.HistoryTagListener;
import app.search.listener.RankOpenListener;
import app.search.listener.ReaderActivityBase;
import app.search.listener.SearchSubmitListener;
import app.search.listener.TagTextListener;
import app.reader.PrefsManager;
import app.reader.StringListTypeToken;
import app.reader.ui.ListSpaceDecoration;
import app.widget.flow.FlowLayout;
import app.widget.flow.TagAdapter;
import app.widget.flow.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchAct extends ReaderActivityBase implements
        HotKeywordView, SearchView {

    public TagFlowLayout searchHistoryTags;
    public TagFlowLayout hotTagLayout;
    public EditText searchEdit;
    public ScrollView historyScroll;
    public ImageView clearButton;
    public RecyclerView rankList;
    public RecyclerView resultList;
    public TagAdapter<String> historyAdapter;
    /**
     * initView replaces this list and only then builds historyAdapter over it, so the adapter and
     * onDestroy work on the same list.
     */
    public List<String> searchHistory = new ArrayList<>();
    public SearchRankAdapter rankAdapter;
    public SearchResultAdapter resultAdapter;
    public TagAdapter<String> hotAdapter;
    public HotKeywordPresenter keywordPresenter;
    public String keyword;
    /**
     * 1 means the first page of results: showSearchResults replaces the list on page 1 and appends
     * on later pages. Typing resets it to 1.
     */
    public int pageIndex = 1;
    public NovelListPresenter searchPresenter;


    @Override
    public void onDestroy() {
        // The "暂无搜索历史" entry exists only for display, so it is removed before saving; otherwise it
        // would be stored and reloaded as a real search. When it was the only entry, the list
        // becomes empty and an empty string is saved.
        searchHistory.remove("暂无搜索历史");

        PrefsManager prefs = PrefsManager.getInstance();
        String json;
        // An empty list is saved as "" rather than "[]", and initView treats "" as no saved
        // history.
        if (!searchHistory.isEmpty()) {
            json = prefs.gson.toJson(searchHistory);
        } else {
            json = "";
        }
        prefs.editor.putString("searchHis", json);
        prefs.editor.commit();
        prefs.editor.apply();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    public void initView() {
        searchHistoryTags = (TagFlowLayout) findViewById(R.id.tfl_search);
        searchEdit = (EditText) findViewById(R.id.edt_search);
        clearButton = (ImageView) findViewById(R.id.iv_search_close);
        hotTagLayout = (TagFlowLayout) findViewById(R.id.tfl_search_hot);
        resultList = (RecyclerView) findViewById(R.id.rv_search_content);
        rankList = (RecyclerView) findViewById(R.id.rv_rank);
        historyScroll = (ScrollView) findViewById(R.id.sv_search);
        historyScroll.setVisibility(View.VISIBLE);

        searchPresenter = new NovelListPresenter(getWorkerManager(), this);

        LinearLayoutManager rankLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);

        // One decoration of 10 dp, converted to pixels, is shared by the rank list and the result
        // list.
        ListSpaceDecoration listItemSpace = new ListSpaceDecoration(UiUtils.dpToPx(this, 10.0f));
        rankList.addItemDecoration(listItemSpace);

        rankList.setLayoutManager(rankLayoutManager);

        rankAdapter = new SearchRankAdapter();

        // The rows register their root (cl_item_rank / cl_item_result) as a child click view,
        // which takes the row's clicks: they come to the child click listener.
        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and the novel id from that row
                // is what DetailAct receives.
                BeanRank novelVo = rankAdapter.getData().get(position);
                DetailAct.start(SearchAct.this, novelVo.getNovelId());
            }
        });

        rankList.setAdapter(rankAdapter);

        //小说列表 设置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);


        resultList.addItemDecoration(listItemSpace);

        resultList.setLayoutManager(linearLayoutManager);
        resultAdapter = new SearchResultAdapter();
        resultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BeanNovelVo novelVo = resultAdapter.getData().get(position);
                DetailAct.start(SearchAct.this, novelVo.getNovelId());
            }
        });

        resultList.setAdapter(resultAdapter);
        keywordPresenter = new HotKeywordPresenter(getWorkerManager(), this);


        PrefsManager prefs = PrefsManager.getInstance();
        // A local list is filled while loading; with no saved JSON it stays empty.
        List<String> searchHistory = new ArrayList<>();


        String json = prefs.prefs.getString("searchHis", "");
        if (!TextUtils.isEmpty(json)) {
            Type type = new StringListTypeToken().getType();
            // The JSON is parsed through a type token because a generic List<String> type cannot
            // be passed as a plain class.
            searchHistory = prefs.gson.fromJson(json, type);
        }
        // The field is reassigned before historyAdapter is built below, so the adapter wraps this
        // loaded list.
        this.searchHistory = searchHistory;
        // An empty history shows the single "暂无搜索历史" entry, which onDestroy strips again before
        // saving.
        if (searchHistory.isEmpty()) {
            this.searchHistory.add("暂无搜索历史");
        }

        searchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence sequence, int start, int before, final int count) {

                // Any non-empty text switches to the result state and resets paging; the watcher
                // itself does not start a search.
                if (sequence.length() > 0) {

                    //重置页码
                    pageIndex = 1;

                    historyScroll.setVisibility(View.GONE);
                    resultList.setVisibility(View.VISIBLE);

                    clearButton.setVisibility(View.VISIBLE);

                    return;
                }
                // Emptying the box clears old results, so they do not reappear when new text is
                // typed, and returns to the history state.
                resultAdapter.setNewData(new ArrayList<BeanNovelVo>());

                historyScroll.setVisibility(View.VISIBLE);

                //结果列表隐藏
                resultList.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
            }

            public void afterTextChanged(Editable s) {
            }

        });

        this.historyAdapter = new TagAdapter<String>(this.searchHistory) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(SearchAct.this).inflate(R.layout.tfl_tv, parent, false);
                textView.setText(s);
                return textView;
            }
        };
        this.searchHistoryTags.setAdapter(this.historyAdapter);
        this.searchHistoryTags.setOnTagClickListener(new HistoryTagListener(this));

        // Hot keywords and ranks load asynchronously and arrive in showHotKeywords or
        // showHotKeywordError.
        keywordPresenter.queryHotKeywords();
        findViewById(R.id.iv_search_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.tv_search_delete).setOnClickListener(new HistoryDeleteListener(this));
        findViewById(R.id.tv_search).setOnClickListener(new SearchSubmitListener(this));
        clearButton.setOnClickListener(new ClearClickListener(this));
        findViewById(R.id.tv_search_sort).setOnClickListener(new RankOpenListener(this));
    }

    @Override
    public void showSearchResults(List<BeanNovelVo> novels) {
        // Example: page 1 with 5 novels replaces the list with those 5. Page 2 with 0 novels ends
        // loading more. Page 2 with 3 novels completes the load and appends them, giving 8.
        if (pageIndex == 1) {
            resultAdapter.setNewData(novels);
        } else {
            if (novels.isEmpty()) {
                resultAdapter.loadMoreEnd();
            } else {
                resultAdapter.loadMoreComplete();
                resultAdapter.addData(novels);
            }
        }


    }

    @Override
    public void showSearchError(int code, String msg) {
        // A failure only marks the load-more footer as failed; rows already shown are kept.
        resultAdapter.loadMoreFail();
    }

    @Override
    public void showHotKeywordError(int code, String msg) {

    }

    @Override
    public void showHotKeywords(BeanKeyWord beanHotKeyword) {


        // Only the word text of each entry is kept, in the order received. TagTextListener gets
        // this same list, so a tapped tag index maps back to its word.
        List<String> keyword = new ArrayList<>();
        // Hot tags are skipped when the keyword list is empty; the rank list is shown apart.
        if (!beanHotKeyword.getKeyword().isEmpty()) {
            for (int i = 0; i < beanHotKeyword.getKeyword().size(); i++) {
                keyword.add(beanHotKeyword.getKeyword().get(i).getWord());
            }
            if (!keyword.isEmpty()) {
                this.hotAdapter = new TagAdapter<String>(keyword) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {

                        TextView textView = (TextView) LayoutInflater.from(SearchAct.this).inflate(R.layout.tfl_tv, parent, false);
                        textView.setText(s);
                        return textView;
                    }

                };
                this.hotTagLayout.setAdapter(this.hotAdapter);
                this.hotTagLayout.setOnTagClickListener(new TagTextListener(this, keyword));
            }
        }
        // An empty rank list leaves the previous rank data in place rather than clearing it.
        if (!beanHotKeyword.getRankList().isEmpty()) {

            rankAdapter.setNewData(beanHotKeyword.getRankList());
        }

    }
}
