/*
 * Settings screen that binds the back button and shows the app's version name, as returned by
 * VerName, in a text view.
 */
package com.solvetix.hl.act;

import android.widget.TextView;

import com.youdu.ge.R;

import app.search.listener.ReaderActivityBase;
import app.novel.core.ui.BackClickListener;
import app.util.VerName;

public class SetAct extends ReaderActivityBase {

    @Override
    public int getLayoutId() {
        return R.layout.act_set;
    }

    @Override
    public void initView() {


        findViewById(R.id.iv_set_back).setOnClickListener(new BackClickListener(this));

        TextView version = findViewById(R.id.tv_act_set);

        String versionName = VerName.getVerName(this);

        version.setText(versionName);
    }


}
