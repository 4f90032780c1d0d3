package app.search.listener;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.lib.sheriff.mvp.netComponet.NetActivity;

/**
 * Base of the app's screens: sets the screen's layout, lets it build its views, and shows a
 * loading indicator while a load runs.
 */
public abstract class ReaderActivityBase extends NetActivity {
    public ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView, because initView finds its views in it.
        setContentView(getLayoutId());
        initView();
    }

    /**
     * Shows the loading indicator before a load; hideLoading hides it when the answer came.
     */
    public void initData() {
        // Built on the first load and reused, so repeated loads show one indicator, not a stack.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中…");
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Before any load there is no dialog, and this does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
