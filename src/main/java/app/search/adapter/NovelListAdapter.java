/*
 * Binds novels into item_list rows showing cover, title, remark, author, read count and a status
 * label. Status 1 shows 已完结 in the nove_end color; any other value shows 连载中 in nove_load. Clicks
 * on cl_item_list are registered as child clicks.
 */
package app.search.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FormatUtils;

import com.solvetix.hl.bean.response.BeanNovelVo;
import com.youdu.ge.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NovelListAdapter extends BaseQuickAdapter<BeanNovelVo, BaseViewHolder> {

    public NovelListAdapter() {
        super(R.layout.item_list);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder holder, BeanNovelVo item) {
        // The read count goes through FormatUtils.formatCount and is placed before 人阅读 by the
        // "%s人阅读" pattern.
        String bookReadStr = String.format("%s人阅读", FormatUtils.formatCount(item.getReadNum()));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_list);
        Glide.with(holder.itemView).load(item.getCoverImg()).into(imageView);
        holder.setText(R.id.tv_item_list_title, item.getNovelName());
        holder.setText(R.id.tv_item_list_status, item.getStatus() == 1 ? "已完结" : "连载中");
        holder.setText(R.id.tv_item_list_tip, item.getRemark());
        holder.setText(R.id.tv_item_list_author, item.getAuthor());
        holder.setText(R.id.tv_item_list_read, bookReadStr);
        holder.addOnClickListener(R.id.cl_item_list);
        TextView statusText = (TextView) holder.getView(R.id.tv_item_list_status);
        // The color is set on every bind, in both branches, so a recycled row never keeps the
        // previous item's color.
        statusText.setTextColor(holder.itemView.getResources().getColor(item.getStatus() == 1 ? R.color.nove_end : R.color.nove_load));

    }
}
