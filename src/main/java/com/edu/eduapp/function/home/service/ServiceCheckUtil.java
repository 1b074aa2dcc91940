/*
 * Decides what a tap on a service entry does and then does it. checkService parses the bean's ext
 * info into the shared extInfo field and asks the server whether the service may be used. When
 * UserSPUtil.notLogin is true it calls modelCheckService without a user id; otherwise it calls
 * checkService with the stored userId. The response callback then branches on accessWay to open
 * WebViewActivity, ErrorUrlActivity, WXSubscribeActivity, a WeChat mini program or another
 * installed app. startApp and intentDouYin open other apps, and fall back to a download or web URL
 * when checkPackInfo finds the package missing. The callbacks read extInfo only when the response
 * arrives, so a later checkService call replaces the value that an earlier pending response will
 * use.
 */
package com.edu.eduapp.function.home.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.edu.cas.CasSDK;
import com.edu.cas.net.bean.STInfoBean;
import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.R;
import com.edu.eduapp.dialog.LoadingDialog;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.CheckBody;
import com.edu.eduapp.http.bean.ExtInfo;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.ServiceInfoBean;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.koltin.extend.DialogExtentKt;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.wxapi.WXUtil;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 应用点击检查工具类
 */
public class ServiceCheckUtil {

    /**
     * Builds every Intent, reads preferences and queries the package manager; activities are
     * started on it directly.
     */
    private Context context;

    /**
     * Parsed ext info from the latest checkService call, or null; read by the access-way 23 to 27
     * branches and passed to startApp and intentDouYin.
     */
    private ExtInfo extInfo;

    /**
     * Holds only the most recent dialog from showPromptDialog, which is the only one
     * dismissPromptDialog can close.
     */
    private LoadingDialog dialog;

    /**
     * May be null, and then both dialog methods return without doing anything.
     */
    private FragmentManager manager;

