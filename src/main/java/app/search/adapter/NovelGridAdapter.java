/*
 * Binds novels into item_grid cells: Glide loads the cover and the title is set. The status badge
 * shows 已完结 with one background when getStatus() is 1, and 连载中 with the other background for any
 * other value. Clicks on the card view are registered as child clicks.
 */
package app.search.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvetix.hl.bean.response.BeanNovelVo;
import com.youdu.ge.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NovelGridAdapter extends BaseQuickAdapter<BeanNovelVo, BaseViewHolder> {

    public NovelGridAdapter() {
        super(R.layout.item_grid);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder holder, BeanNovelVo item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_grid);
        Glide.with(holder.itemView).load(item.getCoverImg()).into(imageView);
        holder.setText(R.id.tv_item_grid_title, item.getNovelName());
        // Only status 1 counts as finished; 0, 2 or any other value falls to 连载中.
        holder.setText(R.id.tv_item_grid_status, item.getStatus() == 1 ? "已完结" : "连载中");
        holder.addOnClickListener(R.id.cv_item_grid);
        TextView statusText = (TextView) holder.getView(R.id.tv_item_grid_status);
        statusText.setBackgroundResource(item.getStatus() == 1 ? R.drawable.shape_grid_lu_rd_r10 : R.drawable.shape_grid_red_lu_rd_r10);
    }
}
