package app.search.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.solvetix.hl.bean.response.BeanRecord;
import com.youdu.ge.R;

import e.b.a.b;
import e.c.a.a.a.d_2;
import e.c.a.a.a.e_2;

public class CurrentReadAdapter extends d_2 {

    public CurrentReadAdapter() {
        super(R.layout.item_current);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void f(e_2 holder, Object data) {
        BeanRecord item = (BeanRecord) data;
        ImageView imageView = (ImageView) holder.w(R.id.iv_item_current);
        b.e(o).m(item.getCoverImg()).z(imageView);
        // Shows the read progress from getReadNum, e.g. 12 gives "读到第12章".
        holder.y(R.id.tv_item_current_status, String.format("读到第%d章", item.getReadNum()));
        holder.y(R.id.tv_item_current_title, item.getTitle());
        holder.y(R.id.tv_item_current_author, item.getAuth());
        // The delete icon is shown only while the adapter is in edit mode, and the flag applies to
        // every row.
        holder.x(R.id.iv_item_delete, editable);
        holder.v(R.id.iv_item_delete);
        holder.v(R.id.ly_item_root);
    }

    public boolean editable;

}
