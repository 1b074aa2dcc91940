/*
 * Shows privacy text that the user must accept before going on. The content is HTML rendered in a
 * WebView, the agree button stays disabled during a countdown, and touch or the back key cannot
 * cancel the dialog. Refusing hides this dialog and opens PrivacyRefuseDialog as a child, whose
 * callbacks either finish the host activity or show this dialog again; agreeing dismisses it and
 * calls the listener. Title, button labels, content and the refusal text under 'reader' all come
 * from the arguments.
 */
package com.edu.eduapp.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.edu.eduapp.R;
import com.edu.eduapp.base.NoLeakDialog;
import com.edu.eduapp.function.login.PrivacyWebView;
import com.edu.eduapp.utils.WebViewUtil;
import com.edu.eduapp.widget.MyWebView;
import com.hjq.shape.view.ShapeButton;

public class PrivacyDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Receives agree only; refusal is handled inside this class.
     */
    private OnClickListener listener;
    private ShapeButton noAgree;
    private ShapeButton agree;
    /**
     * Kept so onDismiss can cancel it and no tick reaches the button after closing.
     */
    private CountDownTimer countDownTimer;

    public interface OnClickListener {
        void agree();

    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        NoLeakDialog dialog = new NoLeakDialog(requireContext(), getTheme());
        dialog.setHostFragmentReference(this);
        return dialog;
    }


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alumni_privacy_dalog_layout, null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉对话框自带的标题栏
        // Together with the next lines this leaves the buttons as the only way out: not
        // cancelable, no close on outside touch, and the key listener returns true for back,
        // consuming it.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setWindowAnimations(R.style.PublicDialog);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MyWebView webView = view.findViewById(R.id.content);
        WebSettings webSettings = webView.getSettings();
        //设置WebView支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // JavaScript stays on for the content, while zoom, password saving and file access are
        // turned off.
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
        // Arguments must be set; a missing bundle throws on the first getString.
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

        // Web view height is 30% of screen height, e.g. 2000 px gives 600 px.
        int height = screenHeight * 3 / 10;

        // Called after agree is found, since setTime disables it at once.
        setTime();
        ViewGroup.LayoutParams linearParams = webView.getLayoutParams();
        linearParams.height = height;
        webView.setLayoutParams(linearParams);
        // HTML built by WebViewUtil from the 'content' argument is loaded with no base URL.
        webView.loadDataWithBaseURL(null, WebViewUtil.getHtmlText(extras.getString("content")), "text/html", "utf-8", null);
        webView.setWebViewClient(new WebViewClient() {

            // A link tapped in the text opens PrivacyWebView with the address under 'URL';
            // returning true keeps the dialog's own view on the privacy text.
            @Override
            public boolean shouldOverrideUrlLoading(
                WebView view, String url) {
                view.stopLoading();
                Intent intent = new Intent(getActivity(), PrivacyWebView.class);
                intent.putExtra("URL", url);
                startActivity(intent);
                return true;
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Dialog width is 4/5 of the screen, e.g. 1080 px gives 864 px.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noAgree:
                // The refusal dialog reads the same keys, with the 'reader' argument as its
                // content and the title and labels from string resources.
                PrivacyRefuseDialog privacyRefuseDialog = new PrivacyRefuseDialog();
                Bundle extras = new Bundle();
                extras.putString("title", getContext().getString(R.string.edu_user_privacy_prompt));
                extras.putString("left_btn", getContext().getString(R.string.edu_no_agree));
                extras.putString("right_btn", getContext().getString(R.string.edu_look));
                extras.putString("content", getArguments().getString("reader"));
                privacyRefuseDialog.setArguments(extras);
                // hide keeps this fragment and its countdown alive so agree in the refusal dialog
                // can show it again; dismiss would end it.
                getDialog().hide();
                privacyRefuseDialog.show(getChildFragmentManager(), "refuse");
                // Set after show, which is enough because the refusal dialog reads the listener
                // only when one of its buttons is clicked.
                privacyRefuseDialog.setOnClickListener(new PrivacyRefuseDialog.OnClickListener() {
                    @Override
                    public void noAgree() {
                        privacyRefuseDialog.dismiss();
                        // Refusing a second time closes the host activity.
                        getActivity().finish();
                    }

                    @Override
                    public void agree() {
                        privacyRefuseDialog.dismiss();
                        PrivacyDialog.this.getDialog().show();
                    }
                });

                break;
            case R.id.agree:
                // Dismissed before the callback, so the listener runs with this dialog already
                // closing.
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


    private void setTime() {
        agree.setEnabled(false);
        // Runs 10500 ms with a tick each second: the first tick shows 10500/1000 = 10 and the
        // count goes down to 1, then the last half second passes with no tick before onFinish
        // enables the button.
        countDownTimer = new CountDownTimer(5000 * 2 + 500, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                String array = String.valueOf((int) (millisUntilFinished / 1000));
                agree.setText("同意(" + array + "s)");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // Enables agree and gives it white text on the theme color as its ready state.
                agree.setEnabled(true);
                agree.setText("同意");
                agree.setTextColor(getResources().getColor(R.color.white));
                agree.setSolidColor(getResources().getColor(R.color.themeColor)).intoBackground();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the countdown whenever the dialog is dismissed, so a tick cannot reach the button
        // after closing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


}
