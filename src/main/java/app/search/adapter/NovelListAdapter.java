package app.search.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FormatUtils;

import com.solvetix.hl.bean.response.BeanNovelVo;
import com.youdu.ge.R;

import e.b.a.b;
import e.c.a.a.a.d_2;
import e.c.a.a.a.e_2;

public class NovelListAdapter extends d_2 {

    public NovelListAdapter() {
        super(R.layout.item_list);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void f(e_2 holder, Object data) {
        BeanNovelVo item = (BeanNovelVo) data;
        // The read count is formatted by FormatUtils, then followed by the "人阅读" suffix.
        String bookReadStr = String.format("%s人阅读", FormatUtils.formatCount(item.getReadNum()));
        ImageView imageView = (ImageView) holder.w(R.id.iv_item_list);
        b.f(holder.a_4).m(item.getCoverImg()).z(imageView);
        holder.y(R.id.tv_item_list_title, item.getNovelName());
        holder.y(R.id.tv_item_list_status, item.getStatus() == 1 ? "已完结" : "连载中");
        holder.y(R.id.tv_item_list_tip, item.getRemark());
        holder.y(R.id.tv_item_list_author, item.getAuthor());
        holder.y(R.id.tv_item_list_read, bookReadStr);
        holder.v(R.id.cl_item_list);
        TextView tv_text = (TextView) holder.w(R.id.tv_item_list_status);
        // The status colour follows the same status-equals-1 test as the status text.
        tv_text.setTextColor(holder.a_4.getResources().getColor(item.getStatus() == 1 ? R.color.nove_end : R.color.nove_load));

    }
}
