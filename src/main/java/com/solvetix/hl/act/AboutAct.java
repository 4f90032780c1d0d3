package com.solvetix.hl.act;

import com.youdu.ge.R;

import app.novel.core.listener.AboutBackListener;
import app.novel.core.listener.AboutPricyListener;
import app.novel.core.listener.AboutUserListener;
import app.search.listener.ReaderActivityBase;

/**
 * About screen with three click targets (back, user agreement, privacy), each handled by a
 * listener that gets this activity.
 */
public class AboutAct extends ReaderActivityBase {
    public static final int defaultFlag = 0x00;


    @Override
    public int getLayoutId() {
        return R.layout.act_about;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_about_back).setOnClickListener(new AboutBackListener(this));
        findViewById(R.id.ly_about_user).setOnClickListener(new AboutUserListener(this));
        findViewById(R.id.ly_about_pricy).setOnClickListener(new AboutPricyListener(this));
    }
}
