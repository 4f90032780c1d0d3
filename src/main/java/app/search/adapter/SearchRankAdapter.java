/*
 * Binds search-page ranking rows into item_search_rank with cover, title, status text, remark,
 * author and read count, then a rank badge chosen by layout position. The first three rows show a
 * medal image and hide the number text. Every later row hides the image and shows its 1-based
 * position as text. Clicks on cl_item_rank are registered as child clicks.
 */
package app.search.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FormatUtils;

import com.solvetix.hl.bean.response.BeanRank;
import com.youdu.ge.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 小说适配器
 */
public class SearchRankAdapter extends BaseQuickAdapter<BeanRank, BaseViewHolder> {

    public SearchRankAdapter() {
        super(R.layout.item_search_rank);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder holder, BeanRank item) {
        String bookReadStr = String.format("%s人阅读", FormatUtils.formatCount(item.getReadNum()));
        ImageView iv_list_icon = (ImageView) holder.getView(R.id.iv_item_list);
        ImageView rankImage = (ImageView) holder.getView(R.id.iv_item_rank);
        TextView tv_item_rank = (TextView) holder.getView(R.id.tv_item_rank);
        Glide.with(holder.itemView).load(item.getCoverImg()).into(iv_list_icon);
        holder.setText(R.id.tv_item_list_title, item.getNovelName());
        // Only the status text is set here; its color is never changed by this adapter.
        holder.setText(R.id.tv_item_list_status, item.getStatus() == 1 ? "已完结" : "连载中");
        holder.setText(R.id.tv_item_list_tip, item.getRemark());
        holder.setText(R.id.tv_item_list_author, item.getAuthor());
        holder.setText(R.id.tv_item_list_read, bookReadStr);
        holder.addOnClickListener(R.id.cl_item_rank);
        int position = holder.getLayoutPosition();

        // Both the medal image and the number text are set in every branch, so a recycled holder
        // never shows a medal and a number together.
        switch (position) {
            case 0:
                tv_item_rank.setVisibility(View.GONE);
                rankImage.setVisibility(View.VISIBLE);
                rankImage.setImageResource(R.mipmap.ic_rank1);
                break;
            case 1:
                tv_item_rank.setVisibility(View.GONE);
                rankImage.setVisibility(View.VISIBLE);
                rankImage.setImageResource(R.mipmap.ic_rank2);
                break;
            case 2:
                tv_item_rank.setVisibility(View.GONE);
                rankImage.setVisibility(View.VISIBLE);
                rankImage.setImageResource(R.mipmap.ic_rank3);
                break;
            default:
                tv_item_rank.setVisibility(View.VISIBLE);
                rankImage.setVisibility(View.GONE);
                // Position 3 shows "4", continuing the count after the three medals.
                tv_item_rank.setText(String.valueOf(holder.getLayoutPosition() + 1));
                break;
        }
    }
}
