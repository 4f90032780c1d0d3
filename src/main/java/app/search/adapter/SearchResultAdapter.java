/*
 * Binds search results into item_result rows with cover, title, remark, author, read count and a
 * status label. The label's text and color depend on whether getStatus() is 1. Clicks on
 * cl_item_result are registered as child clicks.
 */
package app.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.FormatUtils;

import com.solvetix.hl.bean.response.BeanNovelVo;
import com.youdu.ge.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchResultAdapter extends BaseQuickAdapter<BeanNovelVo, BaseViewHolder> {

    public SearchResultAdapter() {
        super(R.layout.item_result);
    }

    @Override
    public void convert(BaseViewHolder holder, BeanNovelVo item) {
        String bookReadStr = String.format("%s人阅读", FormatUtils.formatCount(item.getReadNum()));

        ImageView iv_list_icon = (ImageView) holder.getView(R.id.iv_item_list);

        Glide.with(holder.itemView).load(item.getCoverImg()).into(iv_list_icon);

        holder.setText(R.id.tv_item_list_title, item.getNovelName());

        holder.setText(R.id.tv_item_list_status, item.getStatus() == 1 ? "已完结" : "连载中");

        // trim() is called on the remark directly, so every result must carry a non-null remark.
        holder.setText(R.id.tv_item_list_tip, item.getRemark().trim());

        holder.setText(R.id.tv_item_list_author, item.getAuthor());

        holder.setText(R.id.tv_item_list_read, bookReadStr);

        holder.addOnClickListener(R.id.cl_item_result);

        TextView statusText = (TextView) holder.getView(R.id.tv_item_list_status);

        // Status 1 takes nove_end; every other value takes nove_load.
        statusText.setTextColor(holder.itemView.getResources().getColor(item.getStatus() == 1 ? R.color.nove_end : R.color.nove_load));

    }
}