    public ServiceCheckUtil(Context context, FragmentManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /**
     * Nothing is launched before the server answers; every toast, redirect or launch happens
     * inside the CallBack.
     */
    public void checkService(ServiceInfoBean infoBean) {
        int accessWay = infoBean.accessWay;
        String serviceId = infoBean.getId();
        final String serverName = infoBean.getServiceName();
        final String url = infoBean.getServiceUrl();
        final String icon = infoBean.getServiceIcon();

        // extInfo is parsed on every call and is null when the bean carries no ext info. Types
        // 23 to 27 show a message instead of launching when extInfo is null.
        if (!TextUtils.isEmpty(infoBean.getExtInfo())) {
            extInfo = new Gson().fromJson(infoBean.getExtInfo(), ExtInfo.class);
        } else {
            extInfo = null;
        }
        // In this branch only the service id and device model are sent, and no analytics event is
        // counted.
        if (UserSPUtil.notLogin(context)) {
            CheckBody body = new CheckBody();
            body.setServiceId(serviceId);
            body.setDeviceType(Build.MODEL);
            HttpHelper.getInstance().modelCheckService(LanguageUtil.getLanguage(context), body).compose(RxJavaUtils.applySchedulers()).subscribe(new CallBack<Result<Boolean>>() {
                @Override
                public void onSuccess(Result<Boolean> result) {
                    // Status 1000 with a true result launches; a false result shows
                    // edu_app_no_useed; status 5002 calls goLogin; any other status shows the
                    // server's message.
                    if (result.getStatus() == 1000) {
                        if (result.getResult()) {
                            // This check sits before the per-type branches so that the 23 to 27
                            // branches below can dereference extInfo without a null test.
                            if (accessWay >= 23 && accessWay <= 27 && extInfo == null) {
                                ToastUtil.show(R.string.edu_app_no_useed);
                            } else if (accessWay == 23) {
                                Intent intent;
                                // 公众号
                                intent = new Intent(context, WXSubscribeActivity.class);
                                intent.putExtra(WXSubscribeActivity.EXTRAS_TITLE, infoBean.getServiceName());
                                // The tips and the QR image URL come from the WXMP fields and go
                                // under the EXTRAS_ keys that WXSubscribeActivity reads back.
                                intent.putExtra(WXSubscribeActivity.EXTRAS_TOP, extInfo.getWXMPTop());
                                intent.putExtra(WXSubscribeActivity.EXTRAS_BOTTOM, extInfo.getWXMPBottom());
                                intent.putExtra(WXSubscribeActivity.EXTRAS_URL, extInfo.getWXMPImg());
                                context.startActivity(intent);
                            } else if (accessWay == 24) { // 跳转微信小程序
                                WXUtil.launchApplet(context, extInfo.getWXAPPId(), extInfo.getWXAPPURL(), extInfo.getWXAPPType());
                            } else if (accessWay == 25) {  // 跳转APP
                                startApp(extInfo);
                            }  else if (accessWay == 26) {  // 跳转微博
                                // Weibo and Douyin both go through intentDouYin; only the probed
                                // package differs, and both read the WB fields of extInfo.
                                intentDouYin(extInfo,"com.sina.weibo");
                            }  else if (accessWay == 27) {  // 跳转抖音
                                intentDouYin(extInfo,"com.ss.android.ugc.aweme");
                            }  else {
                                // Every other accessWay lands here, including 4, 5, 6 and 2007,
                                // which opens the raw URL; CAS lookup and combStr are added only
                                // in the signed-in branch.
                                Intent intent = new Intent(context, WebViewActivity.class);
                                intent.putExtra("name", serverName);
                                intent.putExtra("url", url);
                                intent.putExtra("serviceId", serviceId);
                                intent.putExtra("icon", icon);
                                context.startActivity(intent);
                            }
                        } else {
                            ToastUtil.show(R.string.edu_app_no_useed);
                        }
                    } else if (result.getStatus() == 5002){
                        DialogExtentKt.goLogin(context);
                    }else {
                        ToastUtil.show(result.getMsg());
                    }
                }

                @Override
                public void onFail(String message) {
                    ToastUtil.show(message);
                }
            });
        } else {

            // The analytics event is counted as soon as the tap is made, before the server
            // replies.
            TalkingTools.INSTANCE.onEventCount("服务-微服务-" + serverName);
            CheckBody body = new CheckBody();
            body.setUserId(UserSPUtil.getString(context, "userId"));
            body.setServiceId(serviceId);
            body.setDeviceType(Build.MODEL);
            HttpHelper.getInstance().checkService(LanguageUtil.getLanguage(context), body).compose(RxJavaUtils.applySchedulers()).subscribe(new CallBack<Result<Boolean>>() {
                @Override
                public void onSuccess(Result<Boolean> result) {
                    // Carries name, serviceId and icon; each branch adds "url" before starting it,
                    // and the CasSDK lambdas capture it, which is why it is final.
                    final Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("name", serverName);
                    intent.putExtra("serviceId", serviceId);
                    intent.putExtra("icon", icon);
                    if (result.getStatus() == 1000) {
                        // COMB without its last character, so "abc/" gives "abc"; it is then
                        // tested as a substring of url.
                        final String ctcc = CombAppConfig.COMB.substring(0, CombAppConfig.COMB.length() - 1);

                        // Types 4 and 2007 need a CAS lookup. When url contains ctcc, the lookup
                        // is made for ctcc and the original url is appended to the returned href.
                        // Otherwise the lookup is made for url itself, and href is opened
                        // unchanged.
                        if (accessWay == 4 || accessWay == 2007) {
                            if (url.contains(ctcc)) {
                                CasSDK.getSTInfo(ctcc, (code, status, msg, baseBean) -> {
                                    if (status == 1000) {
                                        STInfoBean stBean = (STInfoBean) baseBean;
                                        stBean.getSt();
                                        // For href "h?a=1" and url "x y" this gives
                                        // "h?a=1&modelName=SERVICE_CENTER-x%20y"; Uri.encode keeps
                                        // the url's own ? and & from splitting the outer query.
                                        String newUrl = stBean.getHref() + "&modelName=SERVICE_CENTER-" + Uri.encode(url);
                                        intent.putExtra("url", newUrl);
                                        context.startActivity(intent);
                                    } else {
                                        // Any getSTInfo status other than 1000 opens
                                        // ErrorUrlActivity with the original name and url.
                                        final Intent errorIntent = new Intent(context, ErrorUrlActivity.class);
                                        errorIntent.putExtra("name", serverName);
                                        errorIntent.putExtra("url", url);
                                        context.startActivity(errorIntent);
                                    }
                                });
                                // Stops the second getSTInfo lookup below from also running and
                                // starting a second activity.
                                return;
                            }
                            CasSDK.getSTInfo(url, (code, status, msg, baseBean) -> {
                                if (status == 1000) {
                                    STInfoBean stBean = (STInfoBean) baseBean;
                                    intent.putExtra("url", stBean.getHref());
                                    context.startActivity(intent);
                                } else {
                                    final Intent errorIntent = new Intent(context, ErrorUrlActivity.class);
                                    errorIntent.putExtra("name", serverName);
                                    errorIntent.putExtra("url", url);
                                    context.startActivity(errorIntent);
                                }
                            });
                        } else if (accessWay == 5) {
                            if (url.contains("?") || url.contains("&")) {
                                intent.putExtra("url", url + "&combStr=" + UserSPUtil.getString(context, "combStr"));
                                context.startActivity(intent);
                            } else {
                                intent.putExtra("url", url + "?combStr=" + UserSPUtil.getString(context, "combStr"));
                                context.startActivity(intent);
                            }
                        } else if (accessWay == 6) {
                            intent.putExtra("url", url);
                            context.startActivity(intent);
                        } else if (accessWay >= 23 && accessWay <= 27 && extInfo == null) {
                            ToastUtil.show(R.string.edu_app_no_useed);
                        } else if (accessWay == 23) {
                            Intent subscribeIntent;
                            // 公众号
                            subscribeIntent = new Intent(context, WXSubscribeActivity.class);
                            subscribeIntent.putExtra(WXSubscribeActivity.EXTRAS_TITLE, infoBean.getServiceName());
                            subscribeIntent.putExtra(WXSubscribeActivity.EXTRAS_TOP, extInfo.getWXMPTop());
                            subscribeIntent.putExtra(WXSubscribeActivity.EXTRAS_BOTTOM, extInfo.getWXMPBottom());
                            subscribeIntent.putExtra(WXSubscribeActivity.EXTRAS_URL, extInfo.getWXMPImg());
                            context.startActivity(subscribeIntent);
                        } else if (accessWay == 24) { // 跳转微信小程序
                            WXUtil.launchApplet(context, extInfo.getWXAPPId(), extInfo.getWXAPPURL(), extInfo.getWXAPPType());
                        } else if (accessWay == 25) {  // 跳转APP
                            startApp(extInfo);
                        }  else if (accessWay == 26) {  // 跳转微博
                            intentDouYin(extInfo,"com.sina.weibo");
                        }  else if (accessWay == 27) {  // 跳转抖音
                            intentDouYin(extInfo,"com.ss.android.ugc.aweme");
                        } else {
                            intent.putExtra("url", url);
                            context.startActivity(intent);
                        }
                    } else {
                        // Any status other than 1000 only shows the server's message here; there
                        // is no goLogin case in this branch.
                        ToastUtil.show(result.getMsg());
                    }
                }

                @Override
                public void onFail(String message) {
                    ToastUtil.show(message);
                }
            });
        }
    }

    /**
     * Launch order: a missing package name shows a toast; an app that is not installed opens
     * APPAndroidAppUrl; without a page URL the package's launcher is used; otherwise the named
     * activity is started with extras.
     */
    private void startApp(ExtInfo extInfo) {
        TalkingTools.INSTANCE.onEventCount("服务-点击校园新媒体");
        // Cleared before any check, so it is false even when the method returns early on a missing
        // package name.
        CombAppConfig.isSupportCheck = false;
        String appAndroidPackageName = extInfo.getAPPAndroidPackageName();
        String appAndroidPageUrl = extInfo.getAPPAndroidPageUrl();
        if (TextUtils.isEmpty(appAndroidPackageName)) {
            ToastUtil.show("未配置包名！");
            return;
        }
        if (!checkPackInfo(appAndroidPackageName)) {
            // Android手机未安装，去应用市场下载
            Uri uri = Uri.parse(extInfo.getAPPAndroidAppUrl());
            // ACTION_VIEW on APPAndroidAppUrl lets the system pick a handler, such as a store or a
            // browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
            return;
        }
        if (TextUtils.isEmpty(appAndroidPageUrl)) {
            // Android手机未传远程路径，按包名启动
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(appAndroidPackageName);
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // Android手机传了远程路径，远程调起
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // The page URL is used as the activity class name inside the package.
                intent.setComponent(new ComponentName(appAndroidPackageName, appAndroidPageUrl));
                try {
                    // Each key of the APPAndroidPageParams JSON object becomes a string extra
                    // through optString, so {"id":5} gives extra id = "5"; bad JSON is only
                    // logged, and the activity still starts without extras.
                    JSONObject jsonObject = new JSONObject(extInfo.getAPPAndroidPageParams());
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        intent.putExtra(key, jsonObject.optString(key));
                    }
                } catch (Exception e) {
                    Log.e("数据错误", "startApp: " + e.getMessage());
                }
                context.startActivity(intent);
            } catch (Exception e) {
                // Catches failures from startActivity, such as no matching component, so a wrong
                // class name is logged instead of thrown.
                Log.e( "service","onClick: " + e.getMessage() );
            }
        }
    }

    /***
     * 校验手机是否安装APP
     *
     * @param packageName 安卓手机包名
     * @return boolean true安装 false 未安装
     */
    private boolean checkPackInfo(String packageName) {
        // getPackageInfo throws for a package that is not installed; the catch leaves this null,
        // so the method returns false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            Log.e( "service", "checkPackInfo: " + e.getMessage() );
        }
        return packageInfo != null;
    }

    /**
     * Each call makes a new LoadingDialog and overwrites the field without dismissing the previous
     * one; errors from show are logged.
     */
    public void showPromptDialog() {
        if (null == manager) {
            return;
        }

        try {
            this.dialog = new LoadingDialog();
            final Bundle bundle = new Bundle();
            bundle.putBoolean("OnTouch", true);
            this.dialog.setArguments(bundle);
            this.dialog.show(manager, this.getClass().getSimpleName());
        } catch (Exception e) {
            Log.e("C", "showPromptDialog: " + e.getMessage());
        }

    }

    /**
     * Closes only the dialog saved by the latest showPromptDialog; errors from dismiss are logged.
     */
    public void dismissPromptDialog() {
        if (null == manager) {
            return;
        }
        try {
            if (null != dialog) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("C", "dismissPromptDialog: " + e.getMessage());
        }

    }

    /***
     * 已安装时通过scheme打开第三方App，未安装时打开网页
     *
     * @param extInfo 第三方参数
     * @param packageName 第三方包名
     */
    private void intentDouYin(ExtInfo extInfo,String packageName){
        // Like startApp, this clears isSupportCheck and counts the same analytics event before
        // opening anything.
        CombAppConfig.isSupportCheck = false;
        TalkingTools.INSTANCE.onEventCount("服务-点击校园新媒体");
        if (checkPackInfo(packageName)){
            // 打开APP
            Intent intent = new Intent();
            intent.setAction( Intent.ACTION_VIEW);
            intent.addCategory( Intent.CATEGORY_DEFAULT );
            // 设置跳转的uri
            intent.setData( Uri.parse(extInfo.getWBAndroidSchema() + extInfo.getWBAndroidUserId()));

            context.startActivity(intent);
        }else {
            // 没找到APP，打开网页
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse( extInfo.getWBAndroidUrl() ));
            context.startActivity( intent );
        }

    }

}
