/*
 * Registers the device with its maker's push service, chosen by the upper-cased brand string, and
 * reports the result to the app's backend. Both the vendor token and the id issued by the backend
 * are kept in the "push_user" SharedPreferences file. Callers call initPush first, because it sets
 * the context that every other method reads. registerPush then starts vendor registration, and
 * each vendor callback here passes its token to setUniqueValue, which stores it under
 * "resgisterId" and notifies the listener. resgister posts that token to a URL and stores the
 * returned id under "pushId"; unRegister sends that id back and deletes it on success.
 */
package com.edu.pushlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.meizu.cloud.pushsdk.PushManager;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送类
 */

public class PushInterface {

    private static final String FILE_NAME = "push_user";
    private static final String PUSH_ID = "pushId";
    private static final String RESGISTER_ID = "resgisterId";
    public static final String SYSTEM_OPPO = "OPPO";//O
    public static final String SYSTEM_HUAWEI = "HUAWEI";//H
    public static final String SYSTEM_HUAWEI_HONOR = "HONOR";//H
    private static final String SYSTEM_MEIZU = "MEIZU";//M
    private static final String SYSTEM_XIAOMI = "XIAOMI";//X
    private static final String SYSTEM_VIVO = "VIVO";//V
    private static final String SYSTEM_SAMSUNG = "SAMSUNG";//S
    private static final String SYSTEM_REDMI = "REDMI";//红米

    private static PushInterface pushInterface;
    /**
     * Computed once when the class loads; for example a brand of "Xiaomi " becomes "XIAOMI", which
     * the switches below compare against the SYSTEM_ constants. A brand matching none of them gets
     * no vendor setup and deviceType 99.
     */
    private static final String OSName = Build.BRAND.trim().toUpperCase();//获取厂商名字
    private static final String TAG = "PushInterface";

    /**
     * Lazily creates the single shared instance; the second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static PushInterface getInstance() {
        if (pushInterface == null) {
            synchronized (PushInterface.class) {
                if (pushInterface == null) {
                    pushInterface = new PushInterface();
                }
            }
        }
        return pushInterface;
    }

    /**
     * Set by initPush and null until then; getValue, the vendor calls and remove all dereference
     * it, while putString and getString fall back to doing nothing or returning "".
     */
    private Context context;

    public Context getContext() {
        return context;
    }

    static {
        Log.e(TAG, "厂商名字: OSName :" + OSName);
    }

    /**
     * Passing false does nothing; true installs the Xiaomi logger only on Xiaomi or Redmi devices,
     * and that uses context, so call this after initPush.
     */
    public void setDebug(boolean isDEBUG) {
        if (isDEBUG) setXiaoMiLog();
    }

    /**
     * 初始化方法
     */
    public void initPush(Context context) {

        // Kept as the application context so the long-lived singleton holds no shorter-lived
        // context; the vendor init calls below receive the argument as passed.
        this.context = context.getApplicationContext();

        if (TextUtils.isEmpty(OSName)) return;

        // Only vivo and OPPO have an SDK init step here; the other vendors are handled entirely in
        // registerPush.
        switch (OSName) {
            case SYSTEM_VIVO:
                PushClient.getInstance(context).initialize();
                break;
            case SYSTEM_OPPO:
                HeytapPushManager.init(context, true);
                break;
        }
    }

