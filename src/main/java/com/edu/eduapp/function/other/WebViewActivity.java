/*
 * Hosts a bridged web page in an activity and answers the page's native requests: location, QR
 * scanning, audio recording, calendar events, image capture and upload, brightness, sharing, face,
 * fingerprint and password checks, and third-party login. The page reaches the Api methods through
 * the WVJBWebView bridge that WebViewApi registers in initView. Each method usually starts a
 * permission request or another activity, then replies later through the WVJBResponseCallback it
 * was given, building the reply with WebViewApi.resultModel. Replies that come back through
 * onActivityResult depend on shared fields: identityCallback, identityUrl and idCard, set by
 * useCamera for image uploads, and mUploadCallbackAboveL, set by the chrome client's file chooser.
 * The WebChromeClient and CjcWebViewClient drive the progress bar, title, full-screen video, SSL
 * prompts and external-scheme links, and onDestroy releases the listeners and clients these
 * methods installed.
 */
package com.edu.eduapp.function.other;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.edu.cas.CasSDK;
import com.edu.cas.fingerprint.FingerprintListener;
import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.webview.Api;
import com.edu.eduapp.base.webview.WVJBWebView;
import com.edu.eduapp.base.webview.WVJBWebViewClient;
import com.edu.eduapp.base.webview.WebViewApi;
import com.edu.eduapp.dialog.SelectFileDialog;
import com.edu.eduapp.dialog.ServiceLoading;
import com.edu.eduapp.dialog.TipsPUBDialog;
import com.edu.eduapp.dialog.TipsTitleDialog;
import com.edu.eduapp.function.ScreenUtil;
import com.edu.eduapp.function.home.personal.account.AccountSafeUtil;
import com.edu.eduapp.function.home.vmy.biometrics.OpenFaceActivity;
import com.edu.eduapp.function.home.vmy.biometrics.OpenFingerprintActivity;
import com.edu.eduapp.function.home.vservice.scan.ScanQRActivity;
import com.edu.eduapp.function.other.face.TakePhoneActivity;
import com.edu.eduapp.function.other.webview.CheckUpdate;
import com.edu.eduapp.function.other.webview.WebViewDownload;
import com.edu.eduapp.function.other.webview.WebViewExtentKt;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.koltin.extend.PermissionExtentKt;
import com.edu.eduapp.third.axf_pay.AxfManager;
import com.edu.eduapp.third.login.AlipayLogin;
import com.edu.eduapp.third.login.QQLogin;
import com.edu.eduapp.third.login.WeChatLogin;
import com.edu.eduapp.third.record.RecordActivity;
import com.edu.eduapp.third.share.ShareDialog;
import com.edu.eduapp.third.share.ShareObject;
import com.edu.eduapp.third.share.ShareUtil;
import com.edu.eduapp.utils.CalendarUtil;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.NetworkUtils;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.CASSPUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.video.VideoRecorderActivity;
import com.edu.eduapp.widget.photopicker.SelectModel;
import com.edu.eduapp.widget.photopicker.intent.PhotoPickerIntent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tauth.Tencent;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * js交互Activity
 */
public class WebViewActivity extends BaseActivity implements Api, WebViewLife.ShakeListener {
    
    /**
     * Injected by ButterKnife from R.id.webView; initView attaches the bridge, the chrome client
     * and the web view client to this single instance.
     */
    @BindView(R.id.webView)
    WVJBWebView webView;
    /**
     * Title bar container, hidden either by the hiddenNavigation extra in initWebView or on
     * request from the page through setTitleBar.
     */
    @BindView(R.id.titleLayout)
    FrameLayout titleLayout;
    /**
     * Looked up with findViewById in initWebView rather than bound, so it stays null until then;
     * changeTitle and setWebTitle skip the update while it is null.
     */
    private TextView webTitle;
    
    // 进度条
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    
    // js回调
    private WVJBWebView.WVJBResponseCallback identityCallback;
    /**
     * Upload target taken from the "url" field of useCamera's JSON; uploadPicture sends the chosen
     * image there.
     */
    private String identityUrl;
    /**
     * The whole JSON string passed to useCamera, kept unchanged and sent with the image file by
     * uploadPicture.
     */
    private String idCard;
    /**
     * Created on the first checkApp call and reused afterward; onDestroy only drops the reference.
     */
    private CheckUpdate update;
    /**
     * Shared Gson parser that decodes the JSON strings the page passes in and re-parses Gson
     * output into JsonObject replies.
     */
    private final JsonParser parser = new JsonParser();
    // 是否正在执行进度条消失动画
    private boolean isAnimStart = false;
    /**
     * Keeps the title in step with the page, animates the progress bar, routes file chooser
     * requests into selectFile, asks the user before granting geolocation, and swaps the web view
     * for full-screen custom views.
     */
    private final WebChromeClient client = new WebChromeClient() {
        // The two views swapped by onShowCustomView, kept so onHideCustomView can put the web view
        // back into the same parent.
        View myNormalView;
        View myVideoView;
        // Held until onHideCustomView, which notifies it once and then clears it so a second hide
        // does not notify it again.
        IX5WebChromeClient.CustomViewCallback callback;
        
        
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Reads the title from the current history entry rather than using the title argument
            // directly.
            setWebTitle();
        }
        
        @Override
        public void onProgressChanged(WebView wView, int newProgress) {
            super.onProgressChanged(wView, newProgress);
            // Returns early when the bar is not bound, so no animation touches a null view.
            if (progressBar == null) return;
            
            // 记录当前进度
            currentProgress = progressBar.getProgress();
            // currentProgress, captured just above, is the start value for the next animation. At
            // 100 the bar jumps to full and the fade starts; isAnimStart sends any further 100
            // events to the else branch instead of starting a second fade. Example: events 30, 70
            // and 100 animate 0→30 and 30→70, then fade out.
            if (newProgress >= 100 && !isAnimStart) {
                // 防止多次触发动画
                isAnimStart = true;
                progressBar.setProgress(newProgress);
                // 消失动画
                startDismissAnimation(progressBar.getProgress());
            } else {
                // 进度动画
                startProgressAnimation(newProgress);
            }
        }
        
