/*
 * Shows the saved reading records in a three-column grid, where the user can open or delete them.
 * RecordStore.showRecords(this) is the load call; it is issued on creation, on each resume and on
 * a swipe refresh. manageMode, toggled by ManageToggleListener, drives the adapter's editable
 * flag, and RecordItemClickListener and RecordRemover act on the adapter's data by position.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lib.sheriff.mvp.netComponet.NetFragment;
import com.youdu.ge.R;

import app.common.util.ui.UiUtils;
import app.search.adapter.CurrentReadAdapter;
import app.reader.ui.GridSpaceDecoration;
import app.reader.ui.ListSpaceDecoration;
import app.net.presenter.RecordStore;
import app.net.view.PlainView;

public class RecordFragment extends NetFragment implements PlainView {

    public View rootView;
    public RecyclerView recordList;
    /**
     * Log tag used by LoadMoreScrollListener.
     */
    public final String tag = RecordFragment.class.getSimpleName();

    public LinearLayout emptyView;
    public RecordStore presenter;
    public CurrentReadAdapter recordAdapter;

    public SwipeRefreshLayout refreshLayout;
    public TextView manageButton;
    /**
     * Starts off, matching the initial "管理" label; ManageToggleListener keeps the label, this flag
     * and recordAdapter.editable in step.
     */
    public boolean manageMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frg_current, null, false);
        recordAdapter = new CurrentReadAdapter();
        recordAdapter.setOnItemChildClickListener(new RecordItemClickListener(this));
        refreshLayout = rootView.findViewById(R.id.swf_current);
        manageButton = rootView.findViewById(R.id.tv_current_manage);
        manageButton.setText("管理");
        emptyView = rootView.findViewById(R.id.ly_current_none);
        emptyView.setVisibility(View.GONE);
        recordList = rootView.findViewById(R.id.rv_current);
        GridLayoutManager recordLayout = new GridLayoutManager(getActivity(), 3);
        // Spacing of 15 for the record grid, wider than the 10 used on the home and rank lists.
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration(UiUtils.dpToPx(requireContext(), 15));
        ListSpaceDecoration listSpaceDecoration = new ListSpaceDecoration(UiUtils.dpToPx(requireContext(), 15));
        recordList.addItemDecoration(gridSpaceDecoration);
        recordList.addItemDecoration(listSpaceDecoration);
        recordList.setLayoutManager(recordLayout);
        recordList.setAdapter(recordAdapter);
        refreshLayout.setOnRefreshListener(new RecordRefreshListener(this));
        // 添加滚动监听
        LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(this);
        recordList.addOnScrollListener(scrollListener);
        manageButton.setOnClickListener(new ManageToggleListener(this));
        // The spinner is shown for the initial load started two lines below.
        refreshLayout.setRefreshing(true);
        // presenter stays null until this line, which is what onResume checks.
        presenter = new RecordStore();
        presenter.showRecords(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while onCreateView has not assigned the store; otherwise records reload
        // on every return to this screen, so the first resume loads them a second time right after
        // creation.
        if (presenter != null) {
            presenter.showRecords(this);
        }
    }
}
