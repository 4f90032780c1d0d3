/*
 * Click handler that calls WebAct.openPrivacy with the activity given at construction; it holds no
 * other state and dismisses nothing.
 */
package app.reader.dialog;

import android.app.Activity;
import android.view.View;

import com.solvetix.hl.act.WebAct;

/**
 * 打开隐私政策监听器
 * 处理点击时打开隐私政策页面的操作
 */
public final class OpenWebPageSListener implements View.OnClickListener {
	/** 上下文活动 */
	public final Activity activity;

	public OpenWebPageSListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		WebAct.openPrivacy(activity);
	}

}
