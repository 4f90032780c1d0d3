/*
 * Shows one ranking list with three tabs, each mapped to an integer type code; selecting a tab
 * highlights it, scrolls to the top, shows the spinner and asks RankPresenter to load that type.
 * The "channel" argument decides whether showRank displays the result's nv list for "女频" or its
 * nan list for "男频". selectedType holds the current code, starting at 0 until onCreateView selects
 * DEFAULT_TYPE; RankRefreshListener reloads that code, and each tab listener passes its own code
 * to selectTab.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lib.sheriff.mvp.netComponet.NetFragment;
import com.solvetix.hl.bean.response.BeanRankList;
import com.youdu.ge.R;

import app.common.util.ui.UiUtils;
import app.search.adapter.RankListAdapter;
import app.reader.ui.ListSpaceDecoration;
import app.net.presenter.RankPresenter;
import app.net.view.RankView;

public class RankFragment extends NetFragment implements RankView {
    /**
     * Type code of the hot tab, the one loaded when the view is first created.
     */
    static final int DEFAULT_TYPE = 50000;
    /**
     * 0 means no tab is selected yet; it differs from every tab code, so the first selectTab call
     * always passes the early-return check.
     */
    public int selectedType = 0;

    public String channel;
    public RankPresenter presenter;
    public View rootView;
    public RecyclerView rankList;
    public RankListAdapter rankAdapter;

    public RelativeLayout hotTab;
    public RelativeLayout readTab;
    public RelativeLayout endTab;

    public TextView hotText;
    public TextView readText;
    public TextView endText;

    public View hotLine;
    public View readLine;
    public View endLine;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frg_rank, null, false);
        // getArguments() must be non-null here, so the fragment has to be created with a bundle;
        // without a "channel" key, channel stays null and showRank then changes nothing.
        channel = getArguments().getString("channel");
        hotTab = rootView.findViewById(R.id.rl_frgrank_hot);
        readTab = rootView.findViewById(R.id.rl_frgrank_read);
        endTab = rootView.findViewById(R.id.rl_frgrank_end);
        hotLine = rootView.findViewById(R.id.v_line_hot);
        readLine = rootView.findViewById(R.id.v_line_read);
        endLine = rootView.findViewById(R.id.v_line_end);
        hotText = rootView.findViewById(R.id.tv_hot);
        readText = rootView.findViewById(R.id.tv_read);
        endText = rootView.findViewById(R.id.tv_end);
        rankList = rootView.findViewById(R.id.rv_rank);
        refreshLayout = rootView.findViewById(R.id.swf_frgrank);
        refreshLayout.setOnRefreshListener(new RankRefreshListener(this));
        presenter = new RankPresenter(getWorkerManager(), this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ListSpaceDecoration listSpaceDecoration = new ListSpaceDecoration(UiUtils.dpToPx(getActivity(), 10));
        rankList.addItemDecoration(listSpaceDecoration);
        rankList.setLayoutManager(manager);
        rankAdapter = new RankListAdapter();
        rankAdapter.setOnItemChildClickListener(new RankItemClickListener(this));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.footer_tv, null, false);
        // 添加底部布局
        rankAdapter.addFooterView(view);
        rankList.setAdapter(rankAdapter);
        // The spinner is shown up front for the initial load that selectTab starts below.
        refreshLayout.setRefreshing(true);
        // Must run after the tab views, rankList, refreshLayout and presenter are assigned, since
        // selectTab touches all of them and starts the first load.
        selectTab(DEFAULT_TYPE, hotTab, hotText, hotLine);
        hotTab.setOnClickListener(new HotTabClickListener(this));
        readTab.setOnClickListener(new ReadTabClickListener(this));
        endTab.setOnClickListener(new EndTabClickListener(this));

        return rootView;
    }

    @Override
    public void showRankError(int code, String error) {
        // Only stops the spinner; the list keeps its previous rows.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showRank(BeanRankList result) {
        refreshLayout.setRefreshing(false);
        // An empty list, or a channel other than these two, leaves the current rows in place; e.g.
        // channel "男频" with an empty nan list keeps the previous tab's rows.
        if ("女频".equals(channel) && !result.getNvList().isEmpty()) {
            rankAdapter.setNewData(result.getNvList());
        } else if ("男频".equals(channel) && !result.getNanList().isEmpty()) {
            rankAdapter.setNewData(result.getNanList());
        }
    }

    /**
     * tab, text and line must be the views of the tab whose code is type, or one tab is
     * highlighted while another's data loads.
     */
    public final void selectTab(int type, RelativeLayout tab, TextView text, View line) {
        // Tapping the selected tab again does nothing: no scroll, no spinner, no reload.
        if (selectedType == type) return;
        // Jumps to the top before the new list arrives, so the next tab starts at its first row.
        rankList.scrollToPosition(0);
        selectedType = type;
        // All three tabs are reset to the unselected look before the chosen one is highlighted,
        // which leaves exactly one tab highlighted.
        hotLine.setVisibility(View.GONE);
        readLine.setVisibility(View.GONE);
        endLine.setVisibility(View.GONE);
        hotText.setTextColor(getResources().getColor(R.color.main_tab_un));
        readText.setTextColor(getResources().getColor(R.color.main_tab_un));
        endText.setTextColor(getResources().getColor(R.color.main_tab_un));
        hotTab.setBackgroundColor(getResources().getColor(R.color.tran));
        readTab.setBackgroundColor(getResources().getColor(R.color.tran));
        endTab.setBackgroundColor(getResources().getColor(R.color.tran));
        tab.setBackgroundColor(getResources().getColor(R.color.rank_left_sel));
        text.setTextColor(getResources().getColor(R.color.rank_sel));
        line.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(true);
        // Uses the just-stored selectedType, which RankRefreshListener also reads for reloads.
        presenter.loadRank(selectedType);
    }

}
