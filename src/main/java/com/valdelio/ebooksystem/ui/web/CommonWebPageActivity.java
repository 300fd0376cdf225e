package com.valdelio.ebooksystem.ui.web;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.valdelio.ebooksystem.model.UrlOperation;

/**
 * Shows the web page at the "url" extra. The title bar is hidden where "need_titlebar" is a
 * ShowHeadType other than SHOW_ALL. The screens that Router hands a link under another key
 * extend this and override getUrl().
 */
public class CommonWebPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object titleBar = getIntent().getSerializableExtra("need_titlebar");
        ActionBar actionBar = getActionBar();
        if (titleBar != null && titleBar != UrlOperation.ShowHeadType.SHOW_ALL && actionBar != null) {
            actionBar.hide();
        }
        showContent();
    }

    protected void showContent() {
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getUrl());
    }

    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
