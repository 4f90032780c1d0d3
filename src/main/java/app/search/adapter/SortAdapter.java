package app.search.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import app.util.FormatUtils;

import com.solvetix.hl.bean.response.BeanRank;
import com.youdu.ge.R;

import e.b.a.b;
import e.c.a.a.a.d_2;
import e.c.a.a.a.e_2;

/**
 * 排行榜
 */
public class SortAdapter extends d_2 {

    public SortAdapter() {
        super(R.layout.item_sort);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void f(e_2 holder, Object data) {
        BeanRank item = (BeanRank) data;
        ImageView iv_icon = (ImageView) holder.w(R.id.iv_item_rank);
        b.f(holder.a_4).m(item.getCoverImg()).z(iv_icon);

        // The displayed rank is 1-based, e.g. the first row reads "1 " followed by the title.
        int position = holder.e() + 1;
        String bookReadStr = String.format("%s人阅读", FormatUtils.formatCount(item.getReadNum()));

        holder.y(R.id.tv_item_rank_title, String.format("%d %s", position, item.getNovelName()));
        holder.y(R.id.tv_item_rank_tip, bookReadStr);
        holder.v(R.id.cl_item_sort);
    }
}
