/*
 * Binds reading records into item_current rows: Glide loads the cover, then title, author and a
 * "读到第N章" status built from getReadNum() are set. The delete icon is visible only when editable is
 * set. Clicks on the delete icon and on the row root are both registered as child clicks, so the
 * caller tells them apart by view id.
 */
package app.search.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.solvetix.hl.bean.response.BeanRecord;
import com.youdu.ge.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CurrentReadAdapter extends BaseQuickAdapter<BeanRecord, BaseViewHolder> {

    public CurrentReadAdapter() {
        super(R.layout.item_current);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder holder, BeanRecord item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_current);
        Glide.with(mContext).load(item.getCoverImg()).into(imageView);
        holder.setText(R.id.tv_item_current_status, String.format("读到第%d章", item.getReadNum()));
        holder.setText(R.id.tv_item_current_title, item.getTitle());
        holder.setText(R.id.tv_item_current_author, item.getAuth());
        holder.setVisible(R.id.iv_item_delete, editable);
        holder.addOnClickListener(R.id.iv_item_delete);
        holder.addOnClickListener(R.id.ly_item_root);
    }

    /**
     * Read only while binding, so a change shows only on rows bound afterwards.
     */
    public boolean editable;

}
