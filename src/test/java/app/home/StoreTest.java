/*
 * Robolectric tests of the two home channels on the main screen, run against the test server
 * ServerRule provides. Each channel test waits for its last section to fill, checks the novel ids
 * of each list, empties one list and pulls to refresh to see it reloaded, taps items to see the
 * right screen open, then points baseUrl at a closed port and starts the screen again to see the
 * cached reply. A third test feeds hand-made replies into showHome to check that a partial reply
 * keeps the other part, leaves the cache as it was, and that section names match exactly. open,
 * waitFor, pull, tapOpens, assertOpened and ids come from ServerRule's static imports.
 */
package app.home;

import static com.solvetix.hl.ServerRule.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lib.sheriff.constant.ApiConstant;
import com.solvetix.hl.ServerRule;
import com.solvetix.hl.act.MainAct;
import com.solvetix.hl.act.RankAct;
import com.solvetix.hl.act.SearchAct;
import com.solvetix.hl.bean.response.*;
import com.youdu.ge.R;

import app.net.view.HomeView;
import app.reader.JsonCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void maleChannelLoadsRefreshesOpensAndShowsItsCache() throws Exception {
        MainAct main = open(MainAct.class);
        MaleFragment male = page(main, MaleFragment.class);
        // The god-book list is awaited before any list is checked.
        waitFor(() -> !male.godBookAdapter.getData().isEmpty());
        assertEquals(List.of(1, 2, 3, 4), ids(male.rankAdapter));
        assertEquals(List.of(1, 2, 3), ids(male.boutiqueAdapter));
        // Expected ids follow the reply's order, not sorted order.
        assertEquals(List.of(3, 4, 1), ids(male.editorPickAdapter));
        assertEquals(List.of(2, 4), ids(male.godBookAdapter));

        // Emptying the boutique list first makes the refresh visible: after it the list holds 1,
        // 2, 3 again.
        male.boutiqueAdapter.setNewData(new ArrayList<>());
        pull(male.refreshLayout);
        waitFor(() -> !male.refreshLayout.isRefreshing());
        assertEquals(List.of(1, 2, 3), ids(male.boutiqueAdapter));

        // Each tap is checked against the id at that row: boutique row 1 is 2, editor pick row 0
        // is 3, god book row 1 is 4, rank row 2 is 3.
        tapOpens(main, male.boutiqueList, 1, R.id.cv_item_grid, 2);
        tapOpens(main, male.editorPickList, 0, R.id.cv_item_grid, 3);
        tapOpens(main, male.godBookList, 1, R.id.cl_item_list, 4);
        tapOpens(main, male.rankList, 2, R.id.cl_item_sort, 3);
        male.rootView.findViewById(R.id.tv_frgman_sort).performClick();
        // The sort link opens the rank screen.
        assertOpened(main, RankAct.class, 0);

        // Without a server, the next start shows the copy cached from the last reply.
        ApiConstant.baseUrl = "http://127.0.0.1:1";
        MaleFragment next = page(open(MainAct.class), MaleFragment.class);
        // These are the ids of the first load, so the cache held the earlier reply.
        assertEquals(List.of(2, 4), ids(next.godBookAdapter));
    }

    @Test
    public void femaleChannelLoadsRefreshesOpensShowsItsCacheAndTabsSwitch() throws Exception {
        MainAct main = open(MainAct.class);
        HomeFragment female = page(main, HomeFragment.class);
        waitFor(() -> !female.classicAdapter.getData().isEmpty());
        assertEquals(List.of(5, 6, 7, 8), ids(female.rankAdapter));
        assertEquals(List.of(5, 6, 7), ids(female.pickAdapter));
        assertEquals(List.of(7, 8, 5), ids(female.bestsellerAdapter));
        assertEquals(List.of(6, 8), ids(female.classicAdapter));

        female.pickAdapter.setNewData(new ArrayList<>());
        pull(female.refreshLayout);
        waitFor(() -> !female.refreshLayout.isRefreshing());
        assertEquals(List.of(5, 6, 7), ids(female.pickAdapter));

        // As above, by row: pick 0 is 5, bestseller 1 is 8, classic 0 is 6, rank 3 is 8.
        tapOpens(main, female.pickList, 0, R.id.cl_item_list, 5);
        tapOpens(main, female.bestsellerList, 1, R.id.cv_item_grid, 8);
        tapOpens(main, female.classicList, 0, R.id.cv_item_grid, 6);
        tapOpens(main, female.rankList, 3, R.id.cl_item_sort, 8);
        female.rootView.findViewById(R.id.tv_frgw_sort).performClick();
        assertOpened(main, RankAct.class, 0);

        HomeTabsFragment tabs = main.listFragment;
        // Tab colors come from resources, so the check does not hang on literal values.
        int on = main.getColor(R.color.main_tab);
        int off = main.getColor(R.color.main_tab_un);
        tabs.rootView.findViewById(R.id.ly_frgmain_w).performClick();
        assertEquals(1, tabs.viewPager.getCurrentItem());
        // marks gives man color, woman color, man underline, woman underline: after the woman tab
        // only its underline shows and its text takes the on color.
        assertEquals(List.of(off, on, View.INVISIBLE, View.VISIBLE), marks(tabs));
        tabs.rootView.findViewById(R.id.ly_frgmain_man).performClick();
        assertEquals(0, tabs.viewPager.getCurrentItem());
        assertEquals(List.of(on, off, View.VISIBLE, View.INVISIBLE), marks(tabs));
        tabs.rootView.findViewById(R.id.ly_frgmain_search).performClick();
        // The search tab opens the search screen.
        assertOpened(main, SearchAct.class, 0);

        // A closed loopback port makes the new main screen fall back to the classic list's cached
        // ids 6, 8.
        ApiConstant.baseUrl = "http://127.0.0.1:1";
        HomeFragment next = page(open(MainAct.class), HomeFragment.class);
        assertEquals(List.of(6, 8), ids(next.classicAdapter));
    }

    @Test
    public void partialRepliesAreNotCachedAndSectionsGoByExactName() {
        MainAct main = open(MainAct.class);
        MaleFragment male = page(main, MaleFragment.class);
        HomeFragment female = page(main, HomeFragment.class);
        // Both channels must have loaded, so both caches exist before the hand-made replies.
        waitFor(() -> !male.godBookAdapter.getData().isEmpty() && !female.classicAdapter.getData().isEmpty());
        // mHomeData and wHomeData are the cache keys of the male and female channel.
        checkReplies(male, "mHomeData", male.rankAdapter, "大神好书", male.godBookAdapter);
        checkReplies(female, "wHomeData", female.rankAdapter, "经典红文", female.classicAdapter);
    }

    /** A reply without ranks or sections changes only its other part and not the cache; a near name goes nowhere. */
    private static void checkReplies(HomeView view, String key, BaseQuickAdapter<?, ?> ranks, String name, BaseQuickAdapter<?, ?> section) {
        // The cache is read straight from preferences before any hand-made reply.
        String cached = JsonCache.getInstance().prefs.getString(key, "");
        List<Integer> shownRanks = ids(ranks);
        // Empty ranks and two sections: the exact name carries novel 9, the name with a trailing
        // space carries 8; only 9 may reach the section list.
        view.showHome(home("[]", "[{name:'" + name + "',novelVos:[{novelId:9}]},{name:'" + name + " ',novelVos:[{novelId:8}]}]"));
        // An empty rank list leaves the shown ranks as they were.
        assertEquals(shownRanks, ids(ranks));
        assertEquals(List.of(9), ids(section));
        // Ranks only: ranks become 9 and the section keeps 9 from the reply before.
        view.showHome(home("[{novelId:9}]", "[]"));
        assertEquals(List.of(List.of(9), List.of(9)), List.of(ids(ranks), ids(section)));
        // The cache existed before, so the equality below shows neither partial reply overwrote
        // it.
        assertFalse(cached.isEmpty());
        assertEquals(cached, JsonCache.getInstance().prefs.getString(key, ""));
    }

    private static BeanHome home(String ranks, String sections) {
        // Gson's fromJson on a string parses leniently, which accepts the unquoted keys and single
        // quotes used here.
        return new Gson().fromJson("{rankList:" + ranks + ",list:" + sections + "}", BeanHome.class);
    }

    private static <T> T page(MainAct main, Class<T> type) {
        // The channel pages are children of the tabs fragment; the first of the asked class is
        // taken.
        return main.listFragment.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().get();
    }

    private static List<Integer> marks(HomeTabsFragment tabs) {
        return List.of(tabs.manTab.getCurrentTextColor(), tabs.womanTab.getCurrentTextColor(),
                tabs.manLine.getVisibility(), tabs.womanLine.getVisibility());
    }

}
