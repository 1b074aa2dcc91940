/*
 * Bridges a hybrid web page to native features through a JavaScript bridge. The host screen builds
 * this with its context, a WVJBWebView and an Api implementation, then calls settingWebView and
 * registerHandler. Each named handler reads the page's JSON argument with the shared parser, then
 * either does the work here or hands it to Api. It replies through the bridge callback with the
 * envelope from resultModel. The group and one-to-one chat handlers also need setCoreManager and
 * setLife to have been called, because they read the IM connection and tie network requests to a
 * lifecycle.
 */
package com.edu.eduapp.base.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.download.DownloadService;
import com.edu.eduapp.event.SaveServiceEvent;
import com.edu.eduapp.function.chat.ChatActivity;
import com.edu.eduapp.function.chat.MucChatActivity;
import com.edu.eduapp.function.chat.SeeMoreInfoActivity;
import com.edu.eduapp.function.home.service.LookSubscribeActivity;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.ImUserInfoBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.koltin.extend.PermissionExtentKt;
import com.edu.eduapp.third.mmkv.ConfigMMKV;
import com.edu.eduapp.utils.DeviceInfoUtil;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.NetworkUtils;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.CASSPUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.message.MucRoom;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;
import com.edu.eduapp.xmpp.broadcast.MucGroupUpdateUtil;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.util.PreferenceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.smtt.sdk.WebSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one web view's settings and handler table. Each instance belongs to one page and should be
 * cleared when that page goes away.
 */
public class WebViewApi {
    /**
     * Must be an Activity for closeWebView, saveImage and cutWebView, which cast it. saveImage
     * also casts it to AppCompatActivity when permission is denied permanently.
     */
    Context context;
    private WVJBWebView webView;
    /**
     * Host-side callbacks for UI changes and for the features this class does not implement
     * itself, such as location, scanning, recording, camera, CAS and sharing.
     */
    Api api;

    /**
     * Used only by openPerson to bind the user-info request to a lifecycle. If setLife was never
     * called it is null when that handler runs.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Supplies the access token, server endpoints and XMPP room operations to createRoom,
     * loadMucChat and joinMucChat. It must be set before the page calls createTribe, joinToTribe
     * or openTribe.
     */
    public CoreManager coreManager;

    private static final String TAG = "WebViewApi";

    /**
     * Reported to the page by the login handler as its "version" field.
     */
    private static final String JS_API_VERSION_NAME = "V2.0.2";
    private static final int JS_API_VERSION_CODE = 10;

    /**
     * One Gson parser shared by every handler here and by FaceApi. Every payload is reparsed from
     * data.toString().
     */
    private final JsonParser parser = new JsonParser();


    /**
     * Only stores references. Nothing is configured until settingWebView and registerHandler are
     * called.
     */
    public WebViewApi(Context context, WVJBWebView webView, Api api) {
        this.webView = webView;
        this.context = context;
        this.api = api;
    }

    /**
     * Drops every reference so the page's Activity can be collected. A handler that runs
     * afterwards would hit null fields, so call this only once the web view is no longer
     * delivering messages.
     */
    public void clear() {
        this.webView = null;
        this.context = null;
        this.api = null;
        this.lifecycleOwner = null;
    }

    /**
     * Needed before openPerson is triggered, since its request is auto-disposed against this
     * owner.
     */
    public void setLife(LifecycleOwner activity) {
        this.lifecycleOwner = activity;
    }

    public void setCoreManager(CoreManager coreManager) {
        this.coreManager = coreManager;
    }

    /**
     * Must run before the first page load, because the cache mode and user agent only take effect
     * for requests made after they are set.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void settingWebView() {
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);

        // One-shot flag: when another part of the app has set "ssl_clear", the web view forgets
        // its remembered SSL decisions once and the flag is removed, so the next setup skips this.
        if (ConfigMMKV.INSTANCE.getBoolean("ssl_clear", false)) {
            webView.clearSslPreferences();
            ConfigMMKV.INSTANCE.remove("ssl_clear");
        }

        // The choice is made once, at setup. If connectivity changes later, the web view keeps the
        // mode chosen here until settingWebView is called again.
        if (NetworkUtils.isNet(context)) {
            //有网，不使用缓存
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        } else {
            //没网，则从本地获取，即离线加载
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // The X5 SDK returns null here when its own kernel is not loaded. Only then is the stock
        // android.webkit mixed-content mode applied.
        if (webView.getX5WebViewExtension() == null) {
            // 开启混合模式
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }
        //本地dom存储
        webView.getSettings().setDomStorageEnabled(true);
        //启用数据库
        webView.getSettings().setDatabaseEnabled(true);
        //启用应用缓存
        webView.getSettings().setAppCacheEnabled(true);
        //支持JS脚本
        webView.getSettings().setJavaScriptEnabled(true);
        //字体缩放为默认
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setGeolocationEnabled(true);
        // Appends the app marker so pages can detect the native host. With a default agent
        // "Mozilla/5.0 ..." and versionName "3.1.0", the result is "Mozilla/5.0 ... CombWebView(V
        // 3.1.0)".
        String userAgent = webView.getSettings().getUserAgentString() + " CombWebView(" + getVersion() + ")";
        LogUtil.e(TAG, userAgent);
        webView.getSettings().setUserAgentString(userAgent);
        webView.getSettings().setSavePassword(false);
        // 关闭漏洞接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // 禁止访问本地文件
        webView.getSettings().setAllowFileAccess(false);
        // 禁止file协议的页面访问其他文件和网络内容
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * 注册JSAPI
     */
    public void registerHandler(boolean showBack) {
        // Replies with a fixed session, version name and version code. The page data is ignored
        // and the reply always carries status 0.
        webView.registerHandler("login", (data, callback) -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("session", "2223334445555");
            jsonObject.addProperty("version", JS_API_VERSION_NAME);
            jsonObject.addProperty("versionCode", "010401");
            callback.callback(resultModel(context.getString(R.string.login_anth_success), 0, jsonObject));
        });

