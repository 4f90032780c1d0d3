/*
 * On each scroll of the record list, checks whether it can still scroll down and, once the bottom
 * is reached, writes a debug log line under the fragment's tag.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.sheriff.util.LogUtil;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final RecordFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!recyclerView.canScrollVertically(1)) {
            LogUtil.d(fragment.tag, "加载更多逻辑");
        }
    }

    public LoadMoreScrollListener(RecordFragment fragment) {
        this.fragment = fragment;
    }
}