    /**
     * 注册推送
     */
    public void registerPush() {
        if (TextUtils.isEmpty(OSName)) return;

        switch (OSName) {
            case SYSTEM_OPPO:
                // App key and secret come from manifest meta-data through getValue; the
                // registration result arrives later in iCallBackResultService.onRegister.
                HeytapPushManager.register(context, getValue("OPPO_KEY"), getValue("OPPO_SECRET"), iCallBackResultService);

                break;
            case SYSTEM_VIVO:
                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(final int state) {
                        // State 0 is treated as success, and only then is the vivo regId read and
                        // passed to setUniqueValue.
                        if (state == 0) {
                            setUniqueValue(PushClient.getInstance(context).getRegId());
                            PushClient.getInstance(context).getAlias();
                            Log.e(TAG, "onStateChanged: 开启VIVO推送成功");
                        } else {
                            Log.e(TAG, "onStateChanged: 开启VIVO推送失败");
                        }
                    }
                });
                break;
            case SYSTEM_HUAWEI_HONOR:
            case SYSTEM_HUAWEI:
                // getToken is a blocking call, so it runs on a new thread; setUniqueValue, and
                // with it the listener, is therefore called on that thread. An empty token is not
                // stored.
                new Thread() {
                    public void run() {
                        try {
                            String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                            String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                            if (!TextUtils.isEmpty(token)) {
                                setUniqueValue(token);
                            }
                            Log.i(TAG, "getToken success.");
                        } catch (ApiException e) {
                            Log.e(TAG, "getToken failed." + e);
                        }
                    }
                }.start();
                break;
            case SYSTEM_XIAOMI:
            case SYSTEM_REDMI:
                // These calls only start registration; nothing in this method stores a token for
                // Xiaomi, Redmi or Meizu.
                MiPushClient.registerPush(context, getValue("XIAOMI_ID"), getValue("XIAOMI_KEY"));
                break;

