/*
 * Binds ranking entries into item_sort cells showing the cover, the title prefixed by its 1-based
 * rank, and the formatted read count. Clicks on cl_item_sort are registered as child clicks.
 */
package app.search.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import app.util.FormatUtils;

import com.solvetix.hl.bean.response.BeanRank;
import com.youdu.ge.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 排行榜
 */
public class SortAdapter extends BaseQuickAdapter<BeanRank, BaseViewHolder> {

    public SortAdapter() {
        super(R.layout.item_sort);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder holder, BeanRank item) {
        ImageView iv_icon = (ImageView) holder.getView(R.id.iv_item_rank);
        Glide.with(holder.itemView).load(item.getCoverImg()).into(iv_icon);

        // The rank comes from layout position, not from the item; the row at position 0 is titled
        // "1 name".
        int rank = holder.getLayoutPosition() + 1;
        String bookReadStr = String.format("%s人阅读", FormatUtils.formatCount(item.getReadNum()));

        holder.setText(R.id.tv_item_rank_title, String.format("%d %s", rank, item.getNovelName()));
        holder.setText(R.id.tv_item_rank_tip, bookReadStr);
        holder.addOnClickListener(R.id.cl_item_sort);
    }
}
