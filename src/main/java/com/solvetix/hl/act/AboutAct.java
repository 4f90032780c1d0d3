/*
 * Shows the about screen and gives the back icon, the ly_about_user row and the ly_about_pricy row
 * a click listener each, every listener built with this activity.
 */
package com.solvetix.hl.act;

import com.youdu.ge.R;

import app.novel.core.ui.BackClickListener;
import app.reader.dialog.OpenWebPageSListener;
import app.reader.dialog.OpenWebPageTListener;
import app.search.listener.ReaderActivityBase;

public class AboutAct extends ReaderActivityBase {

    @Override
    public int getLayoutId() {
        return R.layout.act_about;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_about_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.ly_about_user).setOnClickListener(new OpenWebPageTListener(this));
        findViewById(R.id.ly_about_pricy).setOnClickListener(new OpenWebPageSListener(this));
    }
}
