package app.reader.dialog;

import android.view.View;

import app.search.listener.ChapterListHost;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvetix.hl.act.ListAct;

import java.util.List;

/**
 * 章节选择监听器
 * 处理章节列表项目的点击事件，加载选中章节的内容
 */
public class ChapterPickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /** 章节列表宿主接口 */
    public final ChapterPickHost host;
    /** 章节ID列表 */
    public final List<Integer> chapters;

    /**
     * 构造函数
     *
     * @param host 章节列表宿主
     * @param chapters 章节ID列表
     */
    public ChapterPickListener(ChapterPickHost host, List<Integer> chapters) {
        this.host = host;
        this.chapters = chapters;
    }

    /**
     * 处理章节项目点击事件
     * 加载选中的章节并关闭弹窗
     *
     * @param adapter 适配器
     * @param view 被点击的视图
     * @param position 项目位置
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The host must be a ChapterListHost with a non-null act.
        if (host != null) {
            // Each entry is the first chapter number of a block of 100. For example, 200 gives
            // page 3 and the label for chapters 200 to 299.
            int chapterStart = chapters.get(position);
            ListAct act = ((ChapterListHost) host).act;
            // 每页100章，计算所在页码
            act.currentPage = chapterStart / 100 + 1;
            act.pageView.setText(String.format("\u7b2c%d-%d\u7ae0", chapterStart, chapterStart + 99));
            // 跳转后弹窗关闭
            act.popupWindow.dismiss();
            // Shows the loading indicator after the popup closes and before the page request.
            act.initData();

            //跳转相应章节内容
            act.presenter.loadChapters(act.novelId, act.currentPage);
        }
    }

}
