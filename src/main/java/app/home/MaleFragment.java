/*
 * Shows one channel of home content in four lists, a two-column rank grid, two three-column novel
 * grids and one vertical list, and acts as the HomeView that HomePresenter reports to. On creation
 * it first paints the last cached home data, then requests fresh data. showHome caches complete
 * responses and routes each named section to its adapter. Pull-to-refresh repeats the request, and
 * the item listeners read the public adapters back to find the tapped novel.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.util.ui.UiUtils;
import app.reader.ui.GridSpaceDecoration;
import app.reader.ui.ListSpaceDecoration;
import app.net.presenter.HomePresenter;
import app.net.view.HomeView;
import app.reader.JsonCache;
import app.search.adapter.NovelGridAdapter;
import app.search.adapter.NovelListAdapter;
import app.search.adapter.SortAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.sheriff.mvp.netComponet.NetFragment;
import com.solvetix.hl.bean.response.BeanHome;
import com.youdu.ge.R;

public class MaleFragment extends NetFragment implements HomeView {
    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    public HomePresenter presenter;
    public RecyclerView rankList;
    public RecyclerView boutiqueList;
    public RecyclerView editorPickList;
    public RecyclerView godBookList;
    public NovelGridAdapter boutiqueAdapter;
    public NovelGridAdapter editorPickAdapter;
    public SortAdapter rankAdapter;
    public NovelListAdapter godBookAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frg_man, null, false);
        boutiqueAdapter = new NovelGridAdapter();
        editorPickAdapter = new NovelGridAdapter();
        rankAdapter = new SortAdapter();
        godBookAdapter = new NovelListAdapter();
        // The presenter gets this fragment as its view, so results come back through showHome or
        // showHomeError.
        presenter = new HomePresenter(getWorkerManager(), this);
        rankList = rootView.findViewById(R.id.rv_frgman_sort);
        boutiqueList = rootView.findViewById(R.id.rv_frgman_jp);
        editorPickList = rootView.findViewById(R.id.rv_frgman_re);
        godBookList = rootView.findViewById(R.id.rv_frgman_like);
        refreshLayout = rootView.findViewById(R.id.swf_frgman);
        // One decoration of each kind, 10 dp converted to pixels, is shared by the lists below.
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration(UiUtils.dpToPx(getContext(), 10.0F));
        ListSpaceDecoration listSpaceDecoration = new ListSpaceDecoration(UiUtils.dpToPx(getContext(), 10.0F));
        LinearLayoutManager layoutManager;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rankList.setLayoutManager(gridLayoutManager);
        rankList.setAdapter(rankAdapter);
        // A new three-column manager is made for each grid because a RecyclerView layout manager
        // can serve only one RecyclerView.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        boutiqueList.setLayoutManager(gridLayoutManager);
        boutiqueList.addItemDecoration(gridSpaceDecoration);
        boutiqueList.addItemDecoration(listSpaceDecoration);
        boutiqueList.setAdapter(boutiqueAdapter);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        editorPickList.setLayoutManager(gridLayoutManager);
        editorPickList.addItemDecoration(gridSpaceDecoration);
        editorPickList.addItemDecoration(listSpaceDecoration);
        editorPickList.setAdapter(editorPickAdapter);
        layoutManager = new LinearLayoutManager(getActivity());
        // The god-book list is a single vertical column.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        godBookList.setLayoutManager(layoutManager);
        godBookList.addItemDecoration(listSpaceDecoration);
        godBookList.setAdapter(godBookAdapter);
        // The cached copy is shown before the request so the lists are not empty while it runs.
        // When the cache holds nothing, the lists stay empty until a response arrives.
        BeanHome cacheHome = JsonCache.getInstance().get("mHomeData", BeanHome.class);
        if (cacheHome != null) {
            showHome(cacheHome);
        }
        // MaleRefreshListener sends this same channel string on pull-to-refresh.
        presenter.loadHome("男频");
        refreshLayout.setOnRefreshListener(new MaleRefreshListener(this));
        boutiqueAdapter.setOnItemChildClickListener(new BoutiqueItemClickListener(this));
        editorPickAdapter.setOnItemChildClickListener(new EditorPickItemClickListener(this));
        godBookAdapter.setOnItemChildClickListener(new GodBookItemClickListener(this));
        rankAdapter.setOnItemChildClickListener(new RankListItemClickListener(this));
        rootView.findViewById(R.id.tv_frgman_sort).setOnClickListener(new RankOpenListener(this));
        return rootView;
    }

    @Override
    public void showHomeError(int errorCode, String errorMsg) {
        // An error only stops the refresh spinner; the lists keep whatever they already showed,
        // cached or earlier data.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showHome(BeanHome home) {
        // The cache is replaced only when both the rank list and the section lists are non-empty,
        // so a partial reply leaves the previous cache in place. Cached data shown at start also
        // passes through here and is written back.
        if (!home.getRankList().isEmpty() && !home.getLists().isEmpty()) {
            JsonCache.getInstance().put("mHomeData", home);
        }
        refreshLayout.setRefreshing(false);
        // Empty parts are skipped rather than cleared, so an empty rank list keeps the rows
        // already shown.
        if (!home.getRankList().isEmpty()) {
            rankAdapter.setNewData(home.getRankList());
        }
        if (!home.getLists().isEmpty()) {
            for (int i = 0; i < home.getLists().size(); i++) {
                BaseQuickAdapter adapter = null;
                // Sections are matched by exact name. An unknown name leaves adapter null and the
                // section is ignored, and a repeated name overwrites the data set by the earlier
                // section.
                switch (home.getLists().get(i).getName()) {
                    case "主编力荐":
                        adapter = editorPickAdapter;
                        break;
                    case "全网精品":
                        adapter = boutiqueAdapter;
                        break;
                    case "大神好书":
                        adapter = godBookAdapter;
                        break;
                }
                if (adapter != null) {
                    adapter.setNewData(home.getLists().get(i).getNovelVos());
                }
            }
        }
    }
}
