package com.edu.eduapp.base.webview;

import com.edu.eduapp.function.other.WebViewNat;

/**
 * What a page's JavaScript bridge (WebViewApi) asks of the screen that shows it. Answers go to
 * the page through the callback, made with WebViewApi.resultModel. The last five do nothing
 * unless the screen supports them.
 */
public interface Api {

    void showLoading(boolean isShow);

    void changeTitle(String title);

    void setTitleBar(boolean isShow);

    void alert(String message, String title, String btnName);

    /**
     * The page waits on callback; an implementation that never calls it leaves the page's request
     * unanswered.
     */
    void getLocation(WVJBWebView.WVJBResponseCallback callback);

    void scanQR(WVJBWebView.WVJBResponseCallback callback, String data);

    void soundRecording(WVJBWebView.WVJBResponseCallback callback, String data);

    void addCalendar(WVJBWebView.WVJBResponseCallback callback, String data);

    void useCamera(WVJBWebView.WVJBResponseCallback callback, String data);

    void authUser(WVJBWebView.WVJBResponseCallback callback, String userName, String userCard, String batchId);

    void setScreen(int type, int value);

    void setWebNav(WebViewNat webNav);

    void checkApp();

    /**
     * These defaults do nothing, so on a screen that does not override them the callback is never
     * answered.
     */
    default void setTitleRight(String title, String icon, String url, String nextPageTitle) {
    }

    default void casAuth(WVJBWebView.WVJBResponseCallback callback, int type, String password) {
    }

    default void otherLogin(WVJBWebView.WVJBResponseCallback callback, String data) {
    }

    default void accountType(WVJBWebView.WVJBResponseCallback callback, String data) {
    }

    default void shareContent(WVJBWebView.WVJBResponseCallback callback, String data) {
    }
}