        // Stores the page's upload callback and opens selectFile; returning true means the
        // callback will be answered later, which onActivityResult, onActivityResultAboveL or the
        // dialog's dismiss do with a Uri array or null.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            selectFile();
            return true;
        }
        
        @Override
        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
            super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
            // The requesting origin s is shown to the user. OK grants access without remembering
            // it, while Cancel or backing out of the dialog denies, so every way of closing the
            // dialog answers the callback.
            new AlertDialog.Builder(WebViewActivity.this)
                    .setMessage(s + " 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok, (d, w) -> geolocationPermissionsCallback.invoke(s, true, false))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> geolocationPermissionsCallback.invoke(s, false, false))
                    .setOnCancelListener(d -> geolocationPermissionsCallback.invoke(s, false, false))
                    .show();
            
            super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
        }
        
        
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            // The web view is removed from its parent, not destroyed, and the full-screen view
            // takes its place, so onHideCustomView can add it back.
            FrameLayout normalView = webView;
            ViewGroup viewGroup = (ViewGroup) normalView.getParent();
            viewGroup.removeView(normalView);
            viewGroup.addView(view);
            myVideoView = view;
            myNormalView = normalView;
            callback = customViewCallback;
        }
        
        @Override
        public void onHideCustomView() {
            // Tells the engine the custom view is gone before the views are swapped back.
            if (callback != null) {
                callback.onCustomViewHidden();
                callback = null;
            }
            // Removes the video view from its current parent and re-adds the saved web view to
            // that same parent.
            if (myVideoView != null) {
                ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                viewGroup.removeView(myVideoView);
                viewGroup.addView(myNormalView);
            }
        }
    };
    /**
     * Start value for the next progress animation, read from the bar before each progress event.
     */
    private int currentProgress;
    /**
     * Built in initView with this activity as both Api target and shake listener; it is removed as
     * a lifecycle observer in onDestroy.
     */
    private WebViewLife webViewLife;
    /**
     * Handles the service check, the face permission request and the password check, and reports
     * back through callbacks.
     */
    private WebViewPresenter presenter;
    /**
     * Registered on the web view in initView, injected after each page finishes, and unregistered
     * and cleared in onDestroy.
     */
    private AxfManager axfManager;
    
    /**
     * Binds the service only when UserSPUtil reports a logged-in user.
     */
    @Override
    protected boolean isBindService() {
        return !UserSPUtil.notLogin(context);
    }
    
    /**
     * EDIT_PASSWORD_TYPE, FROM_ACCOUNT and THIRD_APP are int extras that accountType echoes back
     * to the page.
     */
    public static final String EDIT_PASSWORD_TYPE = "edit_password_type";
    public static final String FROM_ACCOUNT = "FROM_ACCOUNT";
    public static final String THIRD_APP = "third_app";
    /**
     * Whenever EXTRA_FROM is set, this extra must hold a decimal string, because initWebView
     * parses it with Integer.valueOf.
     */
    public static final String EXTRA_ACCESSWAY = "accessWay";
    public static final String EXTRA_DOWNLOAD_URL = "download_url";
    /**
     * A non-empty value makes initWebView run the presenter's service check before loading the
     * page.
     */
    public static final String EXTRA_FROM = "service";
    public static final String EXTRA_ICON = "icon";
    /**
     * Service id passed to the presenter's check.
     */
    public static final String EXTRA_ID = "serviceId";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_URL = "url";
    /**
     * A non-zero int under this key makes onDestroy call AccountSafeUtil.sendCheck.
     */
    public static final String NEED_CHECK = "need_check";
    
    @Override
    protected void initView() {
        // Without a network the activity hands off to NetworkUtils.intent and finishes before any
        // web setup, leaving webViewLife, presenter and axfManager unset.
        if (!NetworkUtils.isNet(context)) {
            NetworkUtils.intent(context);
            finish();
            return;
        }
        // The activity is passed twice, once as the Api and once as the shake listener.
        webViewLife = new WebViewLife(webView, this, this);
        presenter = new WebViewPresenter(this);
        presenter.setContext(context);
        // As a lifecycle observer, WebViewLife follows the activity's state changes without
        // explicit calls from this class.
        getLifecycle().addObserver(webViewLife);
        
        // The clients are set before WebViewApi configures the view and registers its handlers,
        // and all of this happens before the first loadUrl in initWebView.
        webView.setWebChromeClient(client);
        webView.setWebViewClient(new CjcWebViewClient(webView));
        webView.setDownloadListener(new WebViewDownload(this, getSupportFragmentManager()));
        // Passing this activity as the Api makes the page's bridge calls land on the methods
        // below.
        WebViewApi webViewApi = new WebViewApi(context, webView, this);
        //配置web页面
        webViewApi.setLife(this);
        webViewApi.settingWebView();
        webViewApi.registerHandler(true);
        webViewApi.setCoreManager(coreManager);
        // Loading starts here, so every client and handler set above is already in place for the
        // first page request.
        initWebView(getIntent().getStringExtra(EXTRA_URL));
        // Created after loadUrl has been issued; onPageFinished injects only when axfManager is
        // non-null.
        axfManager = new AxfManager(this);
        axfManager.registerAxf(webView);
    }
    
    /**
     * The current loading dialog; each showPromptDialog call replaces it.
     */
    private ServiceLoading serviceLoading;
    
    @Override
    public void showPromptDialog() {
        // Any previous dialog is dismissed first, so at most one loading dialog is tracked at a
        // time.
        dismissPromptDialog();
        // Showing a fragment dialog can throw, for example after the activity's state has been
        // saved; such failures are only logged.
        try {
            serviceLoading = new ServiceLoading();
            serviceLoading.show(getSupportFragmentManager(), this.getClass().getSimpleName());
        } catch (Exception e) {
            Log.d(TAG, "showPromptDialog: " + e.getMessage());
        }
    }
    
    @Override
    public void dismissPromptDialog() {
        // Dismiss failures are logged and ignored, and the field keeps its reference afterward.
        try {
            if (serviceLoading != null) {
                serviceLoading.dismiss();
            }
        } catch (Exception e) {
            Log.d(TAG, "showPromptDialog: " + e.getMessage());
        }
    }
    
    /**
     * 点击事件
     */
    public void onClick(View view) {
        // title_close always finishes; goBack steps back through the page history first and
        // finishes only when there is no history left.
        if (view.getId() == R.id.title_close) {
            //关闭
            finish();
        } else if (view.getId() == R.id.goBack) {
            // After going back, the brightness raised by setScreen type 1 is restored.
            if (webView.canGoBack()) {
                webView.goBack();
                //恢复屏幕亮度
                setScreen();
            } else {
                finish();
            }
        }
    }
    
    /**
     * 初始化webView
     */
    public void initWebView(String url) {
        ((ImageView) findViewById(R.id.goBack)).setOnClickListener(this::onClick);
        ((ImageView) findViewById(R.id.title_close)).setOnClickListener(this::onClick);
        webTitle = findViewById(R.id.title);
        // hiddenNavigation hides the bar entirely, so no name is set on it.
        if (getIntent().getBooleanExtra("hiddenNavigation", false)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            String name = getIntent().getStringExtra(EXTRA_NAME);
            if (TextUtils.isEmpty(name)) {
                webTitle.setText("");
            } else {
                // Names longer than ten characters are cut to their first nine characters plus an
                // ellipsis: a 12-character name shows 9 characters followed by "...", while a
                // 10-character name is shown whole.
                if (name.length() > 10) {
                    webTitle.setText(name.substring(0, 9) + "...");
                } else {
                    webTitle.setText(name);
                }
            }
        }
        // For service launches the page loads only from the presenter's callback after
        // checkService; the URL passed to checkService is read again from the intent, while the
        // one loaded is the url parameter.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_FROM))) {
            String id = getIntent().getStringExtra(EXTRA_ID);
            presenter.checkService(this, id, getIntent().getStringExtra(EXTRA_URL), Integer.valueOf(getIntent().getStringExtra(EXTRA_ACCESSWAY)), o -> {
                webView.loadUrl(url);
                return null;
            });
        } else {
            webView.loadUrl(url);
        }
    }
    
    // 设置webview的title
    @Override
    public void changeTitle(String title) {
        // Title change driven by the page; ignored until initWebView has found the title view.
        if (webTitle != null) {
            webTitle.setText(title);
        }
    }
    
    // 设置标题栏
    @Override
    public void setTitleBar(boolean isShow) {
        // Ignored when the bar is not bound.
        if (titleLayout == null) return;
        if (isShow) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }
    
    // 检查APP的版本信息
    @Override
    public void checkApp() {
        // One CheckUpdate per activity, created on first use.
        if (update == null) {
            update = new CheckUpdate(this, this, getSupportFragmentManager());
        }
        // The completion callback closes the loading dialog.
        update.updateApp(() -> {
            dismissPromptDialog();
            return null;
        });
    }
    
    // 定位
    private AMapLocationClient mLocationClient;
    
    /**
     * Both coarse and fine location must be granted; a partial grant and a denial both answer the
     * page with status 4 and no data.
     */
    @Override
    public void getLocation(WVJBWebView.WVJBResponseCallback callback) {
        /* 动态权限申请定位权限 */
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                if (all) {
                    locationStart(callback);
                } else {
                    callback.callback(WebViewApi.resultModel(getString(R.string.no_location_permission), 4, null));
                }
            }
            
            @Override
            public void noPermission(List<String> denied, boolean never) {
                callback.callback(WebViewApi.resultModel(getString(R.string.no_location_permission), 4, null));
            }
        });
    }
    
    /**
     * Creates a new client for each request and keeps it in the field, so onDestroy can stop it if
     * the activity ends before a fix arrives.
     */
    private void locationStart(WVJBWebView.WVJBResponseCallback callback) {
        AMapLocationClientOption mLocationOption;
        /* 初始化定位 */
        mLocationClient = new AMapLocationClient(getApplicationContext());
        /* 定位参数 */
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为Hight_Accuracy高精度模式
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        // One-shot mode using the latest fix, so the listener fires once and then tears the client
        // down itself.
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        // On success the reply has status 0 with LONGITUDE, LATITUDE and a locationData object of
        // address parts; a null location or any non-zero error code gives status 4.
        mLocationClient.setLocationListener(aMapLocation -> {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                JsonObject result = new JsonObject();
                result.addProperty("LONGITUDE", aMapLocation.getLongitude());
                result.addProperty("LATITUDE", aMapLocation.getLatitude());
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("country", aMapLocation.getCountry());
                jsonObject.addProperty("province", aMapLocation.getProvince());
                jsonObject.addProperty("city", aMapLocation.getCity());
                jsonObject.addProperty("district", aMapLocation.getDistrict());
                jsonObject.addProperty("street", aMapLocation.getStreet());
                jsonObject.addProperty("number", aMapLocation.getStreetNum());
                jsonObject.addProperty("formattedAddress", aMapLocation.getAddress());
                jsonObject.addProperty("citycode", aMapLocation.getCity());
                jsonObject.addProperty("adcode", aMapLocation.getAdCode());
                jsonObject.addProperty("POIName", aMapLocation.getPoiName());
                jsonObject.addProperty("AOIName", aMapLocation.getAoiName());
                result.add("locationData", jsonObject);
                callback.callback(WebViewApi.resultModel(getString(R.string.edu_location_success), 0, result));
            } else {
                callback.callback(WebViewApi.resultModel("请检查是否打开GPS定位功能", 4, null));
            }
            //停止定位
            mLocationClient.stopLocation();
            // Clearing the field after teardown keeps onDestroy from stopping this client a second
            // time.
            mLocationClient.onDestroy();
            mLocationClient = null;
        });
        //启动定位
        mLocationClient.startLocation();
    }
    
    // 展示loading页
    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            showPromptDialog();
        } else {
            dismissPromptDialog();
        }
    }
    
    // 扫码事件
    @Override
    public void scanQR(WVJBWebView.WVJBResponseCallback callback, String data) {
        // useType 1 and the page's raw config go to the scanner; the result comes back through a
        // static listener, not through onActivityResult.
        Intent intent = new Intent(context, ScanQRActivity.class);
        intent.putExtra("useType", 1);
        intent.putExtra("config", data);
        startActivity(intent);
        // The listener is set after startActivity, and each result is posted to the UI thread
        // before it is passed back to the page.
        ScanQRActivity.setResultListener(result -> runOnUiThread(() -> {
            JsonParser jsonParser = new JsonParser();
            try {
                // A result that parses as a JSON object becomes the result object. Anything else,
                // such as plain text or a JSON array, fails the parse or the cast and is sent as a
                // string under "result", still with status 0.
                JsonObject jsonObject = (JsonObject) jsonParser.parse(result);
                JsonObject resultModel = WebViewApi.resultModel("", 0, jsonObject);
                callback.callback(resultModel);
            } catch (Exception e) {
                JsonObject model = new JsonObject();
                model.addProperty("status", 0);
                model.addProperty("msg", "");
                model.addProperty("result", result);
                callback.callback(model);
            }
        }));
    }
    
    // 录音
    @Override
    public void soundRecording(WVJBWebView.WVJBResponseCallback callback, String data) {
        // Both audio permissions are required; a refusal only shows a toast, and the page's
        // callback is never answered.
        XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                if (all) {
                    // A missing or unparsable duration falls back to 180: {"duration":60} sets
                    // maxTime to 60, while {} or malformed JSON sets it to 180.
                    JsonElement duration = null;
                    try {
                        duration = ((JsonObject) parser.parse(data)).get("duration");
                    } catch (Exception e) {
                        Log.e(TAG, "soundRecording: " + e.getMessage());
                    }
                    int time = duration == null ? 180 : duration.getAsInt();//录制总时长，默认180
                    Intent intent = new Intent(context, RecordActivity.class);
                    intent.putExtra("maxTime", time);
                    startActivity(intent);
                    // The recorder reports a url and a date through a static listener; each report
                    // is posted to the UI thread and sent with status 0.
                    RecordActivity.setResultListener((url, date) -> runOnUiThread(() -> {
                        JsonObject object = new JsonObject();
                        object.addProperty("url", url);
                        object.addProperty("date", date);
                        callback.callback(WebViewApi.resultModel("", 0, object));
                    }));
                } else {
                    showToast(R.string.edu_permission_not_allowed);
                }
            }
            
            @Override
            public void noPermission(List<String> denied, boolean never) {
                showToast(R.string.edu_permission_not_allowed);
            }
        });
    }
    
    // 加入日历提醒
    @Override
    public void addCalendar(WVJBWebView.WVJBResponseCallback callback, String data) {
        // 需要动态申请日历读写权限
        XXPermissions.with(this).permission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).request(new OnPermission() {
            // Both calendar permissions are needed; a refusal shows a toast and replies with
            // status 1.
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                if (all) {
                    try {
                        // All six fields are required; a missing one makes get return null, and
                        // the resulting exception is answered as a failure with status 1.
                        JsonObject jsonObject = (JsonObject) parser.parse(data);
                        String scheduleName = jsonObject.get("scheduleName").getAsString();
                        long startDate = jsonObject.get("startDate").getAsLong();
                        long endDate = jsonObject.get("endDate").getAsLong();
                        String address = jsonObject.get("address").getAsString();
                        long remindDate = jsonObject.get("remindDate").getAsLong();
                        String describe = jsonObject.get("describe").getAsString();
                        // Only millisecond timestamps are accepted, checked by digit count: a
                        // 13-digit value passes, while a 10-digit seconds value is rejected. The
                        // rejection reply carries status 0.
                        if (String.valueOf(startDate).length() != 13 || String.valueOf(endDate).length() != 13) {
                            callback.callback(WebViewApi.resultModel("日期格式不是13位时间戳", 0, null));
                            return;
                        }
                        // remindDate is passed unchanged to CalendarUtil; success maps to status 0
                        // and failure to 1.
                        boolean isSuccess = CalendarUtil.addEvent(context, scheduleName, describe, address, startDate, endDate, remindDate);
                        if (isSuccess) {
                            callback.callback(WebViewApi.resultModel("添加日历提醒成功", 0, null));
                        } else {
                            callback.callback(WebViewApi.resultModel("添加日历提醒失败", 1, null));
                        }
                    } catch (Exception e) {
                        callback.callback(WebViewApi.resultModel("添加日历提醒失败", 1, null));
                    }
                } else {
                    showToast(R.string.edu_permission_not_allowed);
                    callback.callback(WebViewApi.resultModel("权限被拒绝", 1, null));
                }
            }
            
            @Override
            public void noPermission(List<String> denied, boolean never) {
                showToast(R.string.edu_permission_not_allowed);
                callback.callback(WebViewApi.resultModel("权限被拒绝", 1, null));
            }
        });
    }
    
    // 获取图片
    @Override
    public void useCamera(WVJBWebView.WVJBResponseCallback callback, String data) {
        try {
            LogUtil.e(TAG, data);
            // The full argument string is kept for the upload, even for requests that later fail
            // validation.
            idCard = data;
            JsonObject jsonObject = (JsonObject) parser.parse(data);
            // url, allowChoose and type must all be present; a missing one throws, and the catch
            // below replies with status 4.
            identityUrl = jsonObject.get("url").getAsString();
            boolean isChange = jsonObject.get("allowChoose").getAsBoolean();
            // An empty url is rejected before identityCallback is replaced, so a callback that is
            // already pending is not overwritten.
            if (TextUtils.isEmpty(identityUrl)) {
                callback.callback(WebViewApi.resultModel("调用失败，参数url不能为空！", 4, null));
                return;
            }
            // From here the reply is deferred: uploadPicture answers this callback once the image
            // comes back through onActivityResult.
            identityCallback = callback;
            // type "1" opens the album directly; "2" and "3" open the ID card camera for the front
            // or back side, with allowChoose as its second argument and startAlbum registered as
            // its listener.
            switch (jsonObject.get("type").getAsString()) {
                case "1": {
                    startAlbum();
                }
                break;
                case "2": {
                    IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT, isChange);
                    IDCardCamera.setListener(this::startAlbum);
                }
                break;
                case "3": {
                    IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_BACK, isChange);
                    IDCardCamera.setListener(this::startAlbum);
                }
                break;
                default: {
                    // Unknown types clear the callback, so a later upload cannot answer this
                    // request.
                    identityCallback = null;
                    callback.callback(WebViewApi.resultModel("调用失败，type类型不存在", 4, null));
                }
            }
        } catch (Exception exception) {
            // Any parse failure, including an argument that is not a JSON object, clears the
            // callback and replies with status 4.
            identityCallback = null;
            callback.callback(WebViewApi.resultModel("调用失败！", 4, null));
        }
    }
    
    /**
     * Brightness saved before a change, or defaultScreen when nothing is saved.
     */
    private int screen = 0;
    /**
     * Marker value meaning that no brightness is saved.
     */
    private final int defaultScreen = -1;
    /**
     * The last type passed to setScreen; the restore on back navigation acts only when it is 1.
     */
    private int brightnessType = 0;
    
    /**
     * 修改屏幕亮度
     */
    @Override
    public void setScreen(int type, int num) {
        // 1 最亮
        // 2 恢复到上一次
        // 3 传入进来的亮度
        brightnessType = type;
        // Type 1 saves the current level and sets 255.
        if (type == 1) {
            screen = ScreenUtil.getScreenBrightness(this);
            ScreenUtil.setLight(this, 255);
        } else if (type == 2) {
            // Type 2 restores the saved level only when one exists and then marks nothing saved,
            // so a repeated type 2 changes nothing.
            if (screen != defaultScreen) {
                ScreenUtil.setLight(this, screen);
            }
            screen = defaultScreen;
        } else if (type == 3) {
            screen = ScreenUtil.getScreenBrightness(this);
            // Type 3 saves the current level, then sets num multiplied by 2.5: num 40 gives 100,
            // and num 100 gives 250.
            ScreenUtil.setLight(this, (float) (num * 2.5));
        }
        
        
    }
    
    /**
     * 弹出提示框
     */
    @Override
    public void alert(String content, String title, String yesButton) {
        // The page gets no callback when this dialog closes.
        TipsTitleDialog dialog = new TipsTitleDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("text", content);
        bundle.putString("define", yesButton);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "alert");
    }
    
    /**
     * 人脸采集验证，上传人脸图片
     */
    @Override
    public void authUser(WVJBWebView.WVJBResponseCallback callback, String userName, String userCard, String batchId) {
        // 首先需要申请权限
        PermissionExtentKt.requestPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "读取手机存储和相机", (status) -> {
            // When status is false only a toast is shown, and the page's callback is never
            // answered.
            if (status) {
                showLoading(true);
                // The presenter checks face permission for the card and batch first; the loading
                // dialog covers that request and is closed on both outcomes.
                presenter.getFacePermission(userCard, batchId, new WebViewPresenter.WebViewListener() {
                    @Override
                    public void success() {
                        showLoading(false);
                        Intent intent = new Intent(WebViewActivity.this, TakePhoneActivity.class);
                        intent.putExtra("USER_NAME", userName);
                        intent.putExtra("USER_CARD", userCard);
                        intent.putExtra("USER_BATCH_ID", batchId);
                        startActivity(intent);
                        // The capture screen reports through a static companion listener; the
                        // first report is forwarded with its own status and message, and the
                        // listener is then cleared, so later reports reach nothing.
                        TakePhoneActivity.Companion.setListener((status1, msg) -> {
                            callback.callback(WebViewApi.resultModel(msg, status1, null));
                            TakePhoneActivity.Companion.setListener(null);
                        });
                    }
                    
                    @Override
                    public void failed(String errorMsg) {
                        showLoading(false);
                        // A refused permission check replies with status -1 and the presenter's
                        // message.
                        callback.callback(WebViewApi.resultModel(errorMsg, -1, null));
                    }
                });
            } else {
                showToast(R.string.permission_denied);
            }
            return null;
        });
    }
    
    /**
     * 设置webview后退时的屏幕亮度
     */
    private void setScreen() {
        // Undoes only type 1, the maximum brightness; a type 3 level stays after going back.
        // Resetting to defaultScreen turns later back presses into no-ops.
        if (screen != defaultScreen && brightnessType == 1) {
            ScreenUtil.setLight(this, screen);
            screen = defaultScreen;
        }
    }
    
    /**
     * 分享内容
     */
    @Override
    public void shareContent(WVJBWebView.WVJBResponseCallback callback, String data) {
        // Parsing happens before the try, so only a missing or non-numeric shareType gets the -1
        // reply.
        JsonObject jsonObject = (JsonObject) parser.parse(data);
        int shareType;
        try {
            shareType = jsonObject.get("shareType").getAsInt();//分享类型，1：纯文本
        } catch (Exception e) {
            callback.callback(WebViewApi.resultModel("请传入分享类型", -1, null));
            return;
        }
        // The dialog is shown before its click handler is set; every target button forwards the
        // same object and type, each with its own share target.
        ShareDialog dialog = new ShareDialog();
        dialog.show(getSupportFragmentManager(), "share");
        dialog.setShareOnClick(id -> {
            if (id == R.id.share_wx) {
                ShareUtil.shareWX(this, jsonObject, shareType, ShareObject.WX_FRIEND);
            } else if (id == R.id.share_wx_friend) {
                ShareUtil.shareWX(this, jsonObject, shareType, ShareObject.WX_FRIEND_GROUP);
            } else if (id == R.id.share_qq) {
                // Share type 1 sent to QQ friends is refused with a toast, while QQ zone still
                // receives it.
                if (shareType == 1) {
                    showToast("QQ好友暂不支持分享纯文本");
                } else {
                    ShareUtil.shareQQ(this, jsonObject, shareType, ShareObject.QQ_FRIEND);
                }
            } else if (id == R.id.share_qq_zone) {
                ShareUtil.shareQQ(this, jsonObject, shareType, ShareObject.QQ_ZONE);
            } else if (id == R.id.share_wb) {
                ShareUtil.shareWb(this, jsonObject, shareType, ShareObject.WEI_BO);
            } else if (id == R.id.share_dd) {
                ShareUtil.shareDD(this, jsonObject, shareType, ShareObject.DDING);
            }
            
            
            return null;
        });
    }
    
    /**
     * 设置右边的按钮，当有图片信息和文字信息的时候优先展示图片信息
     *
     * @param text     文字信息
     * @param iconPath 图片地址
     */
    @Override
    public void setTitleRight(String text, String iconPath, String url, String title) {
        ImageView nav = findViewById(R.id.iconBottom);
        TextView navText = findViewById(R.id.textBottom);
        // An icon takes priority over text; either one opens url in a new WebViewActivity with
        // title as its name.
        if (!TextUtils.isEmpty(iconPath)) {
            nav.setVisibility(View.VISIBLE);
            GlideUtil.loadNetPic(nav, iconPath, R.drawable.default_picture_background, R.drawable.default_picture_background);
            nav.setOnClickListener(v -> intentActivity(context, title, url));
        } else if (!TextUtils.isEmpty(text)) {
            // Text mode shows navText in white.
            navText.setVisibility(View.VISIBLE);
            navText.setTextColor(getResources().getColor(R.color.white));
            navText.setOnClickListener(v -> intentActivity(context, title, url));
        } else {
            // With neither value, both controls are hidden.
            nav.setVisibility(View.GONE);
            navText.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void casAuth(WVJBWebView.WVJBResponseCallback callback, int useType, String data) {
        // Every reply echoes useType in its result object.
        JsonObject resultCasJson = new JsonObject();
        resultCasJson.addProperty("useType", useType);
        // useType 1 is face, 2 is fingerprint and 3 is password; any other value never answers the
        // callback.
        if (useType == 1) {
            // When face auth is not enabled, the user is sent to OpenFaceActivity and this page
            // closes without replying.
            if (CASSPUtil.isOpenCasFace()) {
                CasSDK.authFace(this, UserSPUtil.getString(context, "keyId"), (status, msg) -> {
                    // Status 1000 from CasSDK counts as success and maps to 0; any other status
                    // maps to -1 with the SDK's message.
                    if (status == 1000) {//验证成功
                        callback.callback(WebViewApi.resultModel(msg, 0, resultCasJson));
                    } else {
                        callback.callback(WebViewApi.resultModel(msg, -1, resultCasJson));
                    }
                });
            } else {
                startActivity(new Intent(this, OpenFaceActivity.class));
                finish();
            }
        } else if (useType == 2) {
            if (CASSPUtil.isOpenFingerprint(this)) {
                CasSDK.openFingerprintAuth(this);
                // The fingerprint listener is held by CasSDK and removed in onDestroy; a cancel
                // replies with -1.
                CasSDK.setAuthListener(new FingerprintListener() {
                    @Override
                    public void status(int status, String msg) {
                        if (status == 1000) {//成功
                            callback.callback(WebViewApi.resultModel(msg, 0, resultCasJson));
                        } else {
                            callback.callback(WebViewApi.resultModel(msg, -1, resultCasJson));
                        }
                    }
                    
                    @Override
                    public void cancelAuth() {
                        callback.callback(WebViewApi.resultModel("指纹验证取消", -1, resultCasJson));
                    }
                });
            } else {
                startActivity(new Intent(this, OpenFingerprintActivity.class));
                finish();
            }
        } else if (useType == 3) {
            // The password check passes the page's data to the presenter; a failure replies with
            // -1 and the presenter's message.
            presenter.authPassword(data, (success, msg) -> {
                if (success) {
                    callback.callback(WebViewApi.resultModel("", 0, resultCasJson));
                } else {
                    callback.callback(WebViewApi.resultModel(msg, -1, resultCasJson));
                }
                return null;
            });
        }
    }
    
    // 跳转相册文件
    public void startAlbum() {
        // Needs both storage permissions; a refusal only shows a toast and leaves identityCallback
        // pending until the next upload or onDestroy.
        XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                if (all) {
                    ArrayList<String> imgList = new ArrayList<>();
                    PhotoPickerIntent intent = new PhotoPickerIntent(context);
                    // Single selection without GIFs or originals, with the camera option on and
                    // nothing preselected; the result arrives in onActivityResult under
                    // REQUEST_CODE_PICK_PHOTO.
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.putExtra("supportGif", false);
                    intent.putExtra("show_original", false);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setSelectedPaths(imgList); // 已选中的照片地址
                    startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
                    
                } else {
                    ToastUtil.show("需要读取手机存储的权限");
                }
            }
            
            @Override
            public void noPermission(List<String> denied, boolean never) {
                ToastUtil.show("需要读取手机存储的权限");
            }
        });
    }
    
    
    // 摇一摇
    @Override
    public void shake() {
        Log.i(TAG, "检测到摇晃，执行操作！");
        if (webView != null) {
            // The page's shakeOneShake handler is asked first; the device vibrates for 200 ms only
            // if the page answers with status 0, and an unparsable answer is only logged.
            webView.callHandler("shakeOneShake", "{}", response -> {
                Log.i(TAG, "Java shakeOneShake!:" + response);
                try {
                    JsonObject jsonObject = (JsonObject) parser.parse(response.toString());
                    if (jsonObject.get("status").getAsInt() == 0) {
                        //震动
                        Vibrator vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(200);
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "shakeOneShake: " + e.toString());
                }
                
            });
        }
    }
    
    /**
     * Animates the bar's progress property from the value read before the event to the new one
     * over 300 ms, slowing down toward the end; for example, from 30 to 70.
     */
    private void startProgressAnimation(int progress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress",
                currentProgress, progress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
    
    /**
     * Fades the bar out over 1500 ms while filling the remaining gap to 100 in step with the fade:
     * with progress 80, at fraction 0.5 the bar shows 80 + 20 × 0.5 = 90.
     */
    private void startDismissAnimation(final int progress) {
        // 启动透明度变淡动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            int progNow = 100 - progress;
            if (progressBar != null) {
                progressBar.setProgress((int) (progress + progNow * fraction));
            }
        });
        // At the end the bar is reset to 0 and hidden, and isAnimStart is cleared so the next page
        // can fade again; onPageStarted makes the bar visible and opaque again.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (progressBar != null) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                }
                isAnimStart = false;
            }
        });
        animator.start();
    }
    
    //<editor-fold desc="文件相关">
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request code for the system content picker; together with 300 and 500 below, these codes are
     * kept distinct so onActivityResult can route results by requestCode.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 200;
    /**
     * Tracked so dismissFileDialog can detach its listener and close it.
     */
    private SelectFileDialog selectFileDialog;
    
    /**
     * Needs storage and camera permissions; if they are refused only a toast appears, and
     * mUploadCallbackAboveL is left unanswered.
     */
    private void selectFile() {
        XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                if (all) {
                    selectFileDialog = new SelectFileDialog();
                    selectFileDialog.show(getSupportFragmentManager(), "selectFile");
                    selectFileDialog.setListener(new SelectFileDialog.SelectListener() {
                        @Override
                        public void picture() {
                            // The recorder returns a file path in the "path" extra, which
                            // onActivityResult handles under FILE_SYSTEM_SELECT.
                            Intent intent = new Intent(WebViewActivity.this, VideoRecorderActivity.class);
                            intent.putExtra("form", "webView");
                            startActivityForResult(intent, FILE_SYSTEM_SELECT);
                        }
                        
                        @Override
                        public void file() {
                            // Clears the global isSupportCheck flag before leaving for the system
                            // picker; the same is done before external-scheme launches.
                            CombAppConfig.isSupportCheck = false;//是否支持校验
                            Intent intent;
                            // Any MIME type, from any openable source.
                            intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
                        }
                        
                        @Override
                        public void dismiss() {
                            // Dismissing the dialog answers the page with null and clears the
                            // callback; dismissFileDialog removes this listener first, so a
                            // dismiss after a result has arrived does not fire it.
                            if (mUploadCallbackAboveL != null) {
                                mUploadCallbackAboveL.onReceiveValue(null);
                                mUploadCallbackAboveL = null;
                            }
                        }
                    });
                } else {
                    ToastUtil.show(R.string.edu_permission_not_allowed);
                }
            }
            
            @Override
            public void noPermission(List<String> denied, boolean never) {
                ToastUtil.show(R.string.edu_permission_not_allowed);
            }
        });
        
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A -1000 result code, whatever the request, sends a cancel reply with status -1 to the
        // pending identity request; if none is pending, the exception is caught and printed.
        if (resultCode == -1000) {
            try {
                JsonObject model = new JsonObject();
                model.addProperty("status", -1);
                model.addProperty("msg", "操作取消");
                identityCallback.callback(model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Request 11101 goes to Tencent.onActivityResultData with QQLogin's listener.
        if (requestCode == 11101) {
            // QQ登录回调
            Tencent.onActivityResultData(requestCode, resultCode, intent, QQLogin.Companion.get().getListener());
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            //选择文件 回调
            if (mUploadCallbackAboveL != null) {
                // onActivityResultAboveL answers and clears the upload callback; the dialog is
                // closed either way.
                onActivityResultAboveL(resultCode, intent);
            }
            dismissFileDialog();
        } else if (requestCode == FILE_SYSTEM_SELECT) {
            // Recorder result: RESULT_OK with a path becomes a single file Uri, and anything else
            // answers null. The callback is cleared afterward, so it is answered only once.
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    String path = intent.getStringExtra("path");
                    if (TextUtils.isEmpty(path)) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    } else {
                        Uri[] results = new Uri[]{Uri.fromFile(new File(path))};
                        mUploadCallbackAboveL.onReceiveValue(results);
                    }
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
                mUploadCallbackAboveL = null;
            }
            dismissFileDialog();
        } else if (requestCode == REQUEST_CODE_PICK_PHOTO) {
            // 相册 回调
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    // Only the first selected path is uploaded; a null list shows a toast and
                    // returns without answering identityCallback, and a cancelled pick sends
                    // nothing.
                    ArrayList<String> result = intent.getStringArrayListExtra("select_result");
                    if (result == null) {
                        showToast(R.string.data_exception);
                        return;
                    }
                    String oldImg = result.get(0);
                    uploadPicture(oldImg);
                } else {
                    ToastUtil.show(R.string.c_photo_album_failed);
                }
            }
        } else if (resultCode == 17) {
            // 身份证拍照回调
            try {
                // Result code 17, from any request not matched above, carries the ID card image
                // path; an empty path does nothing, and an exception drops the pending callback.
                String imagePath = IDCardCamera.getImagePath(intent);
                if (!TextUtils.isEmpty(imagePath)) {
                    uploadPicture(imagePath);
                }
            } catch (Exception e) {
                Log.e(TAG, "onActivityResult: " + e.getMessage());
                identityCallback = null;
            }
        }
    }
    
    // 图片上传
    private void uploadPicture(String path) {
        // Uploads the image together with identityUrl and the stored request JSON, and sends the
        // outcome to identityCallback.
        UpLoadInfo info = new UpLoadInfo();
        info.setLoadListener(new UpLoadInfo.LoadListener() {
            @Override
            public void result(int status, String msg, Result result) {
                // A null result replies with -4 and the message; otherwise the Result is converted
                // to JSON through Gson and sent under "result" with status 0.
                if (result == null) {
                    identityCallback.callback(WebViewApi.resultModel(msg, -4, null));
                } else {
                    try {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("status", 0);
                        jsonObject.addProperty("msg", msg);
                        jsonObject.add("result", parser.parse(new Gson().toJson(result)));
                        identityCallback.callback(jsonObject);
                    } catch (Exception e) {
                        identityCallback.callback(WebViewApi.resultModel(e.getMessage(), -4, null));
                        return;
                    }
                }
                // Clearing the callback after replying ties each identityCallback to a single
                // upload.
                identityCallback = null;
            }
            
            @Override
            public void showDialog(boolean isShow) {
                // The uploader shows and hides the shared loading dialog.
                if (isShow) {
                    showPromptDialog();
                } else {
                    dismissPromptDialog();
                }
            }
        });
        info.uploadInfo(new File(path), identityUrl, idCard);
    }
    
    /**
     * Handles the system picker's result: a single data URI takes priority over clip data,
     * multiple selections become one Uri per clip item, and a result with neither passes null.
     */
    private void onActivityResultAboveL(int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            if (intent == null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                Uri[] results = null;
                // When both dataString and clipData are present, only the dataString Uri is
                // returned.
                if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
                else if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                mUploadCallbackAboveL.onReceiveValue(results);
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared after every answer, so the web view gets one reply per chooser.
        mUploadCallbackAboveL = null;
    }
    
    /**
     * 跳转相册文件
     */
    private final static int REQUEST_CODE_PICK_PHOTO = 500;
    /**
     * Codes 200, 300 and 500 must differ from one another and from 11101, so that onActivityResult
     * routes each result to exactly one branch.
     */
    private final static int FILE_SYSTEM_SELECT = 300;
    
    //</editor-fold>
    
    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first, then updates the title and restores type 1
        // brightness; with no history, the default back handling applies.
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            //更改标题
            setWebTitle();
            setScreen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    private void setWebTitle() {
        if (webView == null) {
            return;
        }
        //修改标题
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        WebHistoryItem currentItem;
        // The title comes from the current entry of a copied history list; when there is no
        // current item, the title is left unchanged.
        if ((currentItem = webBackForwardList.getCurrentItem()) != null) {
            if (webTitle != null) {
                webTitle.setText(currentItem.getTitle());
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        try {
            // Reading NEED_CHECK and sending the check are wrapped, so a failure here cannot stop
            // the teardown below.
            if (getIntent().getIntExtra(NEED_CHECK, 0) != 0) {
                AccountSafeUtil.sendCheck();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Detaches WebViewLife before the web view is destroyed further down.
        getLifecycle().removeObserver(webViewLife);
        // Stops a location request that is still waiting for its fix.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // Drops any pending identity reply and the static listeners that IDCardCamera and CasSDK
        // hold, which can refer back to this activity.
        identityCallback = null;
        IDCardCamera.removeListener();
        CasSDK.removeFingerprintListener();
        CasSDK.removeFaceListener();
        if (axfManager != null) {
            axfManager.unregisterAxf();
            axfManager = null;
        }
        if (update != null) {
            update = null;
        }
        // Closes the file dialog and detaches its listener before the web view is destroyed.
        dismissFileDialog();
        // The web view's own teardown goes through WebViewExtentKt.onDestroy.
        WebViewExtentKt.onDestroy(webView);
        // 销毁登陆对象
        QQLogin.Companion.clear();
        // The login singletons are cleared, so their listeners no longer hold this page's
        // callbacks.
        WeChatLogin.INSTANCE.clear();
        AlipayLogin.INSTANCE.clear();
        super.onDestroy();
    }
    
    /**
     * The listener is removed before dismissing, so the dismiss callback cannot answer the page a
     * second time; the field is set to null even when dismiss throws.
     */
    private void dismissFileDialog() {
        try {
            if (selectFileDialog != null) {
                selectFileDialog.setListener(null);
                selectFileDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "dismissFileDialog: " + e.getMessage());
        } finally {
            selectFileDialog = null;
        }
    }
    
    //<editor-fold desc="其他">
    
    private class CjcWebViewClient extends WVJBWebViewClient {
        
        private CjcWebViewClient(WVJBWebView webView) {
            super(webView);
        }
        
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // Every page start shows the bar fully opaque again, undoing the previous fade.
            if (progressBar == null) return;
            //显示进度条
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setAlpha(1.0f);
            super.onPageStarted(webView, s, bitmap);
        }
        
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // After each page finishes, axfManager injects into it.
            if (axfManager != null) {
                axfManager.inject();
            }
        }
        
        /**
         * Any URL that does not start with http or wvjbscheme is handed to the system as a
         * browsable VIEW intent.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // 拦截URL进行跳转处理
            if (!url.startsWith("http")
                    && !url.startsWith("https")
                    && !url.startsWith("wvjbscheme")) {
                try {
                    CombAppConfig.isSupportCheck = false;//是否支持校验
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Component and selector are cleared, so the intent resolves only by its
                    // action, category and data.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    // Loading is stopped after the hand-off; a failure to stop is only logged.
                    try {
                        webView.stopLoading();
                    } catch (Exception e) {
                        Log.e(TAG, "shouldOverrideUrlLoading: 停止失败");
                    }
                    return false;
                } catch (Exception e) {
                    LogUtil.e(TAG, "跳转失败！" + e.getMessage());
                    // When the launch throws, for example because no app handles the scheme, the
                    // base bridge client handles the URL instead.
                    return super.shouldOverrideUrlLoading(webView, url);
                }
                
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
        
        /**
         * Asks the user on every SSL error: "continue" calls proceed and "cancel" calls cancel on
         * the handler.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Codes 0 to 4 map to fixed English messages, and any other code is reported as a
            // generic error.
            int errorCode = sslError.getPrimaryError();
            String message;
            switch (errorCode) {
                case 0:
                    message = "The certificate is not yet valid.";
                    break;
                case 1:
                    message = "The certificate has expired.";
                    break;
                case 2:
                    message = "The certificate Hostname mismatch.";
                    break;
                case 3:
                    message = "The certificate authority is not trusted.";
                    break;
                case 4:
                    message = "The date of the certificate is invalid.";
                    break;
                default:
                    message = "A generic error occurred.";
            }
            TipsPUBDialog pubDialog = new TipsPUBDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title", "证书错误");
            bundle.putString("text", "SSL error：" + message + "\n\n是否继续访问？\n");
            bundle.putString("left", "取消");
            bundle.putString("right", "继续访问");
            pubDialog.setArguments(bundle);
            // A time-based tag lets several prompts exist at once without their tags colliding.
            pubDialog.show(getSupportFragmentManager(), System.currentTimeMillis() + "");
            pubDialog.setRightListener(sslErrorHandler::proceed);
            pubDialog.setLeftListener(sslErrorHandler::cancel);
        }
    }
    
    //</editor-fold>
    
    @Override
    protected int setLayout() {
        // Provides the webView, titleLayout, progressBar, title, goBack, title_close, iconBottom
        // and textBottom views used above.
        return R.layout.activity_webview_layout;
    }
    
    /**
     * Required by Api, but it does nothing here.
     */
    @Override
    public void setWebNav(WebViewNat nav) {
    }
    
    
    /**
     * Opens a plain page with only a name and a url, so the service check is skipped and no other
     * extras are set; setTitleRight uses it for its buttons.
     */
    public static void intentActivity(Context context, String name, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }
    
    // 第三方登录
    @Override
    public void otherLogin(WVJBWebView.WVJBResponseCallback callback, String data) {
        JsonObject jsonObject = (JsonObject) parser.parse(data);
        int type = jsonObject.get("type").getAsInt();// 登录方式，1 微信登录，2 QQ登录，3 支付宝登录
        // Types 1, 2 and 3 each open a login flow; any other value replies with -1.
        switch (type) {
            case 1:
                WeChatLogin.INSTANCE.openWx(this);
                // Each login singleton gets a new listener after it is opened. Success converts
                // the result through Gson into the reply's result object, and failure replies with
                // -1 and the message; onDestroy clears these singletons.
                WeChatLogin.INSTANCE.setWeChatListener((status, msg, result) -> {
                    if (status) {
                        callback.callback(WebViewApi.resultModel("授权成功", 0, (JsonObject) parser.parse(new Gson().toJson(result))));
                    } else {
                        callback.callback(WebViewApi.resultModel("授权失败：" + msg, -1, null));
                    }
                    return null;
                });
                break;
            case 2:
                QQLogin.Companion.get().login(this);
                QQLogin.Companion.get().setQQListener((status, msg, result) -> {
                    if (status) {
                        callback.callback(WebViewApi.resultModel("授权成功", 0, (JsonObject) parser.parse(new Gson().toJson(result))));
                    } else {
                        callback.callback(WebViewApi.resultModel("授权失败：" + msg, -1, null));
                    }
                    return null;
                });
                break;
            case 3:
                // This path needs authInfo from the page; without it, get returns null and the
                // handler throws before replying.
                AlipayLogin.INSTANCE.openAuthScheme(this, jsonObject.get("authInfo").getAsString());
                AlipayLogin.INSTANCE.setAlipayListener((status, msg, result) -> {
                    if (status) {
                        callback.callback(WebViewApi.resultModel("授权成功", 0, (JsonObject) parser.parse(new Gson().toJson(result))));
                    } else {
                        callback.callback(WebViewApi.resultModel("授权失败：" + msg, -1, null));
                    }
                    return null;
                });
                break;
            default:
                callback.callback(WebViewApi.resultModel("type类型不存在", -1, null));
        }
    }
    
    @Override
    public void accountType(WVJBWebView.WVJBResponseCallback callback, String data) {
        // Echoes launch extras back to the page: FROM_ACCOUNT defaults to 0, EDIT_PASSWORD_TYPE to
        // 2 and THIRD_APP to 0, all sent with status 0.
        int fromAccount = getIntent().getIntExtra(FROM_ACCOUNT, 0);
        int editPasswordType = getIntent().getIntExtra(EDIT_PASSWORD_TYPE, 2);// 默认 2
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ifFormAppDialog", fromAccount);
        jsonObject.addProperty("editPasswordType", editPasswordType);
        jsonObject.addProperty("thirdApp", getIntent().getIntExtra(THIRD_APP, 0));
        callback.callback(WebViewApi.resultModel(getString(R.string.safe_anth_success), 0, jsonObject));
    }
}
