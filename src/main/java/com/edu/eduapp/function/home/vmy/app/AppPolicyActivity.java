/*
 * Shows either the privacy policy or the user agreement in an X5 WebView. A "type" extra of 0, or
 * no extra, selects the privacy policy, and any other value selects the agreement. One request
 * returns both texts. The chosen one is wrapped by WebViewUtil.getHtmlText and loaded as HTML, and
 * any link tapped inside opens in WebViewActivity instead of replacing the text. A progress dialog
 * covers the request. The WebView is stopped in onStop and destroyed in onDestroy.
 */
package com.edu.eduapp.function.home.vmy.app;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.PrivacyBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.WebViewUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class AppPolicyActivity extends BaseActivity {
    @BindView(R.id.content)
    WebView webView;
    @BindView(R.id.title)
    TextView title;

    /**
     * 0 means privacy policy. Any other value means user agreement.
     */
    private int type = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_app_policy;
    }


    @Override
    protected void initView() {


        // The title is set from the same value that later picks which text to load.
        type = getIntent().getIntExtra("type", 0);

        if(type == 0){
            title.setText(R.string.edu_privacy_policy);
        }else{
            title.setText(R.string.edu_user_policy);

        }


        // JavaScript is on while zoom, saved passwords and file access are turned off. All of this
        // is applied before any content loads.
        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);

        // 关闭缩放工具
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);

        //设置是否允许webview保存密码
        webView.getSettings().setSavePassword(false);

        //移除监听接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        //防止webview可能存在的漏洞,禁用file域访问
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });


        // The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
        // fails.
        showPromptDialog();
        HttpHelper.getInstance().getUserPrivacy(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<PrivacyBean>>() {
                    @Override
                    public void onSuccess(Result<PrivacyBean> result) {
                        dismissPromptDialog();
                        if (result.getStatus() == 1000) {
                            if (type == 0) {
                                // Loaded with a null base URL as UTF-8 HTML. getContent feeds the
                                // privacy page, and getUserAgreement feeds the agreement page.
                                webView.loadDataWithBaseURL(null, WebViewUtil.getHtmlText(result.getResult().getContent()), "text/html", "utf-8", null);
                            } else {
                                webView.loadDataWithBaseURL(null, WebViewUtil.getHtmlText(result.getResult().getUserAgreement()), "text/html", "utf-8", null);
                            }
                        } else {
                            // On a non-1000 status only a toast appears, and the WebView stays
                            // empty.
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        dismissPromptDialog();
                        showToast(message);
                    }
                });

        // Every navigation from the loaded HTML is stopped here. Its URL is opened in
        // WebViewActivity instead, and returning true keeps this page on the policy text.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.stopLoading();
                Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
                intent.putExtra("url", s);
                startActivity(intent);
                return true;
            }
        });
    }

    @OnClick({R.id.img_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both lifecycle methods guard against webView being null.
        if (webView != null) {
            webView.stopLoading();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy runs.
            webView.destroy();
        }
        super.onDestroy();
    }
}
