/*
 * Builds its whole screen in code from a single WebView, with no layout file, and loads the
 * address passed in the starting intent.
 */
package com.talravo.www.newimageinternational;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.region.BaseActivity;

/**
 * Shows the page of the "url" extra; its links open in the same view.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        n().d(true);
        // The page loads last, after the view is attached and configured. getStringExtra gives
        // null when no "url" extra was passed.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
