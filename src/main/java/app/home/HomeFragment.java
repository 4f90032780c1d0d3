/*
 * Builds the home screen from four lists: a two-column rank grid, a vertical pick list and two
 * three-column grids, each with its own adapter. onCreateView first shows any home data cached
 * under "wHomeData", then asks HomePresenter to load fresh data for channel "女频"; results come
 * back through the HomeView callbacks showHome and showHomeError, and both stop the refresh
 * spinner. showHome routes each named section of the result to the matching adapter and caches the
 * result only when both of its parts are non-empty. The click listeners in this package read the
 * public adapter fields to find the tapped book, and HomeRefreshListener reloads through the
 * presenter field.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.sheriff.mvp.netComponet.NetFragment;
import com.solvetix.hl.bean.response.BeanHome;
import com.youdu.ge.R;

import app.common.util.ui.UiUtils;
import app.search.adapter.NovelGridAdapter;
import app.search.adapter.NovelListAdapter;
import app.search.adapter.SortAdapter;
import app.reader.JsonCache;
import app.reader.ui.GridSpaceDecoration;
import app.reader.ui.ListSpaceDecoration;
import app.net.presenter.HomePresenter;
import app.net.view.HomeView;

public class HomeFragment extends NetFragment implements HomeView {
    public View rootView;

    public RecyclerView pickList;
    public RecyclerView rankList;
    public RecyclerView classicList;
    public RecyclerView bestsellerList;

    public HomePresenter presenter;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Public so the click listeners in this package can read the tapped item by position.
     */
    public NovelListAdapter pickAdapter;
    public NovelGridAdapter classicAdapter;
    public NovelGridAdapter bestsellerAdapter;
    public SortAdapter rankAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frg_w, null, false);
        rankAdapter = new SortAdapter();
        pickAdapter = new NovelListAdapter();
        classicAdapter = new NovelGridAdapter();
        bestsellerAdapter = new NovelGridAdapter();
        presenter = new HomePresenter(getWorkerManager(), this);
        rankList = rootView.findViewById(R.id.rv_frgw_sort);
        pickList = rootView.findViewById(R.id.rv_frgw_hs);
        classicList = rootView.findViewById(R.id.rv_frgw_jd);
        bestsellerList = rootView.findViewById(R.id.rv_frgw_jz);
        refreshLayout = rootView.findViewById(R.id.swf_frgw);
        // One instance of each decoration, built from 10 passed through UiUtils.dpToPx, is shared
        // by the pick list and both grids.
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration(UiUtils.dpToPx(getContext(), 10));
        ListSpaceDecoration listSpaceDecoration = new ListSpaceDecoration(UiUtils.dpToPx(getContext(), 10));
        // Two columns for rank entries; the classic and bestseller grids below use three.
        GridLayoutManager rankManager = new GridLayoutManager(getActivity(), 2);
        rankList.setLayoutManager(rankManager);
        rankList.setAdapter(rankAdapter);
        LinearLayoutManager pickManager = new LinearLayoutManager(getActivity());
        pickManager.setOrientation(LinearLayoutManager.VERTICAL);
        pickList.setLayoutManager(pickManager);
        pickList.addItemDecoration(listSpaceDecoration);
        pickList.setAdapter(pickAdapter);
        GridLayoutManager classicManager = new GridLayoutManager(getActivity(), 3);
        classicList.setLayoutManager(classicManager);
        // Each grid gets both decorations, while the pick list gets only the list one.
        classicList.addItemDecoration(gridSpaceDecoration);
        classicList.addItemDecoration(listSpaceDecoration);
        classicList.setAdapter(classicAdapter);
        GridLayoutManager bestsellerManager = new GridLayoutManager(getActivity(), 3);
        bestsellerList.setLayoutManager(bestsellerManager);
        bestsellerList.addItemDecoration(gridSpaceDecoration);
        bestsellerList.addItemDecoration(listSpaceDecoration);
        bestsellerList.setAdapter(bestsellerAdapter);
        // The cache is read only after every adapter and refreshLayout are assigned, because
        // showHome writes to them directly.
        BeanHome cacheHome = JsonCache.getInstance().get("wHomeData", BeanHome.class);
        // With nothing cached yet, the lists stay empty until the network result arrives.
        if (cacheHome != null) {
            showHome(cacheHome);
        }
        // The channel "女频" is passed on every load, here and in HomeRefreshListener.
        presenter.loadHome("女频");
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        classicAdapter.setOnItemChildClickListener(new HomeClassicClickListener(this));
        bestsellerAdapter.setOnItemChildClickListener(new HomeBestsellerClickListener(this));
        pickAdapter.setOnItemChildClickListener(new HomePickClickListener(this));
        rankAdapter.setOnItemChildClickListener(new HomeRankClickListener(this));
        rootView.findViewById(R.id.tv_frgw_sort).setOnClickListener(new HomeRankOpenListener(this));
        return rootView;
    }

    @Override
    public void showHomeError(int code, String error) {
        // Only stops the spinner; whatever the adapters already hold, cached or earlier data,
        // stays on screen.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showHome(BeanHome bean) {
        // A partial result, with either part empty, is shown but does not overwrite the cached
        // copy.
        if (!bean.getRankList().isEmpty() && !bean.getLists().isEmpty()) {
            JsonCache.getInstance().put("wHomeData", bean);
        }
        refreshLayout.setRefreshing(false);
        // Empty parts are skipped instead of cleared, so the previous rows stay visible.
        if (!bean.getRankList().isEmpty()) {
            rankAdapter.setNewData(bean.getRankList());
        }
        if (!bean.getLists().isEmpty()) {
            BaseQuickAdapter adapter;
            // Sections are matched by name. Example: sections named "好书优选", an unknown name, and
            // "经典红文" fill pickAdapter, skip the second, and fill classicAdapter, leaving
            // bestsellerAdapter unchanged. If two sections share a name, the later one wins.
            for (int i = 0; i < bean.getLists().size(); i++) {
                // A null section name makes this string switch throw a NullPointerException.
                switch (bean.getLists().get(i).getName()) {
                    case "好书优选":
                        adapter = pickAdapter;
                        break;
                    case "畅销佳作":
                        adapter = bestsellerAdapter;
                        break;
                    case "经典红文":
                        adapter = classicAdapter;
                        break;
                    default:
                        // continue applies to the for loop, so unknown names skip setNewData;
                        // every other case assigns adapter before it is used.
                        continue;
                }
                adapter.setNewData(bean.getLists().get(i).getNovelVos());
            }
        }
    }
}
