/*
 * Sizes a WebView to the height of its HTML content. initSetting enables JavaScript and exposes
 * the view itself to scripts as "android". When a page finishes, the client runs a script that
 * passes the document's width and scroll height to resize. resize posts them as a ViewContent
 * message to handler, where the layout height is scaled to the view's own width.
 */
package com.edu.eduapp.function.login.twice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.utils.WebViewUtil;

public class WHeightWebView extends WebView {

    private final String TAG = "WHeightWebView";

    public WHeightWebView(Context context) {
        super(context);
        initSetting();
    }

    public WHeightWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSetting();
    }

    public WHeightWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSetting();
    }

    public WHeightWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSetting();
    }


    public void initSetting() {
        //关闭缩放
        getSettings().setBuiltInZoomControls(false);
        //启用js
        getSettings().setJavaScriptEnabled(true);
        //设置WebView好支持JS交互
        addJavascriptInterface(this, "android");

        // The script calls android.resize, the name registered just above; only methods marked
        // @JavascriptInterface are reachable from it.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //设置完成后主动到js里调用一下我们的java方法
                LogUtil.e(TAG, "页面加载完成，去获取html的高度");
                loadUrl("javascript:android.resize(document.documentElement.clientWidth, document.documentElement.scrollHeight)");
            }
        });
    }

    public void loadContent(String html){
        // The HTML first passes through WebViewUtil.getAuthHtmlText and is loaded with no base URL
        // or history URL.
        loadDataWithBaseURL(null, WebViewUtil.getAuthHtmlText(html),
                "text/html", "utf-8", null);
    }

    /**
     * 默认构造ViewContent
     */
    public static class ViewContent {
        private float width;
        private float height;

        public ViewContent(float width, float height) {
            this.width = width;
            this.height = height;

        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

    }

    /**
     * JavaScript interface calls arrive on a background thread, so the layout change runs here on
     * the looper of the thread that created the view. Example: a view 1080 pixels wide showing
     * content 360 wide and 500 tall gets scale 3 and height 1500. Returning false lets
     * Handler.handleMessage run as well.
     */
    private final Handler handler = new Handler(message -> {
        ViewContent o = (ViewContent) message.obj;
        //webView的高度:内容真实高度/内容真实宽度*控件宽度
        float scale = getWidth() / o.width;
        LogUtil.e(TAG, "html网页的真实高度 " + o.height);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int) (o.height * scale);//内容真实的高度*比例
        setLayoutParams(layoutParams);
        return false;
    });

    @JavascriptInterface
    public void resize(final float width, final float height) {
        LogUtil.e(TAG, "html网页的宽 " + height + "html网页的真实宽度 " + width);
        Message message = Message.obtain();
        message.obj = new ViewContent(width, height);
        handler.sendMessage(message);
    }


}
