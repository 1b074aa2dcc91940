package com.edu.eduapp.base.webview;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * WebViewClient of a WVJBWebView: puts the bridge into each loaded page, and answers the page's
 * request for it (wvjbscheme://__BRIDGE_LOADED__ or https://__bridge_loaded__). Subclasses call
 * super in the methods they override.
 */
public class WVJBWebViewClient extends WebViewClient {

    private final WVJBWebView webView;

    public WVJBWebViewClient(WVJBWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Reset before loading continues so calls made meanwhile are queued for the new page.
        webView.onPageStarted();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs on every finished load; the script's own guard prevents a second bridge.
        webView.injectBridge();
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // These URLs are only the page asking for the bridge: it is injected and the navigation is
        // cancelled.
        if (url != null && (url.startsWith("wvjbscheme://") || url.startsWith("https://__bridge_loaded__"))) {
            webView.injectBridge();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