        // Always reports status 0 with checkStatus 0, whatever the page sends.
        webView.registerHandler("authCheckApp", (data, callback) -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("checkStatus", 0);
            jsonObject.addProperty("checkMsg", "安全");
            callback.callback(resultModel(context.getString(R.string.safe_anth_success), 0, jsonObject));
        });

        // The loading overlay is owned by the host via Api, so hide and show just forward a
        // boolean and confirm at once.
        webView.registerHandler("hiddenProgress", (data, callback) -> {
            Log.d(TAG, "registerHandler: 关闭加载框");
            api.showLoading(false);
            callback.callback(resultModel(context.getString(R.string.hide_loading_success), 0, null));
        });

        webView.registerHandler("showProgress", (data, callback) -> {
            Log.d(TAG, "registerHandler: 显示加载框");
            api.showLoading(true);
            callback.callback(resultModel(context.getString(R.string.show_loading_success), 0, null));
        });

        // Vibrates for 1000 ms. A device without a vibrator service skips the vibration but still
        // reports success. Only an exception yields status 4.
        webView.registerHandler("singleShake", (data, callback) -> {
            try {
                TalkingTools.INSTANCE.onEventCount("JSAPI-手机震动");
                Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(1000);
                }
                callback.callback(resultModel(context.getString(R.string.vibrator_success), 0, null));
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.vibrator_failed), 4, null));
            }
        });
        // Expects {"title": "..."}. A missing key makes get return null, the next call throws, and
        // the page gets status 4.
        webView.registerHandler("modifyNavigationTitle", (data, callback) -> {
            try {
                JsonObject jsonObject = (JsonObject) parser.parse(data.toString());
                String title = jsonObject.get("title").getAsString();
                api.changeTitle(title);
                callback.callback(resultModel(context.getString(R.string.change_title_success), 0, null));
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.change_title_failed), 4, null));
            }
        });
        webView.registerHandler("hiddenNavigation", (data, callback) -> {
            api.setTitleBar(false);
            callback.callback(resultModel(context.getString(R.string.hide_titlebar_success), 0, null));
        });
        webView.registerHandler("showNavigation", (data, callback) -> {
            api.setTitleBar(true);
            callback.callback(resultModel(context.getString(R.string.show_titlebar_success), 0, null));
        });
        webView.registerHandler("openNewWebView", (data, callback) -> {
            try {
                JsonObject jsonObject = (JsonObject) parser.parse(data.toString());
                String url = jsonObject.get("url").getAsString();
                String name = jsonObject.get("title").getAsString();
                boolean hidden = jsonObject.get("hiddenNavigation").getAsBoolean();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("name", name);
                intent.putExtra("hiddenNavigation", hidden);
                context.startActivity(intent);
                callback.callback(resultModel(context.getString(R.string.open_page_success), 0, null));
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.open_page_failed), 4, null));
            }
        });
        // Registered only on screens shown with a back action. On other screens the page's
        // closeWebView call finds no native handler.
        if (showBack) {
            webView.registerHandler("closeWebView", (data, callback) -> {
                ((Activity) context).finish();
                callback.callback(resultModel(context.getString(R.string.finish_page_success), 0, null));
            });
        }

        // Reloads the current page. Any state in that page is lost before the reply can be used.
        webView.registerHandler("webViewReset", (data, callback) -> {
            webView.reload();
            callback.callback(resultModel(context.getString(R.string.page_reload_success), 0, null));
        });

        // Requires message, title and btnName as strings. Showing the dialog is left to Api.alert,
        // and success is reported as soon as that call returns, not when the user taps.
        webView.registerHandler("alert", (data, callback) -> {
            try {
                TalkingTools.INSTANCE.onEventCount("JSAPI-弹窗提示");
                JsonObject jsonObject = (JsonObject) parser.parse(data.toString());
                String message = jsonObject.get("message").getAsString();
                String title = jsonObject.get("title").getAsString();
                String btnName = jsonObject.get("btnName").getAsString();
                api.alert(message, title, btnName);
                callback.callback(resultModel(context.getString(R.string.alert_success), 0, null));
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.alert_failed), 4, null));
            }

        });

        // Builds a native confirm dialog. The fixed cancel button always reports clickIndex 0.
        // Page buttons report their 1-based position. No reply is sent until the user taps, and
        // dismissing the dialog any other way sends none.
        webView.registerHandler("confirm", (data, callback) -> {
            String title;
            String message;
            JsonArray btnName;
            try {
                TalkingTools.INSTANCE.onEventCount("JSAPI-确认框");
                JsonObject jsonObject = (JsonObject) parser.parse(data.toString());
                message = jsonObject.get("message").getAsString();
                title = jsonObject.get("title").getAsString();
                btnName = jsonObject.get("btnName").getAsJsonArray();

                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(context);
                confirmBuilder.setTitle(title);
                confirmBuilder.setMessage(message);
                confirmBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        JsonObject object = new JsonObject();
                        object.addProperty("clickIndex", 0);
                        object.addProperty("clickName", "取消");
                        callback.callback(resultModel(context.getString(R.string.affirm_success), 0, object));
                    }
                });
                // setPositiveButton replaces the previous one, so after this loop only the last
                // label stays. With one label, such as ["OK"], tapping it returns clickIndex 1 and
                // clickName "OK".
                for (int j = 0; j < btnName.size(); j++) {
                    String btn = btnName.get(j).getAsString();
                    final int finalJ = j;
                    confirmBuilder.setPositiveButton(btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            JsonObject object = new JsonObject();
                            object.addProperty("clickIndex", finalJ + 1);
                            object.addProperty("clickName", btn);
                            callback.callback(resultModel(context.getString(R.string.affirm_success), 0, object));
                        }
                    });
                }
                // Two or more labels switch the dialog to a list.
                if (btnName.size() > 1) {
                    String[] btns = new String[btnName.size()];
                    for (int j = 0; j < btnName.size(); j++) {
                        btns[j] = btnName.get(j).getAsString();
                    }
                    // A dialog with a message does not show an item list, so the positive button
                    // and message are cleared and the message is folded into the title. For
                    // ["A","B"], tapping "B" gives i = 1 and replies with clickIndex 2, clickName
                    // "B".
                    confirmBuilder.setPositiveButton((CharSequence) null, null);
                    confirmBuilder.setMessage(null);
                    confirmBuilder.setTitle(title + "\n" + message);
                    confirmBuilder.setItems(btns, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        JsonObject object = new JsonObject();
                        object.addProperty("clickIndex", i + 1);
                        object.addProperty("clickName", btns[i]);
                        callback.callback(resultModel(context.getString(R.string.affirm_success), 0, object));
                    });
                }
                confirmBuilder.show();
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.affirm_failed), 4, null));
            }

        });
        // Api.getLocation answers the callback itself. Only a synchronous exception from it is
        // turned into status 4 here.
        webView.registerHandler("getGPS", (data, callback) -> {
            try {
                api.getLocation(callback);
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.web_msg_fail), 4, null));
            }

        });
        // Returns the JSON stored under "userOld" as the result. If the stored text is not a JSON
        // object, the cast or parse throws and the page gets status 4.
        webView.registerHandler("getUserInfor", (data, callback) -> {
            try {
                JsonObject jsonObject = (JsonObject) parser.parse(UserSPUtil.getString(context, "userOld"));
                callback.callback(resultModel(context.getString(R.string.edu_success), 0, jsonObject));
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.web_msg_fail), 4, null));
            }
        });

        // tribeNotice is optional and falls back to the group name. A missing tribeName key throws
        // and is reported as a creation exception. An empty string gets the missing-parameter
        // reply instead.
        webView.registerHandler("createTribe", (data, callback) -> {
            try {
                TalkingTools.INSTANCE.onEventCount("JSAPI-创建群聊");
                JsonObject json = (JsonObject) parser.parse(data.toString());
                String tribeName = json.get("tribeName").getAsString();
                String tribeNotice = json.has("tribeNotice") ? json.get("tribeNotice").getAsString() : tribeName;

                if (TextUtils.isEmpty(tribeName)) {
                    callback.callback(resultModel("缺少参数：群名称", 4, null));
                    return;
                }

                // createRoom replies asynchronously. This handler returns before the server
                // answers.
                createRoom(tribeName, tribeNotice, callback);

            } catch (Exception e) {
                callback.callback(resultModel("创建群聊异常", 4, null));
            }
        });
        // Joins by server room id. loadMucChat is called with type 2, so it fetches the room,
        // saves it locally, then calls joinMucChat before opening the chat.
        webView.registerHandler("joinToTribe", (data, callback) -> {
            try {
                TalkingTools.INSTANCE.onEventCount("JSAPI-加入群聊");
                JsonObject json = (JsonObject) parser.parse(data.toString());
                String roomId = json.get("tribeId").getAsString();

                if (TextUtils.isEmpty(roomId)) {
                    callback.callback(resultModel("缺少参数：群聊id", 4, null));
                    return;
                }

                String myUserId = UserSPUtil.getString(context, "imAccount");

                if (TextUtils.isEmpty(myUserId)) {
                    callback.callback(resultModel("缺少参数：登录用户缺少IM账号", 4, null));
                    return;
                }

                loadMucChat(2, myUserId, roomId, callback);

            } catch (Exception e) {
                callback.callback(resultModel("加入群异常", 4, null));
            }
        });
        // Same checks as joinToTribe, but type 1 opens the group chat directly without a join
        // request.
        webView.registerHandler("openTribe", (data, callback) -> {
            try {
                TalkingTools.INSTANCE.onEventCount("JSAPI-打开群聊");
                JsonObject json = (JsonObject) parser.parse(data.toString());
                String roomId = json.get("tribeId").getAsString();

                if (TextUtils.isEmpty(roomId)) {
                    callback.callback(resultModel("缺少参数：群聊id", 4, null));
                    return;
                }

                String myUserId = UserSPUtil.getString(context, "imAccount");

                if (TextUtils.isEmpty(myUserId)) {
                    callback.callback(resultModel("缺少参数：登录用户缺少IM账号", 4, null));
                    return;
                }

                loadMucChat(1, myUserId, roomId, callback);

            } catch (Exception e) {
                callback.callback(resultModel("打开群聊异常", 4, null));
            }
        });
        // Maps page notices to app-wide actions: "refreshService-course" posts
        // SaveServiceEvent(3), "refreshService" posts SaveServiceEvent(1), and the two AccountSafe
        // names log out or broadcast a login update. Unknown names do nothing but still report
        // success.
        webView.registerHandler("noticeBroad", (data, callback) -> {
            try {
                JsonObject json = (JsonObject) parser.parse(data.toString());
                String noticeName = json.get("noticeName").getAsString();
                if ("refreshService-course".equals(noticeName)) {
                    EventBus.getDefault().post(new SaveServiceEvent(3));
                } else if ("refreshService".equals(noticeName)) {
                    EventBus.getDefault().post(new SaveServiceEvent(1));
                } else if ("AccountSafe-loginAgain".equals(noticeName)) {
                    MyApplication.getInstance().userLoginOut();
                } else if ("AccountSafe-firstEditPassword".equals(noticeName)) {
                    MsgBroadcast.loginUpData();
                }
            } catch (Exception e) {
                // A payload that cannot be read falls back to the plain refresh event (1). Only if
                // posting that also throws does the page get status 4 instead of success.
                try {
                    EventBus.getDefault().post(new SaveServiceEvent(1));
                } catch (Exception e1) {
                    callback.callback(resultModel("发送处理消息异常", 4, null));
                    return;
                }
            }
            try {
                callback.callback(resultModel("发送处理消息成功", 0, null));
            } catch (Exception e) {
                callback.callback(resultModel("发送处理消息异常", 4, null));
            }
        });

        // Opens a one-to-one chat. It checks the target id, the user's own IM account and that
        // they differ, then fetches the other user's profile, creates a local Friend record if
        // none exists, and starts ChatActivity.
        webView.registerHandler("openPerson", (data, callback) -> {
            try {
                TalkingTools.INSTANCE.onEventCount("JSAPI-打开单聊");
                JsonObject json = (JsonObject) parser.parse(data.toString());
                String chatPersonId = json.get("userId").getAsString();
                if (TextUtils.isEmpty(chatPersonId)) {
                    callback.callback(resultModel("缺少参数：聊天对象的IM账号", 4, null));
                    return;
                }
                String myUserId = UserSPUtil.getString(context, "imAccount");
                if (TextUtils.isEmpty(myUserId)) {
                    callback.callback(resultModel("缺少参数：登录用户缺少IM账号", 4, null));
                    return;
                }
                if (chatPersonId.equals(myUserId)) {
                    callback.callback(resultModel("不能和自己聊天", 4, null));
                    return;
                }
                api.showLoading(true);
                Map<String, Object> params = new HashMap<>();
                params.put("myImId", myUserId);
                params.put("otherImId", chatPersonId);
                int language = LanguageUtil.getLanguage(context);
                // The request is auto-disposed with lifecycleOwner, so if the owner's lifecycle
                // ends first, neither onSuccess nor onFail runs and the page gets no reply.
                HttpHelper.getInstance().getImUserInfo(params, language).compose(RxJavaUtils.applySchedulers()).as(RxJavaUtils.autoDispose(lifecycleOwner))
                        .subscribe(new CallBack<Result<ImUserInfoBean>>() {
                            @Override
                            public void onSuccess(Result<ImUserInfoBean> result) {
                                api.showLoading(false);

                                // 1000 is the server's success status. Any other status is passed
                                // back to the page with the server's message and status 4.
                                if (result.getStatus() == 1000) {
                                    Friend friend = FriendDao.getInstance().getFriend(myUserId, chatPersonId);
                                    ImUserInfoBean imUserInfoBean = result.getResult();
                                    // An existing local record is reused unchanged. Only a missing
                                    // one is built from the server profile and saved with status 0
                                    // and room flag 0, marking it a person, not a group.
                                    if (friend == null) {
                                        friend = new Friend();
                                        friend.setUserId(imUserInfoBean.imId);
                                        friend.setNickName(imUserInfoBean.name);
                                        friend.setStatus(0);
                                        friend.setRemarkName(imUserInfoBean.name);
                                        friend.setOwnerId(myUserId);
                                        friend.setRoomFlag(0);
                                        friend.setContent("");
                                        FriendDao.getInstance().createOrUpdateFriend(friend);
                                    }
                                    Intent intent = new Intent(context, ChatActivity.class);
                                    intent.putExtra("friend", friend);
                                    context.startActivity(intent);
                                    callback.callback(resultModel(result.getMsg(), 0, null));
                                } else {
                                    callback.callback(resultModel(result.getMsg(), 4, null));
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                api.showLoading(false);
                                callback.callback(resultModel(msg, 4, null));
                            }
                        });
            } catch (Exception e) {
                // Any exception here, including a missing userId key or a payload that is not
                // JSON, is reported with the same text as the self-chat case.
                callback.callback(resultModel("不能和自己聊天", 4, null));
            }
        });
        // Success is sent before the dialer starts. ACTION_DIAL only opens the dialer with "tel:"
        // plus the number filled in, so no call is placed and no call permission is requested.
        webView.registerHandler("makePhoneCall", (data, callback) -> {
            try {
                TalkingTools.INSTANCE.onEventCount("JSAPI-拨打手机号");
                JsonObject json = (JsonObject) parser.parse(data.toString());
                String phoneNumber = json.get("tel").getAsString();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    callback.callback(resultModel(context.getString(R.string.call_success), 0, null));
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    // Set because the context passed in need not be an Activity, and a
                    // non-Activity context requires a new task to start one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    callback.callback(resultModel(context.getString(R.string.call_failed), 4, null));
                }
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.call_failed), 4, null));
            }
        });
        // Asks for storage write permission, then hands the image URL to DownloadService with an
        // empty second argument. Outcomes are shown through a toast or dialog, and this handler
        // does not call the page's callback.
        webView.registerHandler("saveImage", (data, callback) -> {
            TalkingTools.INSTANCE.onEventCount("JSAPI-保存图片");
            JsonObject json = (JsonObject) parser.parse(data.toString());
            String imageUrl = json.get("imageUrl").getAsString();
            XXPermissions.with(((Activity) context)).permission(Permission.WRITE_EXTERNAL_STORAGE).request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    if (isAll) {
                        DownloadService.startService(imageUrl, "");
                    } else {
                        ToastUtil.show("请允许读写存储");
                    }
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    // In XXPermissions, quick is true when the user has denied the permission
                    // permanently. The dialog then points them to system settings instead of
                    // asking again.
                    if (quick) {
                        PermissionExtentKt.permissionDialog(((AppCompatActivity) context).getSupportFragmentManager(),
                                context,
                                context.getString(R.string.edu_pass_setting, "读取手机存储"));
                    } else {
                        ToastUtil.show(R.string.edu_permission_not_allowed);
                    }
                }
            });
        });
        // Captures the Activity window, writes it as a JPEG and registers it in the gallery.
        webView.registerHandler("cutWebView", (data, callback) -> {
            try {
                TalkingTools.INSTANCE.onEventCount("JSAPI-截屏");
                Bitmap shotBitmap = takeScreenShot((Activity) context);
                if (shotBitmap != null) {
                    // Each capture gets a new folder named by the current millisecond under the
                    // external storage root, plus a file named by a second timestamp. This gives a
                    // layout like <root>/<millis>/<millis>.jpg.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis();
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    String imageName = System.currentTimeMillis() + ".jpg";
                    File fileImage = new File(file, imageName);
                    try {
                        FileOutputStream out = new FileOutputStream(fileImage);
                        // Quality 60 of 100 trades detail for size. The stream is flushed and
                        // closed before MediaStore reads the file by path.
                        shotBitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
                        out.flush();
                        out.close();
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), fileImage.getAbsolutePath(), imageName, null);

                        Uri uri = Uri.fromFile(fileImage);
                        // Asks the media scanner to index the saved file so it appears in gallery
                        // apps.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        callback.callback(resultModel("截图成功", 0, null));
                    } catch (Exception e) {
                        Log.e(TAG, "registerHandler: 截图出现异常 " + e.getMessage());
                        callback.callback(resultModel("截图异常", 4, null));
                    }
                }
            } catch (Exception e) {
                callback.callback(resultModel("截图异常", 4, null));
            }
        });
        // A call without data still reaches the scanner, with an empty string as the argument.
        // Api.scanQR owns the reply.
        webView.registerHandler("scanQRcode", (data, callback) -> {
            TalkingTools.INSTANCE.onEventCount("JSAPI-扫描二维码");
            if (data == null) {
                api.scanQR(callback, "");
            } else {
                api.scanQR(callback, data.toString());
            }
        });

        // phoneType is always 2 here. versionCode carries the OS release string, such as "11", not
        // an SDK level. The two login fields come from user storage as stored.
        webView.registerHandler("phoneInfo", (data, callback) -> {
            try {
                JsonObject object = new JsonObject();
                object.addProperty("model", Build.MODEL);
                object.addProperty("versionCode", Build.VERSION.RELEASE);
                object.addProperty("phoneType", 2);
                object.addProperty("IMEI", DeviceInfoUtil.getIMEI(context));
                String lastLoginTime = UserSPUtil.getString(context, "last_login_time");
                object.addProperty("lastLoginTime", lastLoginTime);
                int lastLoginWay = UserSPUtil.getInt(context, "last_login_way");
                object.addProperty("lastLoginMethod", lastLoginWay);
                callback.callback(resultModel(context.getString(R.string.get_tel_info_success), 0, object));
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.get_tel_info_failed), 4, null));
            }
        });

        // Same as getUserInfor but reads the "userNew" record.
        webView.registerHandler("apiGetEDUUserInfo", (data, callback) -> {
            try {
                JsonObject jsonObject = (JsonObject) parser.parse(UserSPUtil.getString(context, "userNew"));
                callback.callback(resultModel(context.getString(R.string.edu_success), 0, jsonObject));
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.web_msg_fail), 4, null));
            }
        });

        // Only triggers the host's update check. The page receives no reply from this handler.
        webView.registerHandler("apiCheckAppUpdate", (data, callback) -> {
            TalkingTools.INSTANCE.onEventCount("JSAPI-检查更新");
            api.checkApp();
        });

        // Kept registered so pages that still call it get an explicit status 4 instead of no
        // handler.
        webView.registerHandler("setWebNav", (data, callback) -> {
            callback.callback(resultModel("api已废弃", 4, null));
        });

        // String.valueOf turns a missing payload into the text "null" rather than throwing, so the
        // recorder is still reached.
        webView.registerHandler("apiGetRecording", (data, callback) -> {
            TalkingTools.INSTANCE.onEventCount("JSAPI-录音");
            api.soundRecording(callback, String.valueOf(data));
        });

        webView.registerHandler("apiAddSchedule", (data, callback) -> {
            TalkingTools.INSTANCE.onEventCount("JSAPI-日历提醒");
            api.addCalendar(callback, data.toString());
        });

        webView.registerHandler("apiUploadingPicture", (data, callback) -> {
            TalkingTools.INSTANCE.onEventCount("JSAPI-上传身份信息");
            api.useCamera(callback, data.toString());
        });

        // Hands the URL to whatever app handles ACTION_VIEW. If no app can handle it, or the URL
        // key is missing, the exception becomes status -1.
        webView.registerHandler("apiOpenUrl", (data, callback) -> {
            try {
                JsonObject jsonObject = (JsonObject) parser.parse(data.toString());
                String url = jsonObject.get("url").getAsString();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                callback.callback(resultModel(context.getString(R.string.edu_success), 0, null));
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.web_msg_fail), -1, null));
            }
        });

        // type and brightnessValue are passed as-is to the host. Their ranges and meaning are
        // decided by Api.setScreen.
        webView.registerHandler("apiSetScreenBrightness", (data, callback) -> {
            try {
                JsonObject jsonObject = (JsonObject) parser.parse(data.toString());
                int type = jsonObject.get("type").getAsInt();
                int value = jsonObject.get("brightnessValue").getAsInt();
                api.setScreen(type, value);
                callback.callback(resultModel(context.getString(R.string.edu_success), 0, null));
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.web_msg_fail), -1, null));
            }
        });

        // Face-related handlers are registered on the same web view and share this parser and Api.
        FaceApi.initFaceApi(context, webView, api, parser);

        // Each right-button field is optional and defaults to "". When rightButton is absent,
        // every inner get throws on null and is caught, so the host gets four empty strings and
        // the page still sees success.
        webView.registerHandler("apiSetupNav", (data, callback) -> {
            try {
                JsonObject jsonObject = (JsonObject) parser.parse(data.toString());
                JsonObject rightButton = jsonObject.getAsJsonObject("rightButton");
                String title = "";
                try {
                    title = rightButton.get("title").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String icon = "";
                try {
                    icon = rightButton.get("icon").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String url = "";
                try {
                    url = rightButton.get("url").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String nextPageTitle = "";
                try {
                    nextPageTitle = rightButton.get("nextPageTitle").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                api.setTitleRight(title, icon, url, nextPageTitle);
                callback.callback(resultModel(context.getString(R.string.edu_success), 0, null));
            } catch (Exception e) {
                // Only a payload that cannot be parsed reaches here, and the exception text is
                // appended to the failure message for the page.
                callback.callback(resultModel(context.getString(R.string.web_msg_fail) + ":" + e.getMessage(), -1, null));
            }
        });
        // openType 1 opens a service page, 2 a subscription account and 3 one of its messages,
        // each reading its own keys from extinfo. Any other value opens nothing but still reports
        // success.
        webView.registerHandler("apiAppOpenService", (data, callback) -> {
            try {
                JsonObject jsonObject = (JsonObject) parser.parse(data.toString());
                int openType = jsonObject.get("openType").getAsInt();
                JsonObject objJson = jsonObject.getAsJsonObject("extinfo");
                try {
                    Intent intent = new Intent();
                    if (openType == 1) {
                        String serviceName = objJson.get("serviceName").getAsString();
                        String serviceUrl = objJson.get("serviceUrl").getAsString();
                        String accessWay = objJson.get("accessWay").getAsString();
                        String id = objJson.get("id").getAsString();
                        intent.setClass(context, WebViewActivity.class);
                        intent.putExtra("service", "JS-API");
                        intent.putExtra("name", serviceName);
                        intent.putExtra("url", serviceUrl);
                        intent.putExtra("serviceId", id);
                        intent.putExtra("accessWay", accessWay);
                        context.startActivity(intent);
                    } else if (openType == 2) {
                        String imAccount = objJson.get("mpId").getAsString();
                        intent.setClass(context, LookSubscribeActivity.class);
                        intent.putExtra("imAccount", imAccount);
                        context.startActivity(intent);
                    } else if (openType == 3) {
                        String messageId = objJson.get("mpMsgId").getAsString();
                        intent.setClass(context, SeeMoreInfoActivity.class);
                        intent.putExtra("messageId", messageId);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    // A missing extinfo key or a failed launch replies with -1 and returns, so the
                    // success reply below is not also sent.
                    callback.callback(resultModel(context.getString(R.string.web_msg_fail) + ":" + e.getMessage(), -1, null));
                    return;
                }
                callback.callback(resultModel(context.getString(R.string.edu_success), 0, null));
            } catch (Exception e) {
                callback.callback(resultModel(context.getString(R.string.web_msg_fail) + ":" + e.getMessage(), -1, null));
            }
        });
        // The reply always echoes useType once it is parsed. Types 1 and 2 need CAS enabled,
        // otherwise status 9999. Type 3 needs a password. Other types get -1. For accepted types,
        // Api.casAuth sends the reply.
        webView.registerHandler("apiAppCas", (data, callback) -> {
            JsonObject jsonObject = new JsonObject();
            try {
                JsonObject json = (JsonObject) parser.parse(data.toString());
                int type = json.get("useType").getAsInt();
                jsonObject.addProperty("useType", type);
                // Stays empty for types 1 and 2. Only type 3 reads a password from the payload.
                String password = "";
                if (type == 1 || type == 2) {
                    boolean openCas = CASSPUtil.isOpenCas(context);
                    if (!openCas) {//不支持 CAS功能
                        callback.callback(resultModel("暂不支持此功能", 9999, jsonObject));
                        return;
                    }
                    api.casAuth(callback, type, password);
                } else if (type == 3) {
                    try {
                        password = json.get("password").getAsString();
                        api.casAuth(callback, type, password);
                    } catch (Exception e) {
                        callback.callback(resultModel("密码不能为空", -1, jsonObject));
                    }
                } else {
                    callback.callback(resultModel("暂不支持此类型操作", -1, jsonObject));
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.callback(resultModel(context.getString(R.string.web_msg_fail), -1, jsonObject));
            }
        });

        // Parsing first makes a payload that is not JSON fail here with -1. A valid one is
        // forwarded as the original text.
        webView.registerHandler("apiBindLogin", (data, callback) -> {
            try {
                JsonObject json = (JsonObject) parser.parse(data.toString());
                api.otherLogin(callback, data.toString());
            } catch (Exception e) {
                e.printStackTrace();
                callback.callback(resultModel(context.getString(R.string.web_msg_fail), -1, null));
            }
        });

        // Only the "AccountSafe" notice is forwarded to the host, which replies. Any other name
        // gets no reply.
        webView.registerHandler("noticeBroadWeb", (data, callback) -> {
            try {
                JsonObject json = (JsonObject) parser.parse(data.toString());
                String noticeName = json.get("noticeName").getAsString();
                if ("AccountSafe".equals(noticeName)) {
                    api.accountType(callback, data.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.callback(resultModel(context.getString(R.string.web_msg_fail), -1, null));
            }
        });

        webView.registerHandler("apiShare", (data, callback) -> {
            try {
                api.shareContent(callback, data.toString());
            } catch (Exception e) {
                e.printStackTrace();
                callback.callback(resultModel(context.getString(R.string.web_msg_fail), -1, null));
            }
        });
    }


    /**
     * Every handler replies with this envelope. For example, resultModel("ok", 0, null) gives
     * {"status":0,"msg":"ok","result":{}}, so pages can always read result as an object. Status is
     * 0 on success. Failures use 4, -1 or 9999, depending on the handler.
     */
    public static JsonObject resultModel(String msg, int status, JsonObject result) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("msg", msg);
        jsonObject.add("result", result == null ? new JsonObject() : result);
        LogUtil.e(TAG, "resultModel: " + jsonObject.toString());
        return jsonObject;
    }

    /**
     * 获取应用版本号
     */
    public String getVersion() {
        // Builds the label used in the user agent.
        String version;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A char followed by a String concatenates as text, so versionName "3.1.0" yields "V
            // 3.1.0". If the package lookup fails, the result is "V 1.0".
            version = 'V' + " " + packageInfo.versionName;
        } catch (Exception e) {
            version = 'V' + " " + "1.0";
        }
        return version;
    }

    /**
     * 获取Activity截图
     */
    private static Bitmap takeScreenShot(Activity activity) {
        // Returns null when the Activity is null or finishing, or when the crop is rejected.
        // cutWebView then skips saving.
        Bitmap bitmap = null;
        if (activity != null && !activity.isFinishing()) {
            View view = activity.getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache(true);
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect); //获取状态栏高度
            // The visible frame's top is the status bar height, and the crop starts below it. For
            // a 1080x2340 display with top 63, the bitmap is 1080x2277, taken from y = 63.
            int statusBarHeights = rect.top;
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            int height = activity.getWindowManager().getDefaultDisplay().getHeight();
            //去掉状态栏
            try {
                //创建位图可能失败
                bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeights, width, height - statusBarHeights);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Turns the cache off again and frees it, so the decor view does not keep a
            // full-screen bitmap after each capture.
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
        }
        return bitmap;
    }

    /**
     * 设置view的Margin位置
     *
     * @param v           view
     * @param left        left
     * @param right       right
     * @param top         top
     * @param bottom      bottom
     */
    public static void setViewMargin(View v, int left, int right, int top, int bottom) {
        // Arguments come as left, right, top, bottom but are applied in setMargins order, left,
        // top, right, bottom. A null view is ignored.
        if (v == null) {
            return;
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
        } else {
            // Plain LayoutParams have no margins, so they are wrapped in MarginLayoutParams,
            // keeping the width and height before the margins are set.
            marginLayoutParams = new ViewGroup.MarginLayoutParams(lp);
        }
        marginLayoutParams.setMargins(left, top, right, bottom);
        v.setLayoutParams(marginLayoutParams);
    }

    /**
     * id is the user's own IM account and myRoomId is the server room id. type 1 opens the chat
     * after fetching the room. Any other type goes on to joinMucChat. The loading overlay is
     * turned on here and turned off on every path that ends the request.
     */
    private void loadMucChat(int type, String id, String myRoomId,
                             WVJBWebView.WVJBResponseCallback callback) {
        api.showLoading(true);
        Map<String, String> params = new HashMap<>();
        // A NullPointerException here means setCoreManager was not called.
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", myRoomId);
        // Only the room itself is needed, so the page size is kept at 1.
        params.put("pageSize", "1");
        HttpUtils.get().url(coreManager.getConfig().ROOM_GET)
                .params(params)
                .build()
                .execute(new BaseCallback<MucRoom>(MucRoom.class) {

                    @Override
                    public void onResponse(ObjectResult<MucRoom> result) {

                        if (result.getResultCode() == 1) {
                            MucRoom data = result.getData();
                            // A local group record is keyed by owner account and room jid, so each
                            // logged-in user keeps a separate entry.
                            Friend friend = FriendDao.getInstance().getFriend(id,
                                    result.getData().getJid());
                            if (friend == null) {
                                // 本地没有该群，新建一条群记录
                                friend = new Friend();
                                friend.setUserId(result.getData().getJid());
                                friend.setRoomId(myRoomId);
                                friend.setNickName(data.getName());
                                friend.setRemarkName(data.getName());
                                friend.setOwnerId(id);
                                friend.setRoomFlag(1);
                                friend.setContent("");
                            } else {
                                friend.setUserId(result.getData().getJid());
                                friend.setRoomId(myRoomId);
                            }
                            FriendDao.getInstance().createOrUpdateFriend(friend);

                            // For the join path the overlay stays on. joinMucChat hides it when
                            // its own request finishes.
                            if (type == 1) {
                                api.showLoading(false);
                                // 直接进入群聊天界面
                                Intent intent = new Intent(context,
                                        MucChatActivity.class);
                                intent.putExtra("userId", friend.getUserId());
                                intent.putExtra("nickName", friend.getNickName());
                                context.startActivity(intent);
                                callback.callback(resultModel(result.getResultMsg(), 0, null));
                            } else {
                                // 加入群
                                joinMucChat(myRoomId, friend, callback);
                            }
                        } else {
                            api.showLoading(false);
                            callback.callback(resultModel(result.getResultMsg(), 4, null));
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        api.showLoading(false);
                        callback.callback(resultModel(e.getMessage(), 4, null));

                    }
                });
    }

    /**
     * Asks the server to add the user to the room, sending type "2" with the access token and room
     * id. The group chat opens only if the server reports result code 1. The Friend was already
     * saved by loadMucChat, whatever the outcome here.
     */
    private void joinMucChat(String roomId, final Friend friend, WVJBWebView.WVJBResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        params.put("type", "2");
        HttpUtils.get().url(coreManager.getConfig().ROOM_JOIN)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        api.showLoading(false);
                        if (result.getResultCode() == 1) {
                            Intent intent = new Intent(context, MucChatActivity.class);
                            intent.putExtra("userId", friend.getUserId());
                            intent.putExtra("nickName", friend.getNickName());
                            context.startActivity(intent);
                            callback.callback(resultModel(result.getResultMsg(), 0, null));
                        } else {
                            callback.callback(resultModel(result.getResultMsg(), 4, null));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        api.showLoading(false);
                        callback.callback(resultModel(e.getMessage(), 4, null));
                    }
                });
    }

    /**
     * Creates the group on the XMPP side first to get its jid, then registers it on the server
     * with that jid. The server step runs only if a jid was returned, so a failed local creation
     * never reaches the server.
     */
    private void createRoom(String name, String desc, WVJBWebView.WVJBResponseCallback callback) {

        String myUserId = UserSPUtil.getString(context, "imAccount");

        if (TextUtils.isEmpty(myUserId)) {
            callback.callback(resultModel("缺少参数：登录用户缺少IM账号", 4, null));
            return;
        }

        // An empty result means the room could not be created. The page is told so before the
        // loading overlay is shown.
        String myRoomJid = coreManager.createMucRoom(name);

        if (TextUtils.isEmpty(myRoomJid)) {
            callback.callback(resultModel(context.getString(R.string.create_group_fail), 4, null));
            return;
        }

        api.showLoading(true);

        // 在服务器上创建该群聊
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("jid", myRoomJid);
        params.put("name", name);
        params.put("desc", desc);
        params.put("showRead", "1"); // 显示消息已读
        // Stored before the request, so this preference is set even if the server later rejects
        // the room.
        PreferenceUtils.putBoolean(context, "is_show_read" + myRoomJid, true);
        params.put("isLook", "0");// 群聊天记录 0 可见，1 不可见

        HttpUtils.get().url(coreManager.getConfig().ROOM_ADD)
                .params(params)
                .build()
                .execute(new BaseCallback<MucRoom>(MucRoom.class) {

                    @Override
                    public void onResponse(ObjectResult<MucRoom> result) {

                        api.showLoading(false);
                        if (result.getResultCode() == 1) {
                            // 创建成功，插入一个会话
                            MucRoom data = result.getData();
                            // Saved with status 2 and room flag 1, marking a group the user
                            // created, unlike joined groups, which loadMucChat saves without a
                            // status.
                            Friend friend = new Friend();
                            friend.setUserId(data.getJid());
                            friend.setNickName(data.getName());
                            friend.setRemarkName(data.getName());
                            friend.setOwnerId(myUserId);
                            friend.setRoomFlag(1);
                            friend.setContent("");
                            friend.setStatus(2);
                            FriendDao.getInstance().createOrUpdateFriend(friend);

                            // Joins the new room over XMPP so messages for it are received
                            // straight away.
                            coreManager.joinMucGroup(data.getJid());

                            JsonObject jsonObject = new JsonObject();
                            // tribeId is the server id, not the jid. The page can pass it back as
                            // tribeId to openTribe or joinToTribe, which send it as roomId.
                            jsonObject.addProperty("tribeId", result.getData().getId());
                            callback.callback(resultModel("创建群聊成功", 0, jsonObject));
                            // Tells other screens that the group list changed. This runs after the
                            // page has already been answered.
                            MucGroupUpdateUtil.broadcastUpdateUi(context);
                        } else {
                            callback.callback(resultModel(result.getResultMsg(), 4, null));
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        api.showLoading(false);
                        callback.callback(resultModel(e.getMessage(), 4, null));
                    }
                });
    }
}
