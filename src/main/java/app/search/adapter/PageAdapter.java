package app.search.adapter;

import android.annotation.SuppressLint;

import com.youdu.ge.R;

import e.c.a.a.a.d_2;
import e.c.a.a.a.e_2;

public class PageAdapter extends d_2 {

    public PageAdapter() {
        super(R.layout.item_page);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void f(e_2 holder, Object data) {
        Integer item = (Integer) data;
        // Each item is the first chapter of a range of 100, e.g. 101 shows "第101-199章".
        holder.y(R.id.tv_time_mlu, String.format("第%d-%d章", item, item + 99));
        holder.v(R.id.ly_mlu);
    }
}
