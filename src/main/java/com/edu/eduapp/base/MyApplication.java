/*
 * Serves as the app's process-wide Application object. onCreate runs a fixed startup sequence:
 * process-exit checks, SDK and storage setup, directory paths, a bitmap cache,
 * foreground/background tracking and a theme flag. It then publishes itself through the static
 * getInstance and getContext. Screens elsewhere call its instance methods to log out, restart,
 * launch intents and fetch server configuration, which is stored into preferences or MMKV. A
 * shared activity counter drives foreground and background events over EventBus. Push data given
 * to startApp stays in two fields until clearPushInfo or a logout path empties them.
 */
package com.edu.eduapp.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import androidx.multidex.MultiDex;

import com.edu.cas.CasSDK;
import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.DebugUtil;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.function.AccountErrorActivity;
import com.edu.eduapp.function.RestartAppActivity;
import com.edu.eduapp.function.home.alumni.QDQQFaceManager;
import com.edu.eduapp.function.home.vfx.AlumniIconUtil;
import com.edu.eduapp.function.login.LoginActivity;
import com.edu.eduapp.function.login.LoginOutActivity;
import com.edu.eduapp.function.login.SplashActivity;
import com.edu.eduapp.function.other.BadgeUtils;
import com.edu.eduapp.http.ApiDns;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.HttpService;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.AlumniConfig;
import com.edu.eduapp.http.bean.ErrorDetail;
import com.edu.eduapp.http.bean.NewServiceConfig;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.ServiceConfig;
import com.edu.eduapp.http.bean.UserId;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.service.ConfigService;
import com.edu.eduapp.third.mmkv.ConfigMMKV;
import com.edu.eduapp.third.share.WeiboShare;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.Reporter;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.bean.ConfigBean;
import com.edu.eduapp.xmpp.db.SQLiteHelper;
import com.edu.eduapp.xmpp.eventbus.MessageEventBG;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.sp.UserSp;
import com.edu.eduapp.xmpp.util.AsyncUtils;
import com.edu.eduapp.xmpp.util.PreferenceUtils;
import com.edu.eduapp.xmpp.xmpp.helper.LoginHelper;
import com.edu.eduapp.xmpp.xmpp.helper.PrivacySettingHelper;
import com.edu.pushlib.PushInterface;
import com.iflytek.cloud.Setting;
import com.qmuiteam.qmui.qqface.QMUIQQFaceCompiler;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyApplication extends Application {
    public static final String TAG = "com.edu.yschuanyin";
    /**
     * Set to this at the start of onCreate and then replaced with getApplicationContext(); it is
     * null until onCreate runs.
     */
    private static Context context;
    /**
     * Filled by initAppDirSecond; all of these stay null if the root external files directory is
     * unavailable.
     */
    public String mFilesDir01, mPicturesDir01, mVoicesDir01, mVideosDir01, mAppDir01;
    /**
     * Filled by initAppDir, where each directory is null-checked separately, so one missing
     * directory leaves only its own field null.
     */
    public String mAppDir, mFilesDir, mPicturesDir, mVoicesDir, mVideosDir;
    /**
     * Written only by getIMConfig, from a server response whose result code is 1.
     */
    public static boolean IS_OPEN_CLUSTER; // 是否开启集群
    public static boolean IS_SEND_MSG_EVERYONE;
    public static final String MULTI_RESOURCE = "android";
    /**
     * Set to true by initMulti during onCreate, whatever the privacy settings fetch returns.
     */
    public static boolean IS_SUPPORT_MULTI_LOGIN;
    public static boolean IS_OPEN_RECEIPT = true;
    public static String[] machine = {"ios", "pc", "mac", "web"};
    public static String IsRingId = "Empty";
    public static String mRoomKeyLastCreate = "compatible";

    /**
     * Assigned in onCreate, so getInstance returns null before that point.
     */
    private static MyApplication INSTANCE = null;
    /**
     * Set by logoutTips; while true, onActivityStarted skips the foreground event and the badge
     * reset. Nothing in this class sets it back to false.
     */
    public static boolean isLogout = false;
    /**
     * While true, the last activity stopping does not count as going to the background, so no
     * background event or badge update happens.
     */
    public static boolean isSelectFile = false;
    /**
     * Sized and measured in kilobytes, not entries; see initLruCache.
     */
    private LruCache<String, Bitmap> mMemoryCache;
    public int mUserStatus;
    public boolean mUserStatusChecked = false;
    /**
     * Incremented on each activity start and decremented on each stop, so 0 means no activity is
     * currently started.
     */
    public int mActivityCount = 0;
    /**
     * Set by restartApp and exposed through getRestartStatus; nothing in this class clears it.
     */
    private boolean isRestart = false;
    private boolean appIsActive = false;


    /**
     * Empty until startApp stores a push payload; clearPushInfo resets both fields to empty.
     */
    private String pushType = "";
    private String pushJson = "";

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Runs before any other setup: on a debuggable build the process exits here, so the rest
        // of onCreate never runs; otherwise it also starts the monitoring thread.
        exitMy();
        Setting.setShowLog(false);
        CasSDK.init(this);
        CasSDK.setDebug(false);
        CasSDK.setNetDebug(false);
        // MMKV must be initialised before any MMKV instance is opened.
        MMKV.initialize(this);
        AutoSizeConfig.getInstance().setCustomFragment(true); //使用 setCustomFragment(true)
        //切换全局语言
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Applied only below Android N; a stored value of 0 keeps the system language.
            int languageType = ConfigUtil.getInt(context, "languageType");
            if (languageType != 0) {
                LanguageUtil.changeAppLanguage(this, languageType);
            }
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Copies the bundled database file before any later startup code can open the database.
        SQLiteHelper.copyDatabaseFile(this);// copy数据库文件
        // Both methods read the same external files directories; they fill the two sets of path
        // fields.
        initAppDir();
        initAppDirSecond();
        ToastUtil.init(this);
        // Replaces the earlier assignment, so getContext returns the application context from here
        // on.
        context = getApplicationContext();
        INSTANCE = this;
        MultiDex.install(this);
        initMulti();
        initLruCache();
        setAppBackground();
        // Stops the finalizer watchdog thread through reflection; see disableWatchdog.
        disableWatchdog();//禁用FinalizerWatchdogDaemon守护线程
        startStrictMode();
        // Masks uiMode down to its night bits; NIGHT_YES stores true under phoneThemeMode and
        // anything else stores false, so the flag is rewritten on every start.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) { // 夜间模式
            ConfigMMKV.INSTANCE.put("phoneThemeMode", true);
        } else {
            ConfigMMKV.INSTANCE.put("phoneThemeMode", false);
        }

        // 设置Qmui自定义表情管理器
        QMUIQQFaceCompiler.setDefaultQQFaceManager(QDQQFaceManager.getInstance());
        // Runs last, so any debug URL override replaces the CombAppConfig values only after the
        // rest of startup has finished.
        setDebugUrl();//测试使用，修改URL
    }

    /**
     * Each URL is overridden only when its DebugUtil string is non-empty; an empty string keeps
     * the current CombAppConfig value.
     */
    public void setDebugUrl() {
        if (!DebugUtil.getString(this, "COMB_URL").isEmpty())
            CombAppConfig.COMB = DebugUtil.getString(this, "COMB_URL");
        if (!DebugUtil.getString(this, "COMB_IM_URL").isEmpty())
            CombAppConfig.COMB_IM = DebugUtil.getString(this, "COMB_IM_URL");
    }

    /**
     * Not called from onCreate, so push, reporting, sharing and the web kernel start only when
     * some caller invokes this; each call repeats every initialisation.
     */
    public void needPermission() {
        PushInterface.getInstance().initPush(this);
        TalkingTools.INSTANCE.init(context);
        Reporter.init(this);
        WeiboShare.initSdk(this);
        // TbsX5 初始化
        initTbsX5();
    }

    private void initTbsX5() {
        // These settings are passed to QbSdk before initX5Environment, so they are in place when
        // the kernel loads.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // The callbacks only log the outcome; a failed kernel load is not acted on here.
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("x5app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                // 初始化完成的回调
                Log.d("x5app", " onCoreInitFinished 初始化完成");
            }
        };
        //x5內核初始化接口
        QbSdk.setDownloadWithoutWifi(true);// 默认支持非wifi环境下初始化与加载x5内核
        // Uses the application context, so the kernel setup is not tied to any activity.
        QbSdk.initX5Environment(getApplicationContext(), callback);
    }

    /**
     * 初始化多端登录
     */
    public void initMulti() {
        // 获取隐私设置
        PrivacySettingHelper.getPrivacySettings(this);
        // Set after the privacy-settings request is started, without waiting for or depending on
        // its result.
        IS_SUPPORT_MULTI_LOGIN = true;
    }

    private void initAppDirSecond() {
        File app = getExternalFilesDir(null);
        // Unlike initAppDir, a null root returns at once and leaves every *01 field unset.
        if (app == null) {
            return;
        }
        if (!app.exists()) {
            app.mkdirs();
        }
        mAppDir01 = app.getAbsolutePath();

        File pic = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!pic.exists()) {
            pic.mkdirs();
        }
        mPicturesDir01 = pic.getAbsolutePath();

        File dio = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (!dio.exists()) {
            dio.mkdirs();
        }
        mVoicesDir01 = dio.getAbsolutePath();

        File video = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (!video.exists()) {
            video.mkdirs();
        }
        mVideosDir01 = video.getAbsolutePath();

        File files = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!files.exists()) {
            files.mkdirs();
        }
        mFilesDir01 = files.getAbsolutePath();
    }


    private void initAppDir() {
        File app = getExternalFilesDir(null);
        // Creates each directory when it is missing and records its absolute path; a null from
        // getExternalFilesDir skips only that one entry.
        if (app != null && !app.exists()) {
            app.mkdirs();
        }
        if (app != null) {
            mAppDir = app.getAbsolutePath();
        }

        File pic = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pic != null && !pic.exists()) {
            pic.mkdirs();
        }
        if (pic != null) {
            mPicturesDir = pic.getAbsolutePath();
        }

        File dio = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dio != null && !dio.exists()) {
            dio.mkdirs();
        }
        if (dio != null) {
            mVoicesDir = dio.getAbsolutePath();
        }

        File video = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (video != null && !video.exists()) {
            video.mkdirs();
        }
        if (video != null) {
            mVideosDir = video.getAbsolutePath();
        }

        File files = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (files != null && !files.exists()) {
            files.mkdirs();
        }
        if (files != null) {
            mFilesDir = files.getAbsolutePath();
        }
    }

    /**
     * 保存群聊设置
     */
    public void saveGroupPartStatus(String mLoginUserId, int isRead, int isSend, int conferencePermission, int fileSendPermission, long isShutUp) {
        // Keys end with the user id, so each account keeps its own group settings; a value of 1
        // stores true and any other value stores false.
        PreferenceUtils.putBoolean(this, "is_show_read" + mLoginUserId, isRead == 1);  // 群消息已读标签
        PreferenceUtils.putBoolean(this, "is_send_card" + mLoginUserId, isSend == 1);   // 员工发送名片
        PreferenceUtils.putBoolean(this, "is_allow_normal_conference" + mLoginUserId, conferencePermission == 1);   // 员工发起会议
        PreferenceUtils.putBoolean(this, "is_allow_normal_send_course" + mLoginUserId, fileSendPermission == 1);   // 员工发布群课件
        // Any positive shut-up value stores true; 0 or a negative value stores false.
        PreferenceUtils.putBoolean(this, "group_all_shut_up" + mLoginUserId, isShutUp > 0);   // 所有成员禁言
    }

    public void initLruCache() {
        // maxMemory is in bytes and is divided to kilobytes; for example, a 256 MB heap gives
        // 262144 KB, and one eighth of that gives a cache of 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // 取可用内存的1/8作为缓存
        final int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Reports each entry in kilobytes so it matches the cache size unit; for example,
                // a 1024x1024 ARGB_8888 bitmap is 4194304 bytes, which counts as 4096.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    private void setAppBackground() {
        // Counts started activities to detect when the whole app moves between foreground and
        // background.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Reaching 0 here means the last started activity has just stopped.
                mActivityCount--;
                // Unless a file picker is open, posts a background event, runs appBackstage(true)
                // and sets the badge to BadgeUtils.messageNumber.
                if (mActivityCount == 0 && !isSelectFile) {
                    EventBus.getDefault().post(new MessageEventBG(false));
                    // 进入后台
                    appBackstage(true);
                    BadgeUtils.XIAOMI(BadgeUtils.messageNumber, MyApplication.getContext());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Checked before the increment, so only the start that moves the count up from 0
                // clears the badge and posts the foreground event.
                if (mActivityCount == 0 && !isLogout) {
                    BadgeUtils.XIAOMI(0, MyApplication.getContext());
                    // 进入前台
                    EventBus.getDefault().post(new MessageEventBG(true));
                }
                mActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
        });
    }

    /**
     * 禁用FinalizerWatchdogDaemon守护线程
     */
    private void disableWatchdog() {
        try {
            // Looks up the internal FinalizerWatchdogDaemon class, finds stop on its superclass
            // and invokes it on the static INSTANCE. Any failure, such as a missing class on
            // another runtime, is caught and printed, and startup continues.
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Method addMethod = clazz.getSuperclass().getDeclaredMethod("stop");
            addMethod.setAccessible(true);
            // 获取静态属性INSTANCE
            Field fieldINSTANCE = clazz.getDeclaredField("INSTANCE");
            fieldINSTANCE.setAccessible(true);
            // 调用Daemons.FinalizerWatchdogDaemon.stop，并传入实例对象
            addMethod.invoke(fieldINSTANCE.get(null));
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 切换前后台
     */
    public void appBackstage(boolean isBackstage) {
        // Hands the CoreManager call to AsyncUtils so it runs off the calling thread.
        AsyncUtils.doAsync(this, context -> CoreManager.appBackstage(getApplicationContext(), isBackstage));
    }

    public static MyApplication getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return context;
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Inserts only when the key is absent, so an existing bitmap is never replaced; the lookup
        // also marks that key as recently used.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /**
     * 退出程序并跳转
     */
    public void logout() {
        try {
            //退出到登录页面
            String user_id = UserSPUtil.getString(context, "userId");
            String user_id_login = UserSPUtil.getString(context, "user_id_login");//首次进入记录的id
            // A missing userId with a recorded user_id_login goes through userLoginOut, which
            // keeps the other stored user data. Every other case clears everything and opens
            // LoginActivity in a fresh task.
            if (TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(user_id_login)) {
                userLoginOut();
            } else {
                clearUser();
                Intent intent = new Intent();
                intent.setClass(MyApplication.getInstance(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception is only logged, so a failure here leaves the user on the current
            // screen.
            Log.d("com.edu.yschuanyin", "exitAllActivityAndGoLogin: " + e.toString());
        }
    }

    /**
     * 清除本地数据、退出成功
     */
    public void clearAllAndLogout() {
        try {
            // The finally block opens LoginActivity even when clearing user data throws.
            clearUser();
        } catch (Exception e) {
            Log.d("com.edu.yschuanyin", "exitAllActivityAndGoLogin: " + e.toString());
        } finally {
            Intent intent = new Intent();
            intent.setClass(MyApplication.getInstance(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * 直接退出登录
     */
    public void clearUser() {
        // Unlike userLoginOut and clearUserData, this also removes the stored icon and broadcasts
        // the logout.
        removeAllCookie();
        UserSPUtil.clear(this);
        ConfigUtil.remove(this, "icon");
        UserSp.getInstance(getContext()).clearUserInfo();
        LoginHelper.broadcastLogout(getContext());  //发送 接收离线消息 的广播   关闭 服务的一些资源 关闭通知栏   清除badge
        clearPushInfo();
    }

    /**
     * 退出到登录选择页面
     */
    public void userLoginOut() {
        // Delegates with message type 0 and empty content.
        userLoginOut(0, "");
    }

    /**
     * 退出到登录页面
     *
     * @param msgType
     */
    public void userLoginOut(int msgType) {
        // Delegates with empty content.
        userLoginOut(msgType, "");
    }

    /**
     * 退出到登录页面
     */
    public void userLoginOut(int msgType, String msgContent) {
        // Removes only userId and sets is_login_out, leaving the other UserSPUtil entries in
        // place, unlike clearUser, which clears them all. The message type and content are passed
        // on to LoginOutActivity.
        UserSPUtil.putBoolean(context, "is_login_out", true);
        UserSPUtil.remove(context, "userId");
        removeAllCookie();
        UserSp.getInstance(getContext()).clearUserInfo();
        clearPushInfo();
        Intent intent = new Intent();
        intent.setClass(MyApplication.getInstance(), LoginOutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("msg_type", msgType);
        intent.putExtra("msg_content", msgContent);
        startActivity(intent);
    }

    /**
     * 清除本地数据、退出成功、cookie之类的
     */
    public void clearUserData() {
        // Same as clearUser except that it keeps the stored icon and sends no logout broadcast.
        removeAllCookie();
        UserSPUtil.clear(this);
        UserSp.getInstance(getContext()).clearUserInfo();
        clearPushInfo();
    }

    public void removeAllCookie() {
        // The sync manager is created before the removals and synced afterwards so the cleared
        // cookies are flushed; ssl_clear is then set in MMKV.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
        ConfigMMKV.INSTANCE.put("ssl_clear", true);
    }

    public void logoutTips(String content) {
        // Only shows AccountErrorActivity and sets isLogout; no stored data is cleared here.
        isLogout = true;
        Intent intent = new Intent(this, AccountErrorActivity.class);
        intent.putExtra("content", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void restartApp(String content) {
        // Clears user data before showing RestartAppActivity; getRestartStatus reports true from
        // then on in this process.
        isRestart = true;
        clearUserData();
        Intent intent = new Intent(this, RestartAppActivity.class);
        intent.putExtra("content", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public boolean getRestartStatus() {
        return isRestart;
    }

    public void restartApplication() {
        // Starts the launcher activity again and then kills the current process, so the app comes
        // back in a new process.
        final Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    /**
     * Only setAppIsActive changes this value; nothing in this class reads it.
     */
    public boolean getAppIsActive() {
        return appIsActive;
    }

    public void setAppIsActive(boolean isActive) {
        appIsActive = isActive;
    }

    public void startIntent(Intent intent) {
        // setFlags replaces any flags the caller set with NEW_TASK alone, which is needed to start
        // an activity from an Application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void startApp(String pushType, String pushJson) {
        // The payload stays in these fields for SplashActivity to read through the getters until
        // clearPushInfo runs.
        this.pushType = pushType;
        this.pushJson = pushJson;
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public String getPushType() {
        return pushType;
    }

    public String getPushJson() {
        return pushJson;
    }

    /**
     * Also called by every logout path, so a pending push payload does not outlive the session.
     */
    public void clearPushInfo() {
        //消费之后,清除信息
        pushType = "";
        pushJson = "";
    }

    private void exitMy() {
        // A debuggable build exits at once. Otherwise a thread checks every 100 ms for a connected
        // debugger or a nonzero TracerPid and exits when it finds either, and one more TracerPid
        // check runs on the calling thread.
        if (isDebuggable()) {
            System.exit(0);
        }

        new Thread(() -> {
            while (true) {//线程一直运行检测
                try {
                    Thread.sleep(100);
                    if (Debug.isDebuggerConnected()) {
                        System.exit(0);
                    }
                    if (isUnderTraced()) {
                        System.exit(0);
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop keeps running.
                    e.printStackTrace();
                }
            }
        }, "SafeGuardThread").start();

        if (isUnderTraced()) {
            System.exit(0);
        }
    }

    private boolean isUnderTraced() {
        // Reads /proc/<pid>/status for this process. For example, "TracerPid:\t1234" splits into
        // two parts and trims to 1234, which is nonzero, so the result is true; "TracerPid:\t0" is
        // skipped.
        String pidFileName = String.format(Locale.US, "/proc/%d/status",
                android.os.Process.myPid());
        File pidFile = new File(pidFileName);

        try {
            BufferedReader reader = new BufferedReader(new FileReader(pidFile));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    String[] tracerPidLine = line.split(":");
                    if (tracerPidLine.length == 2 && Integer.parseInt(tracerPidLine[1].trim()) != 0) {
                        return true;
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            // Any read or parse error falls through to false.
            e.printStackTrace();
        }

        return false;
    }

    public boolean isDebuggable() {
        // Tests FLAG_DEBUGGABLE in the installed application's flags.
        return (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    public Bitmap getBitmapFromMemCache(String key) {
        // Returns null when the key is not cached.
        return mMemoryCache.get(key);
    }

    /**
     * 获取集群配置
     */
    public void getIMConfig() {
        // Builds a separate client for each call, with a 10 second connect timeout and ApiDns. The
        // base URL is read from CombAppConfig at call time.
        OkHttpClient.Builder bd = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS);
        bd.dns(new ApiDns());
        Retrofit rt = new Retrofit.Builder()
                .client(bd.build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(CombAppConfig.getCombIM()).build();
        try {
            ConfigService.Config utils = rt.create(ConfigService.Config.class);
            Call<ObjectResult<ConfigBean>> call = utils.getInfo();
            call.enqueue(new Callback<ObjectResult<ConfigBean>>() {
                @Override
                public void onResponse(Call<ObjectResult<ConfigBean>> call, Response<ObjectResult<ConfigBean>> response) {
                    try {
                        ObjectResult<ConfigBean> data = response.body();
                        // Only result code 1 is applied. A null body or field throws inside the
                        // try and is printed, leaving the earlier configuration in place.
                        if (data.getResultCode() == 1) {
                            Log.e(TAG, "获取网络配置成功，使用服务端返回的配置并更新本地配置");
                            ConfigBean cb = data.getData();
                            // An empty address keeps the previously stored cluster_area.
                            if (!TextUtils.isEmpty(cb.getAddress())) {
                                PreferenceUtils.putString(context, "cluster_area", cb.getAddress());
                            }
                            CoreManager cm = new CoreManager(context, null);
                            cm.saveConfigBean(cb);
                            MyApplication.IS_OPEN_CLUSTER = cb.getIsOpenCluster() == 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ObjectResult<ConfigBean>> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logResponseBody(String body) {
        // Writes the body through LogUtil at error level.
        LogUtil.e(this.getClass(), "body = " + body);
    }

    public void getServiceConfig() {
        String userId = UserSPUtil.getString(this, "userId");
        HttpService httpService = HttpHelper.getInstance();
        // Without a stored userId this fetches the generic service list; with one, it uses the
        // per-user ordering request instead.
        if (TextUtils.isEmpty(userId)) {
            httpService.serviceConfig(LanguageUtil.getLanguage(context))
                    .compose(RxJavaUtils.applySchedulers())
                    .subscribe(new CallBack<Result<List<ServiceConfig>>>() {
                        @Override
                        public void onSuccess(Result<List<ServiceConfig>> t) {
                            // Status 1000 marks success; any other status or a failure leaves
                            // service_config unchanged.
                            if (t.getStatus() == 1000) {
                                ConfigUtil.putListData(context, "service_config", t.getResult());
                            }
                        }

                        @Override
                        public void onFail(String msg) {

                        }
                    });
        } else {
            getMyServiceOrder(userId);
        }
        //校友版
        HttpHelper.getInstance().getAlumniConfig(LanguageUtil.getLanguage()).compose(RxJavaUtils.applySchedulers()).subscribe(new CallBack<Result<AlumniConfig>>() {
            @Override
            public void onSuccess(Result<AlumniConfig> t) {
                // The alumni configuration is requested whether or not a user is logged in, and is
                // saved only on status 1000.
                if (t.getStatus() == 1000) {
                    AlumniIconUtil.INSTANCE.savaConfig(t.getResult());
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * 获取我的应用服务排序信息
     */
    public void getMyServiceOrder(String userId) {
        HttpHelper.getInstance().newServiceConfig(LanguageUtil.getLanguage(context), new UserId(userId))
                .compose(RxJavaUtils.applySchedulers())
                .subscribe(new CallBack<Result<NewServiceConfig>>() {
                    @Override
                    public void onSuccess(Result<NewServiceConfig> t) {
                        if (t.getStatus() == 1000) {
                            // Writes the same service_config key as the anonymous request, so the
                            // per-user list replaces the generic one. The layout is stored under
                            // the user id followed by service_card_order.
                            ConfigUtil.putListData(context, "service_config", t.getResult().getServiceItem());
                            ConfigUtil.putString(context, userId + "service_card_order", t.getResult().getLayout());
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    /**
     * app的错误提示
     */
    public void getAppError() {
        HttpHelper.getInstance().errorConfig()
                .compose(RxJavaUtils.applySchedulers())
                .subscribe(new CallBack<Result<ErrorDetail>>() {
                    @Override
                    public void onSuccess(Result<ErrorDetail> t) {
                        if (t.getStatus() == 1000) {
                            // The three error texts are written to MMKV only on status 1000;
                            // otherwise the earlier values remain.
                            ConfigMMKV.INSTANCE.put("error_net", t.getResult().getUserNetworkUn());
                            ConfigMMKV.INSTANCE.put("error_service", t.getResult().getUnConnectServer());
                            ConfigMMKV.INSTANCE.put("error_inter", t.getResult().getServiceException());
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any scale other than 1 triggers the getResources override below, which resets the
        // configuration before the superclass handles the change.
        if (newConfig.fontScale != 1) {//fontScale表示系统字体变化的比例，一般是0.85，1.15，1.3等等因为是比例，所以正常尺寸就是1了
            getResources();//在有些手机上，当字体大小非默认大小时候，这个执行完了configuration的fontScale会被重置为1
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // On every call, the resources are reset to a default configuration, so fontScale goes
        // back to 1. For example, a system font scale of 1.15 renders as 1.0.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());//设置默认
        return resources;
    }

    /**
     * The body is empty, so the call in onCreate changes nothing.
     */
    private void startStrictMode() {
    }
}
