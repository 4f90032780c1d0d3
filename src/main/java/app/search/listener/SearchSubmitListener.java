/*
 * Runs a search on click. A non-empty query goes to the front of the activity's history, the
 * history tags are redrawn, and page 1 of results is requested and handed to the presenter's
 * model.
 */
package app.search.listener;

import android.text.TextUtils;
import android.view.View;

import app.net.ApiClient;
import app.net.NovelApi;
import app.helper.RequestHelper;
import app.widget.flow.TagAdapter;
import app.widget.flow.TagFlowLayout;

import com.lib.sheriff.mvp.netComponet.ListBean;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.solvetix.hl.act.SearchAct;
import com.solvetix.hl.bean.response.BeanNovelVo;

import retrofit2.Call;

public final class SearchSubmitListener implements View.OnClickListener {
  public final SearchAct activity;

  public SearchSubmitListener(SearchAct activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (!TextUtils.isEmpty(activity.searchEdit.getText())) {
      activity.searchHistory.add(0, activity.searchEdit.getText().toString());
      // The placeholder is removed after the insert, so the first real search replaces the
      // empty-history text.
      activity.searchHistory.remove("暂无搜索历史");
      // History keeps at most ten entries; the eleventh, which is the oldest, is dropped. Repeats
      // are not merged, so the same query can appear twice.
      if (activity.searchHistory.size() > 10) {
        activity.searchHistory.remove(10);
      }
      // refresh the history tags shown by the flow layout
      TagAdapter.OnDataChangedListener dataChangedListener = activity.historyAdapter.listener;
      if (dataChangedListener != null) {
        // The cast relies on the flow layout being the listener registered on the history adapter.
        TagFlowLayout tagFlowLayout = (TagFlowLayout) dataChangedListener;
        tagFlowLayout.checkedViews.clear();
        tagFlowLayout.rebuild();
      }
      String keyword = activity.keyword = activity.searchEdit.getText().toString();
      activity.pageIndex = 1;
      Call<ResData<ListBean<BeanNovelVo>>> call = ApiClient.create(NovelApi.class).search(keyword, 1, 50, 1);
      RequestHelper.send(activity.searchPresenter.novelModel, call);
    }
  }
}
