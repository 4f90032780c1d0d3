/*
 * Click handler for the feedback screen: it builds a request from the two edit boxes and sends it
 * through the presenter's model, whose presenter gets the answer.
 */
package app.novel.core.listener;

import android.text.TextUtils;
import android.view.View;

import com.solvetix.hl.act.FeedBackAct;
import com.solvetix.hl.bean.request.BeanFeedbackReq;

import app.helper.RequestHelper;
import app.net.ApiClient;
import app.net.NovelApi;

/**
 * Sends the feedback text and the contact account; an empty text sends nothing.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final FeedBackAct activity;

    @Override
    public final void onClick(View v) {
        String content = activity.contentEdit.getText().toString();
        // TextUtils.isEmpty catches only a zero-length text, so a text of spaces is still sent.
        if (!TextUtils.isEmpty(content)) {
            BeanFeedbackReq req = new BeanFeedbackReq();
            req.setContent(content);
            // The account is sent as typed, even when empty.
            req.setAccount(activity.accountEdit.getText().toString());
            // A new API proxy is made on each click.
            RequestHelper.send(activity.presenter.model, ApiClient.create(NovelApi.class).postFeedback(req));
        }
    }

    public SubmitClickListener(FeedBackAct activity) {
        this.activity = activity;
    }
}
