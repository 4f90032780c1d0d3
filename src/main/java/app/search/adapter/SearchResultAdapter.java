package app.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.FormatUtils;

import com.solvetix.hl.bean.response.BeanNovelVo;
import com.youdu.ge.R;

import e.b.a.b;
import e.c.a.a.a.d_2;
import e.c.a.a.a.e_2;

public class SearchResultAdapter extends d_2 {

    public SearchResultAdapter() {
        super(R.layout.item_result);
    }

    @Override
    public void f(e_2 holder, Object data) {
        BeanNovelVo item = (BeanNovelVo) data;
        String bookReadStr = String.format("%s人阅读", FormatUtils.formatCount(item.getReadNum()));

        ImageView iv_list_icon = (ImageView) holder.w(R.id.iv_item_list);

        b.f(holder.a_4).m(item.getCoverImg()).z(iv_list_icon);

        holder.y(R.id.tv_item_list_title, item.getNovelName());

        holder.y(R.id.tv_item_list_status, item.getStatus() == 1 ? "已完结" : "连载中");

        // The remark is trimmed before display, so a null remark would throw here.
        holder.y(R.id.tv_item_list_tip, item.getRemark().trim());

        holder.y(R.id.tv_item_list_author, item.getAuthor());

        holder.y(R.id.tv_item_list_read, bookReadStr);

        holder.v(R.id.cl_item_result);

        TextView item_text = (TextView) holder.w(R.id.tv_item_list_status);

        // The colour is chosen by the same status test as the status label above.
        item_text.setTextColor(holder.a_4.getResources().getColor(item.getStatus() == 1 ? R.color.nove_end : R.color.nove_load));

    }
}
