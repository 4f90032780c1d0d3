/*
 * Binds chapter-range rows into item_page, where each Integer is the first chapter of a block.
 */
package app.search.adapter;

import android.annotation.SuppressLint;

import com.youdu.ge.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public PageAdapter() {
        super(R.layout.item_page);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        // Each label spans 100 chapters inclusive; item 101 reads 第101-200章.
        holder.setText(R.id.tv_time_mlu, String.format("第%d-%d章", item, item + 99));
        holder.addOnClickListener(R.id.ly_mlu);
    }
}
