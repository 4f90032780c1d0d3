/*
 * Shows a web page in a WebView under a title bar. The page URL and title come as Intent extras,
 * and openPrivacy and openAgreement build those extras for the privacy policy and the user
 * agreement from app string resources. JavaScript is enabled for the loaded page, and a plain
 * WebViewClient handles its navigation.
 */
package com.solvetix.hl.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.youdu.ge.R;

import app.search.listener.ReaderActivityBase;
import app.novel.core.ui.BackClickListener;

/**
 * ===================================================
 * Web界面
 * ===================================================
 */
public class WebAct extends ReaderActivityBase {

    public String url;
    public String title;
    public WebView webView;
    public TextView titleText;

    public static void openPrivacy(Activity context) {
        Intent intent = new Intent(context, WebAct.class);
        intent.putExtra("title", context.getString(R.string.frg_me_privacy));
        // The policy page name in the path is taken from the app_sort string resource.
        intent.putExtra("url",
                String.format("https://api.reader-service.example/policy/%s.html"
                        , context.getString(R.string.app_sort))
        );
        context.startActivity(intent);
    }

    public static void openAgreement(Activity context) {
        Intent intent = new Intent(context, WebAct.class);
        intent.putExtra("title", context.getString(R.string.frg_me_agreement));
        // The app and company names are passed as query parameters, inserted by String.format as
        // they are.
        intent.putExtra("url",
                String.format("https://api.reader-service.example/policy/user.html?app_name=%s" +
                                "&company_name=%s&tel_num=contact@reader-service.example"
                        , context.getString(R.string.app_name)
                        , context.getString(R.string.company_name)
                )
        );
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // Both extras are read as set by openPrivacy or openAgreement; a missing extra reads as
        // null.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        webView = (WebView) findViewById(R.id.webview);
        titleText = (TextView) findViewById(R.id.tv_web_title);
        titleText.setText(title);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With a WebViewClient set, links that the page opens load inside this WebView rather than
        // in a separate browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(this.url);
        findViewById(R.id.iv_web_back).setOnClickListener(new BackClickListener(this));
    }
}
