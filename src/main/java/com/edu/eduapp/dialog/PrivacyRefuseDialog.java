/*
 * Second step shown when the privacy text is refused: it displays the refusal text in a WebView
 * with two buttons and reports the choice. Unlike PrivacyDialog, the agree button is active at
 * once, with no countdown. Both buttons dismiss the dialog before calling the listener, and
 * dismissal destroys the WebView. Setup mirrors PrivacyDialog: not cancelable, back key consumed,
 * title, labels and content read from the arguments.
 */
package com.edu.eduapp.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.edu.eduapp.R;
import com.edu.eduapp.base.NoLeakDialog;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.utils.WebViewUtil;
import com.edu.eduapp.widget.MyWebView;
import com.hjq.shape.view.ShapeButton;

public class PrivacyRefuseDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Both callbacks are optional; a click with no listener only dismisses.
     */
    private OnClickListener listener;
    private ShapeButton noAgree;
    private ShapeButton agree;
    /**
     * Kept as a field so onDismiss can destroy it.
     */
    private MyWebView webView;

    public interface OnClickListener {
        void noAgree();

        void agree();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NoLeakDialog dialog = new NoLeakDialog(requireContext(), getTheme());
        dialog.setHostFragmentReference(this);
        return dialog;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alumni_privacy_dalog_layout, null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉对话框自带的标题栏
        // Along with the next lines this leaves the two buttons as the only way out: no cancel, no
        // close on outside touch, and back is consumed by returning true.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setWindowAnimations(R.style.PublicDialog);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = view.findViewById(R.id.content);
        WebSettings webSettings = webView.getSettings();
        //设置WebView支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webView.getSettings().setSavePassword(false);
        // Interface names that older WebView versions add by themselves are removed so page script
        // cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Arguments must be set; PrivacyDialog supplies title, left_btn, right_btn and content.
        Bundle extras = getArguments();
        noAgree = view.findViewById(R.id.noAgree);
        noAgree.setText(extras.getString("left_btn"));
        noAgree.setOnClickListener(this);
        agree = view.findViewById(R.id.agree);
        agree.setText(extras.getString("right_btn"));
        agree.setOnClickListener(this);
        TextView title = view.findViewById(R.id.title);
        title.setText(extras.getString("title"));
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口高度
        int screenHeight = dm.heightPixels;
        // 30% of screen height for the web view, the same rule as PrivacyDialog.
        int height = screenHeight * 3 / 10;
        // Agree gets its active colors right away, the state PrivacyDialog reaches only when its
        // timer ends.
        agree.setTextColor(getResources().getColor(R.color.white));
        agree.setSolidColor(getResources().getColor(R.color.themeColor)).intoBackground();
        ViewGroup.LayoutParams linearParams = webView.getLayoutParams();
        linearParams.height = height;
        webView.setLayoutParams(linearParams);
        webView.loadDataWithBaseURL(null, WebViewUtil.getHtmlText(extras.getString("content")), "text/html", "utf-8", null);
        webView.setWebViewClient(new WebViewClient() {
            // Links open WebViewActivity with the address under lowercase 'url', while
            // PrivacyDialog uses the 'URL' key for its own viewer.
            @Override
            public boolean shouldOverrideUrlLoading(
                WebView view, String url) {
                view.stopLoading();
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 4/5 of screen width with content height, reapplied on every resume.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noAgree:
                // Dismiss comes first in both branches, so a listener that shows another dialog
                // does so while this one is already closing.
                dismiss();
                if (listener != null) {
                    listener.noAgree();
                }
                break;
            case R.id.agree:
                dismiss();
                if (listener != null) {
                    listener.agree();
                }
                break;
            default:
                break;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releases the WebView on dismissal; onViewCreated sets up the web view again if the view
        // is created anew.
        if (webView != null) {
            webView.destroy();
        }
    }
}
