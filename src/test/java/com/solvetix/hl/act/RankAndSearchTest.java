/*
 * Tests the rank screen, with its two channel fragments, their tabs and pull-to-refresh; the
 * search screen, with hot words, the rank list, paged results and history kept in PrefsManager
 * under "searchHis"; and FlowLayout's end alignment. Helpers drive the screens the way a user
 * would: load taps a tab and waits until the refresh spinner stops, submit types a word and taps
 * the search button, and tags reads the text shown by each tag. novels builds result beans from
 * short JSON, so showSearchResults can be fed pages without the server.
 */
package com.solvetix.hl.act;

import static com.solvetix.hl.ServerRule.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.gson.Gson;
import com.solvetix.hl.ServerRule;
import com.solvetix.hl.bean.response.*;
import com.youdu.ge.R;

import app.home.RankFragment;
import app.reader.PrefsManager;
import app.widget.flow.FlowLayout;
import app.widget.flow.TagFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankAndSearchTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * The text of the single tag shown while the history is empty.
     */
    private static final String NONE = "暂无搜索历史";

    @Test
    public void ranksLoadEachChannelAndTypeRefreshAndOpenDetail() throws Exception {
        RankAct rank = open(RankAct.class);
        RankFragment man = rank.manFragment;
        RankFragment woman = rank.womanFragment;
        // Both fragments load at once; the rows are ready only when neither spinner is still on.
        waitFor(() -> !man.refreshLayout.isRefreshing() && !woman.refreshLayout.isRefreshing());
        assertEquals(List.of(3, 1, 2, 4), ids(man.rankAdapter));
        assertEquals(List.of(7, 5, 6, 8), ids(woman.rankAdapter));
        // Each tab tap reloads the list; the end tab returns only some of the novels.
        assertEquals(List.of(1, 2, 3, 4), load(man, man.readTab));
        assertEquals(List.of(2, 3), load(man, man.endTab));
        assertEquals(List.of(5, 6, 7, 8), load(woman, woman.readTab));
        assertEquals(List.of(5, 7), load(woman, woman.endTab));

        rank.findViewById(R.id.ly_rank_w).performClick();
        assertEquals(1, rank.viewPager.getCurrentItem());
        // The woman tab moves the pager to page 1 and swaps which underline shows.
        assertEquals(List.of(View.GONE, View.VISIBLE), List.of(rank.manLine.getVisibility(), rank.womanLine.getVisibility()));
        rank.findViewById(R.id.ly_rank_man).performClick();
        assertEquals(0, rank.viewPager.getCurrentItem());

        // Emptying the adapter first means any rows after the pull come from the new answer; the
        // end tab was the last one picked, hence [2, 3].
        man.rankAdapter.setNewData(new ArrayList<>());
        pull(man.refreshLayout);
        waitFor(() -> !man.refreshLayout.isRefreshing());
        assertEquals(List.of(2, 3), ids(man.rankAdapter));
        // Row 1 of [2, 3] is novel 3.
        tapOpens(rank, man.rankList, 1, R.id.cl_item_list, 3);
    }

    @Test
    public void rankIgnoresATapOnItsSelectedTabAndShowsOnlyItsChannelsHalf() {
        RankAct rank = open(RankAct.class);
        RankFragment man = rank.manFragment;
        waitFor(() -> !man.refreshLayout.isRefreshing() && !rank.womanFragment.refreshLayout.isRefreshing());
        // The hot tab is already selected, so the tap sends no request and the spinner stays off.
        man.hotTab.performClick();
        assertFalse(man.refreshLayout.isRefreshing());
        // Gson reads the unquoted keys; the reply has one man row and an empty woman list, and the
        // woman fragment keeps its earlier rows.
        BeanRankList reply = new Gson().fromJson("{nanList:[{novelId:9}],nvList:[]}", BeanRankList.class);
        man.showRank(reply);
        rank.womanFragment.showRank(reply);
        assertEquals(List.of(9), ids(man.rankAdapter));
        assertEquals(List.of(7, 5, 6, 8), ids(rank.womanFragment.rankAdapter));
    }

    @Test
    public void searchShowsHotWordsAndRanksAndListsResultsThatOpenDetail() {
        SearchAct search = open(SearchAct.class);
        waitFor(() -> !search.rankAdapter.getData().isEmpty());
        assertEquals(List.of("剑主", "长安", "桃花", "机甲", "苏晚晴"), tags(search.hotTagLayout));
        assertEquals(List.of(1, 5, 6, 2, 3, 7, 8, 4), ids(search.rankAdapter));
        // Row 1 of the search rank list is novel 5.
        tapOpens(search, search.rankList, 1, R.id.cl_item_rank, 5);

        submit(search, "长");
        waitFor(() -> !search.resultAdapter.getData().isEmpty());
        assertEquals(List.of(2, 8), ids(search.resultAdapter));
        tapOpens(search, search.resultList, 1, R.id.cl_item_result, 8);
    }

    @Test
    public void searchHistoryTagsAndButtons() {
        ActivityController<SearchAct> first = Robolectric.buildActivity(SearchAct.class).setup();
        SearchAct search = first.get();
        assertEquals(List.of(NONE), tags(search.searchHistoryTags));
        // Tapping the placeholder leaves the search box empty.
        search.searchHistoryTags.getChildAt(0).performClick();
        assertEquals("", search.searchEdit.getText().toString());
        submit(search, "长安");
        submit(search, "桃花");
        // The newest word comes first.
        assertEquals(List.of("桃花", "长安"), tags(search.searchHistoryTags));
        search.findViewById(R.id.iv_search_close).performClick();
        assertEquals("", search.searchEdit.getText().toString());
        // Index 1 is 长安, because 桃花 is at index 0.
        search.searchHistoryTags.getChildAt(1).performClick();
        assertEquals("长安", search.searchEdit.getText().toString());
        waitFor(() -> search.hotTagLayout.getChildCount() == 5);
        search.hotTagLayout.getChildAt(3).performClick();
        assertEquals("机甲", search.searchEdit.getText().toString());
        // The first screen goes through pause, stop and destroy before a new SearchAct reads the
        // same two words back.
        first.pause().stop().destroy();

        SearchAct again = open(SearchAct.class);
        assertEquals(List.of("桃花", "长安"), tags(again.searchHistoryTags));
        again.findViewById(R.id.tv_search_delete).performClick();
        assertEquals(List.of(NONE), tags(again.searchHistoryTags));
        again.findViewById(R.id.tv_search_sort).performClick();
        // 0 is the getIntExtra default, so the rank screen opens without a novelId.
        assertOpened(again, RankAct.class, 0);
        again.findViewById(R.id.iv_search_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void historyKeepsTheTenNewestAndNeverStoresThePlaceholder() {
        ActivityController<SearchAct> controller = Robolectric.buildActivity(SearchAct.class).setup();
        // Eleven words are submitted; only the ten newest are kept, so 词1 is dropped.
        for (int i = 1; i <= 11; i++) {
            submit(controller.get(), "词" + i);
        }
        assertEquals(List.of("词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2"),
                controller.get().searchHistory);
        controller.get().findViewById(R.id.tv_search_delete).performClick();
        controller.pause().stop().destroy();
        // After a delete, the saved value is an empty string and not the placeholder text.
        assertEquals("", PrefsManager.getInstance().prefs.getString("searchHis", null));
    }

    @Test
    public void searchResultsPageOneReplacesLaterPagesAppendAnEmptyOneEndsLoadMore() {
        SearchAct search = open(SearchAct.class);
        search.searchEdit.setText("长");
        search.showSearchResults(novels("[{novelId:9}]"));
        // With the box holding a word and the page still at its start, the second answer replaces
        // the first one, so 9 is gone.
        search.showSearchResults(novels("[{novelId:1},{novelId:2}]"));
        assertEquals(List.of(1, 2), ids(search.resultAdapter));
        // Page 2 appends instead: [1, 2] becomes [1, 2, 3].
        search.pageIndex = 2;
        search.showSearchResults(novels("[{novelId:3}]"));
        assertEquals(List.of(1, 2, 3), ids(search.resultAdapter));

        int[] asked = {0};
        search.resultAdapter.setOnLoadMoreListener(() -> asked[0]++, search.resultList);
        // An empty page leaves the rows as they are, and once the rows are bound again, load more
        // has not been asked.
        search.showSearchResults(novels("[]"));
        search.resultAdapter.notifyDataSetChanged();
        waitFor(() -> search.resultList.findViewHolderForAdapterPosition(2) != null);
        assertEquals(List.of(1, 2, 3), ids(search.resultAdapter));
        assertEquals(0, asked[0]);
    }

    @Test
    public void tagsAlignedToTheEndStayInsideTheRightPadding() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication(), null);
        // Gravity 1 aligns the tags to the end: the width is 300 and the right padding 20, so the
        // tag's right edge is 280 and its left edge is 180.
        flow.gravity = 1;
        flow.setPadding(10, 0, 20, 0);
        View tag = new View(flow.getContext());
        flow.addView(tag, new ViewGroup.MarginLayoutParams(100, 50));
        flow.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 300, flow.getMeasuredHeight());
        assertEquals(280, tag.getRight());
    }

    private static List<Integer> load(RankFragment fragment, View tab) {
        tab.performClick();
        waitFor(() -> !fragment.refreshLayout.isRefreshing());
        return ids(fragment.rankAdapter);
    }

    private static void submit(SearchAct search, String word) {
        search.searchEdit.setText(word);
        search.findViewById(R.id.tv_search).performClick();
    }

    private static List<BeanNovelVo> novels(String json) {
        // Each object gets a remark: {novelId:9} becomes {novelId:9,remark:'r'}. The ArrayList
        // gives a mutable list, since List.of is fixed.
        return new ArrayList<>(List.of(new Gson().fromJson(json.replace("}", ",remark:'r'}"), BeanNovelVo[].class)));
    }

    private static List<String> tags(TagFlowLayout layout) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Each tag is a group whose first child is the TextView holding the word.
            tags.add(((TextView) ((ViewGroup) layout.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return tags;
    }

}
