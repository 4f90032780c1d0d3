package app.search.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvetix.hl.bean.response.BeanNovelVo;
import com.youdu.ge.R;

import e.b.a.b;
import e.c.a.a.a.d_2;
import e.c.a.a.a.e_2;

public class NovelGridAdapter extends d_2 {

    public NovelGridAdapter() {
        super(R.layout.item_grid);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void f(e_2 holder, Object data) {
        BeanNovelVo item = (BeanNovelVo) data;
        ImageView imageView = (ImageView) holder.w(R.id.iv_item_grid);
        b.f(holder.a_4).m(item.getCoverImg()).z(imageView);
        holder.y(R.id.tv_item_grid_title, item.getNovelName());
        // A status of 1 means finished, and any other value shows as ongoing.
        holder.y(R.id.tv_item_grid_status, item.getStatus() == 1 ? "已完结" : "连载中");
        holder.v(R.id.cv_item_grid);
        TextView tv_text = (TextView) holder.w(R.id.tv_item_grid_status);
        // The badge background uses the same status test as the label, so the two always agree.
        tv_text.setBackgroundResource(item.getStatus() == 1 ? R.drawable.shape_grid_lu_rd_r10 : R.drawable.shape_grid_red_lu_rd_r10);
    }
}
