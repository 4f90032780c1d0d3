package app.search.listener;

import android.view.View;

import com.solvetix.hl.act.ReadAct;

/**
 * Shows how far the chapter is read, as N%, while the reader scrolls.
 */
public final class ReaderScrollListener implements View.OnScrollChangeListener {
    public final ReadAct act;

    public ReaderScrollListener(ReadAct act) {
        this.act = act;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The progress is read again on every scroll change and shown with a percent sign, such as
        // 42%.
        act.pageText.setText(act.readerView.getReadingProgress() + "%");
    }
}
