package app.search.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FormatUtils;

import com.solvetix.hl.bean.response.BeanRank;
import com.youdu.ge.R;

import e.b.a.b;
import e.c.a.a.a.d_2;
import e.c.a.a.a.e_2;

/**
 * 小说适配器
 */
public class SearchRankAdapter extends d_2 {

    public SearchRankAdapter() {
        super(R.layout.item_search_rank);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void f(e_2 holder, Object data) {
        BeanRank item = (BeanRank) data;
        String bookReadStr = String.format("%s人阅读", FormatUtils.formatCount(item.getReadNum()));
        ImageView iv_list_icon = (ImageView) holder.w(R.id.iv_item_list);
        ImageView item_rank = (ImageView) holder.w(R.id.iv_item_rank);
        TextView tv_item_rank = (TextView) holder.w(R.id.tv_item_rank);
        b.f(holder.a_4).m(item.getCoverImg()).z(iv_list_icon);
        holder.y(R.id.tv_item_list_title, item.getNovelName());
        holder.y(R.id.tv_item_list_status, item.getStatus() == 1 ? "已完结" : "连载中");
        holder.y(R.id.tv_item_list_tip, item.getRemark());
        holder.y(R.id.tv_item_list_author, item.getAuthor());
        holder.y(R.id.tv_item_list_read, bookReadStr);
        holder.v(R.id.cl_item_rank);
        int position = holder.e();

        // The top three rows show a medal image and hide the number. Every other row shows its
        // 1-based rank as text, e.g. position 3 shows "4".
        switch (position) {
            case 0:
                tv_item_rank.setVisibility(View.GONE);
                item_rank.setVisibility(View.VISIBLE);
                item_rank.setImageResource(R.mipmap.ic_rank1);
                break;
            case 1:
                tv_item_rank.setVisibility(View.GONE);
                item_rank.setVisibility(View.VISIBLE);
                item_rank.setImageResource(R.mipmap.ic_rank2);
                break;
            case 2:
                tv_item_rank.setVisibility(View.GONE);
                item_rank.setVisibility(View.VISIBLE);
                item_rank.setImageResource(R.mipmap.ic_rank3);
                break;
            default:
                tv_item_rank.setVisibility(View.VISIBLE);
                item_rank.setVisibility(View.GONE);
                // Rank text is the 0-based position plus 1.
                tv_item_rank.setText(String.valueOf(holder.e() + 1));
                break;
        }
    }
}