            case SYSTEM_MEIZU:
                PushManager.register(context, getValue("MEIZU_ID"), getValue("MEIZU_KEY"));
                break;
        }

    }

    /**
     * oppo回调
     */
    private ICallBackResultService iCallBackResultService = new ICallBackResultService() {
        @Override
        public void onRegister(int i, String s) {
            // Code 0 is treated as success; any other code leaves the stored token unchanged.
            if (i == 0) {
                setUniqueValue(s);
            }
        }

        @Override
        public void onUnRegister(int i) {
        }

        @Override
        public void onSetPushTime(int i, final String s) {
        }

        @Override
        public void onGetPushStatus(final int i, int i1) {
        }

        @Override
        public void onGetNotificationStatus(final int i, final int i1) {
        }
    };

    /**
     * Returns the id the backend returned from resgister, stored under "pushId", not the vendor
     * token kept under "resgisterId"; "" when none is stored.
     */
    public String getRegisterId() {
        return getString(context, PUSH_ID);
    }


    /**
     * 变更的监听
     */
    public interface UserTagListener {
        void uniqueValue(String pTag);
    }

    private UserTagListener listener;

    public UserTagListener getListener() {
        return listener;
    }

    /**
     * Persists the token before notifying, so a listener can read it back with getString; the
     * listener runs on whichever thread delivered the token.
     */
    public void setUniqueValue(String pTag) {
        putString(context, RESGISTER_ID, pTag);

        if (listener != null) {
            listener.uniqueValue(pTag);
        }
    }

    public void removeLisenter() {
        this.listener = null;
    }

    public void setListener(UserTagListener listener) {
        this.listener = listener;
    }

    /**
     * 开启日志
     */
    private void setXiaoMiLog() {

        // Other brands return early, because only Xiaomi and Redmi go through MiPushClient in
        // registerPush.
        if (!SYSTEM_XIAOMI.equals(OSName) && !SYSTEM_REDMI.equals(OSName)) return;

        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
        Logger.setLogger(context, newLogger);
    }

    /**
     * 注册推送信息
     *
     * @param url
     * @param userId
     * @param groupId
     */
    public void resgister(String url, String userId, String groupId, String mobile, String userKey, final EDUWXBean eduwxBean) {

        // reginId is the id from an earlier successful resgister (empty on the first run), and
        // token is the vendor token saved by setUniqueValue, so the backend can match the two.
        JSONObject mPushRegisterBean = new JSONObject();
        try {
            mPushRegisterBean.put("zhId", getValue("ZHID"));
            mPushRegisterBean.put("reginId", getString(context, PUSH_ID));
            mPushRegisterBean.put("userId", userId);
            mPushRegisterBean.put("token", getString(context, RESGISTER_ID));
            mPushRegisterBean.put("userKey", userKey);

            // deviceType codes: vivo 5, OPPO 4, Huawei and Honor 6, Xiaomi and Redmi 2, Meizu 3,
            // anything else 99; for example brand "Redmi" upper-cases to REDMI and sends 2.
            if (TextUtils.isEmpty(OSName)) {
                mPushRegisterBean.put("deviceType", 99);
            } else {
                switch (OSName) {

                    case SYSTEM_VIVO:
                        mPushRegisterBean.put("deviceType", 5);
                        break;
                    case SYSTEM_OPPO:
                        mPushRegisterBean.put("deviceType", 4);
                        break;
                    case SYSTEM_HUAWEI:
                    case SYSTEM_HUAWEI_HONOR:
                        mPushRegisterBean.put("deviceType", 6);
                        break;
                    case SYSTEM_XIAOMI:
                    case SYSTEM_REDMI:
                        mPushRegisterBean.put("deviceType", 2);
                        break;
                    case SYSTEM_MEIZU:
                        mPushRegisterBean.put("deviceType", 3);
                        break;

                    default:
                        mPushRegisterBean.put("deviceType", 99);
                        break;
                }
            }

            // A null eduwxBean sends isBindWX 0 with empty WX fields; otherwise it sends isBindWX
            // 1 with the bean's three values.
            if (eduwxBean == null) {
                mPushRegisterBean.put("isBindWX", 0);
                mPushRegisterBean.put("wxAppId", "");
                mPushRegisterBean.put("wxSecret", "");
                mPushRegisterBean.put("wxOpenId", "");
            } else {
                mPushRegisterBean.put("isBindWX", 1);
                mPushRegisterBean.put("wxAppId", eduwxBean.getWX_IP());
                mPushRegisterBean.put("wxSecret", eduwxBean.getWX_SECRET());
                mPushRegisterBean.put("wxOpenId", eduwxBean.getWX_OPEN_ID());
            }

            mPushRegisterBean.put("groupId", groupId);
            mPushRegisterBean.put("mobile", mobile);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonRequestWithAuth request = new JsonRequestWithAuth(getValue("EDU_APP_KEY"),url, mPushRegisterBean, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Status 1000 counts as success, and the returned result becomes the stored
                    // "pushId" read by getRegisterId and unRegister; a malformed response is only
                    // logged.
                    if (response.getInt("status") == 1000) {
                        Log.e(TAG, "onResponse: 注册推送成功");
                        putString(context, PUSH_ID, response.getString("result"));
                    } else {
                        Log.e(TAG, "onResponse: 注册推送失败：" + response.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: 注册推送失败 " + error.getMessage());
            }
        }) {
        };

        // A new request queue is created on each call.
        Volley.newRequestQueue(context).add(request);

    }

    /**
     * 注销推送信息
     *
     * @param url
     */
    public void unRegister(String url) {

        JSONObject mPushRegisterBean = new JSONObject();

        try {
            String registId = getString(context, PUSH_ID);
            // Without a stored backend id there is nothing to deregister, so no request is made.
            if (TextUtils.isEmpty(registId)) {
                Log.e(TAG, "本地没有id 不需要注销 ");
                return;
            }

            mPushRegisterBean.put("id", registId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonRequestWithAuth request = new JsonRequestWithAuth(getValue("EDU_APP_KEY"),url, mPushRegisterBean, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getInt("status") == 1000) {
                        Log.e(TAG, "onResponse: 注销推送成功");
                        // Deleting the id makes a later unRegister a no-op and a later resgister
                        // send an empty reginId.
                        remove(context, PUSH_ID);
                    } else {
                        Log.e(TAG, "onResponse: 注销推送失败！" + response.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse:注销推送失败 " + error.getMessage());
            }
        }){
        };

        Volley.newRequestQueue(context).add(request);
    }

    /**
     * 获取值
     *
     * @param key
     * @return
     */
    private String getValue(String key) {

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // Reads the value from manifest meta-data and strips the marker "EDU.PUSH.APP"
            // wherever it appears, so "EDU.PUSH.APP123" yields "123"; a missing or empty value, or
            // a missing package, gives "".
            String value = applicationInfo.metaData.getString(key);

            if (TextUtils.isEmpty(value)) return "";

            return value.replace("EDU.PUSH.APP", "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    private static void putString(Context context, String key, String value) {
        // A null context, which is the case before initPush, silently drops the write.
        if (context == null) return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, but the new value is visible to getString at once.
        editor.apply();
    }

    public static String getString(Context context, String key) {
        if (context == null) return "";

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void remove(Context context, String key) {
        // Requires a non-null context; there is no null guard here.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(key);
        edit.apply();
    }
}
