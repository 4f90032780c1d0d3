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

/**
 * Home page with one rank grid and three book sections. Cached data is shown first, then replaced
 * by the network result.
 */
public class HomeFragment extends NetFragment implements HomeView {
    public View rootView;

    public RecyclerView homeList;
    public RecyclerView rankList;
    public RecyclerView boysList;
    public RecyclerView girlsList;

    public HomePresenter presenter;
    public SwipeRefreshLayout refreshLayout;

    public NovelListAdapter homeAdapter;
    public NovelGridAdapter boysAdapter;
    public NovelGridAdapter girlsAdapter;
    public SortAdapter rankAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frg_w, null, false);
        rankAdapter = new SortAdapter();
        homeAdapter = new NovelListAdapter();
        boysAdapter = new NovelGridAdapter();
        girlsAdapter = new NovelGridAdapter();
        presenter = new HomePresenter(getWorkerManager(), this);
        rankList = rootView.findViewById(R.id.rv_frgw_sort);
        homeList = rootView.findViewById(R.id.rv_frgw_hs);
        boysList = rootView.findViewById(R.id.rv_frgw_jd);
        girlsList = rootView.findViewById(R.id.rv_frgw_jz);
        refreshLayout = rootView.findViewById(R.id.swf_frgw);
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration(UiUtils.dpToPx(getContext(), 10));
        ListSpaceDecoration listSpaceDecoration = new ListSpaceDecoration(UiUtils.dpToPx(getContext(), 10));
        // Rank entries are laid out in two columns, and both book grids in three.
        GridLayoutManager rankManager = new GridLayoutManager(getActivity(), 2);
        rankList.setLayoutManager(rankManager);
        rankList.setAdapter(rankAdapter);
        LinearLayoutManager homeManager = new LinearLayoutManager(getActivity());
        homeManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeList.setLayoutManager(homeManager);
        homeList.addItemDecoration(listSpaceDecoration);
        homeList.setAdapter(homeAdapter);
        GridLayoutManager boysManager = new GridLayoutManager(getActivity(), 3);
        boysList.setLayoutManager(boysManager);
        // Each grid gets both the grid and the list spacing decorations, so their offsets are
        // added together.
        boysList.addItemDecoration(gridSpaceDecoration);
        boysList.addItemDecoration(listSpaceDecoration);
        boysList.setAdapter(boysAdapter);
        GridLayoutManager girlsManager = new GridLayoutManager(getActivity(), 3);
        girlsList.setLayoutManager(girlsManager);
        girlsList.addItemDecoration(gridSpaceDecoration);
        girlsList.addItemDecoration(listSpaceDecoration);
        girlsList.setAdapter(girlsAdapter);
        // Showing the cached copy before the request avoids a blank screen while the network call
        // is in flight.
        BeanHome json = JsonCache.getInstance().get("wHomeData", BeanHome.class);
        if (json != null) {
            showHome(json);
        }
        // Data is only requested for the channel "女频".
        presenter.loadHome("女频");
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        boysAdapter.setOnItemChildClickListener(new HomeNewBookClickListener(this));
        girlsAdapter.setOnItemChildClickListener(new HomeHotBookClickListener(this));
        homeAdapter.setOnItemChildClickListener(new HomeClassicClickListener(this));
        rankAdapter.setOnItemChildClickListener(new HomeRankClickListener(this));
        rootView.findViewById(R.id.tv_frgw_sort).setOnClickListener(new HomeRankOpenListener(this));
        return rootView;
    }

    @Override
    public void showHomeError(int code, String error) {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showHome(BeanHome bean) {
        // The result is cached only when both the ranks and the sections are non-empty, so a
        // partial reply never overwrites a good cache.
        if (!bean.getRankList().isEmpty() && !bean.getLists().isEmpty()) {
            JsonCache.getInstance().put("wHomeData", bean);
        }
        refreshLayout.setRefreshing(false);
        if (!bean.getRankList().isEmpty()) {
            rankAdapter.setNewData(bean.getRankList());
        }
        // Sections are routed by their exact name. Unknown names are skipped, and an empty part
        // leaves the previous data on screen.
        if (!bean.getLists().isEmpty()) {
            BaseQuickAdapter adapter;
            for (int i = 0; i < bean.getLists().size(); i++) {
                switch (bean.getLists().get(i).getName()) {
                    case "好书优选":
                        adapter = homeAdapter;
                        break;
                    case "畅销佳作":
                        adapter = girlsAdapter;
                        break;
                    case "经典红文":
                        adapter = boysAdapter;
                        break;
                    default:
                        continue;
                }
                adapter.setNewData(bean.getLists().get(i).getNovelVos());
            }
        }
    }
}
