/*
 * Binds each chapter into an item_mlu row. The row shows the chapter name, or a blank if the name
 * is empty, and is colored main_tab when its number equals currentChapter, otherwise item_tip.
 * Taps on ly_mlu are registered as child clicks on the adapter.
 */
package app.search.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import com.solvetix.hl.bean.response.BeanChapter;
import com.youdu.ge.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 章节适配器
 */
public class ChapterAdapter extends BaseQuickAdapter<BeanChapter, BaseViewHolder> {

    public ChapterAdapter() {
        super(R.layout.item_mlu);
    }

    /**
     * The caller sets this chapter number before refreshing the list; rows whose getNum() matches
     * it get the highlight color.
     */
    public int currentChapter;

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder holder, BeanChapter item) {

        holder.setText(R.id.tv_time_mlu, String.format("%s", TextUtils.isEmpty(item.getName()) ? "" : item.getName()));
        int color;

        //判断当前阅读的章节与章节列表中的章节是否相同 标注颜色区分
        if (currentChapter == item.getNum()) {
            color = holder.itemView.getResources().getColor(R.color.main_tab);
        } else {
            color = holder.itemView.getResources().getColor(R.color.item_tip);
        }
        TextView textView = (TextView) holder.getView(R.id.tv_time_mlu);
        textView.setTextColor(color);

        holder.addOnClickListener(R.id.ly_mlu);
    }
}
