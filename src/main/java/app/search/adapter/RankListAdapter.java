/*
 * Binds today's ranking into item_rank rows with cover, title, status, remark, author and read
 * count, as NovelListAdapter does. It adds a medal image for the top three rows. The medal follows
 * the holder's layout position, so it tracks screen order rather than any rank stored on the item.
 */
package app.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FormatUtils;

import com.solvetix.hl.bean.response.BeanNovelVo;
import com.youdu.ge.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 今日排行榜
 */
public class RankListAdapter extends BaseQuickAdapter<BeanNovelVo, BaseViewHolder> {

    public RankListAdapter() {
        super(R.layout.item_rank);
    }

    @Override
    public void convert(BaseViewHolder holder, BeanNovelVo item) {
        // Layout position is 0-based, so positions 0, 1 and 2 select the first, second and third
        // medals.
        int position = holder.getLayoutPosition();
        ImageView iv_list_rank = (ImageView) holder.getView(R.id.iv_item_list_rank);
        ImageView iv_list_icon = (ImageView) holder.getView(R.id.iv_item_list);
        Glide.with(holder.itemView.getContext()).load(item.getCoverImg()).into(iv_list_icon);
        String bookReadStr = String.format("%s人阅读", FormatUtils.formatCount(item.getReadNum()));
        holder.setText(R.id.tv_item_list_title, item.getNovelName());
        holder.setText(R.id.tv_item_list_status, item.getStatus() == 1 ? "已完结" : "连载中");
        holder.setText(R.id.tv_item_list_tip, item.getRemark());
        holder.setText(R.id.tv_item_list_author, item.getAuthor());
        holder.setText(R.id.tv_item_list_read, bookReadStr);
        holder.addOnClickListener(R.id.cl_item_list);
        TextView statusText = (TextView) holder.getView(R.id.tv_item_list_status);
        statusText.setTextColor(holder.itemView.getResources().getColor(item.getStatus() == 1 ? R.color.nove_end : R.color.nove_load));
        // Every branch sets the medal's visibility, so a recycled holder that showed a medal hides
        // it again when it is rebound below third place.
        switch (position) {
            case 0:
                iv_list_rank.setVisibility(View.VISIBLE);
                iv_list_rank.setImageResource(R.mipmap.ic_rank1);
                break;
            case 1:
                iv_list_rank.setImageResource(R.mipmap.ic_rank2);
                iv_list_rank.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_list_rank.setImageResource(R.mipmap.ic_rank3);
                iv_list_rank.setVisibility(View.VISIBLE);
                break;
            default:
                iv_list_rank.setVisibility(View.GONE);
                break;
        }
    }
}
