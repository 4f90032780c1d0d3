/*
 * Feedback form with a message field and an account field, a back icon, and a submit button whose
 * listener is built with this activity. The result returns through the ReadRecordView callbacks:
 * success shows a short toast and finishes the screen, while failure shows a toast and keeps the
 * entered text for another try.
 */
package com.solvetix.hl.act;

import android.widget.EditText;

import com.lib.sheriff.util.ToastUtils;
import com.youdu.ge.R;

import app.net.presenter.ReadRecordPresenter;
import app.net.view.ReadRecordView;
import app.novel.core.listener.SubmitClickListener;
import app.novel.core.ui.BackClickListener;
import app.search.listener.ReaderActivityBase;

public class FeedBackAct extends ReaderActivityBase implements ReadRecordView {
    public EditText contentEdit;
    public EditText accountEdit;

    /**
     * This activity is its view, so submit results arrive in the two callbacks below.
     */
    public ReadRecordPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    public void initView() {
        contentEdit=(EditText) findViewById(R.id.edt_feed_msg);
        accountEdit=(EditText) findViewById(R.id.edt_feed_acount);

        presenter=new ReadRecordPresenter(getWorkerManager(),this);
        findViewById(R.id.iv_feed_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.tv_feed_submit).setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public void showReadRecord() {
        ToastUtils.makeShortToast("提交成功");
        finish();
    }

    @Override
    public void showReadRecordError(int errorCode, String errorMsg) {
        ToastUtils.makeShortToast("提交失败");
    }
}
