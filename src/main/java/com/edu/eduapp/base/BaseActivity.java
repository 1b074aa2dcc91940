/*
 * Base for the app's activities. onCreate applies the theme, inflates the subclass layout and
 * binds views, optionally registers on EventBus, creates the CoreManager and loads the stored user
 * id, and only then calls initData and initView. The CoreManager's ready callback is passed on to
 * listeners that pages add with addCoreStatusListener. On resume a MessageEventBG is posted for
 * some connection states, on restart LoginService may start, and onDestroy undoes the
 * registrations and bindings. It also provides toasts, a single loading dialog, delayed
 * main-thread tasks, the stored IM id and name, and resources pinned to the default configuration.
 */
package com.edu.eduapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.dialog.LoadingDialog;
import com.edu.eduapp.service.LoginService;
import com.edu.eduapp.third.bugly.BugLyUtil;
import com.edu.eduapp.tool.ThemeTool;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.eventbus.MessageEventBG;
import com.edu.eduapp.xmpp.util.AsyncUtils;
import com.edu.eduapp.xmpp.xmpp.CoreStatusListener;
import com.edu.eduapp.xmpp.xmpp.XmppConnectionManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类（Java），与BaseKActivity相同：布局来自setLayout()，视图由ButterKnife绑定，
 * 然后依次initData、initView。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 当前类名
     */
    protected String TAG;

    /**
     * Set to this activity in onCreate, so it is null before then.
     */
    protected Context context;

    /**
     * 即时通讯，BaseKFragment从所在的Activity读取
     */
    public CoreManager coreManager;

    /**
     * Created in initCore. Before that, addCoreStatusListener ignores listeners and onCoreReady
     * does nothing.
     */
    private List<CoreStatusListener> coreStatusListeners;

    /**
     * At most one loading dialog is referenced at a time. showPromptDialog replaces it and
     * dismissPromptDialog clears it.
     */
    private LoadingDialog dialog;

    private Unbinder unbinder;

    /**
     * Read once in onCreate and returned by getUserId_2, so a later change to the stored user id
     * is not seen by this activity.
     */
    private String USER_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same order as BaseKActivity: theme before the layout, EventBus and core before
        // initData, initData before initView. Any exception is reported and the activity stays
        // open with whatever was set up.
        try {
            ThemeTool.INSTANCE.setTheme(this);
            TAG = getClass().getSimpleName();
            context = this;
            onCreateViewBefore();
            setContentView(setLayout());
            unbinder = ButterKnife.bind(this);
            if (isRegisterEventBus()) EventBus.getDefault().register(this);
            // Runs before initData, so coreManager is already set when subclasses use it in
            // initData or initView.
            initCore();
            // Loaded before initData so that getUserId_2 already has a value in initData and
            // initView.
            USER_ID = UserSPUtil.getString(this, UserSPUtil.USER_ID);
            initData();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
            BugLyUtil.INSTANCE.catchException(e);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // 0 keeps the system locale; any other value wraps the context in the chosen language.
        int type = ConfigUtil.getInt(newBase, ConfigUtil.LANGUAGE_TYPE);
        if (type == 0) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, type));
        }
    }

    /**
     * 布局
     */
    protected abstract int setLayout();

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 在initView前执行
     */
    protected void initData() {
    }

    /**
     * setContentView前执行
     */
    protected void onCreateViewBefore() {
    }

    /**
     * 是否注册eventbus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 是否绑定即时通讯服务
     */
    protected boolean isBindService() {
        return true;
    }

    /**
     * 从后台回到本页面时是否检查配置及用户信息（LoginService）
     */
    protected boolean isSupportCheck() {
        return true;
    }

    private void initCore() {
        // The listener list is created before initService is called, so a ready callback arriving
        // at any point after this finds a list to iterate.
        coreManager = new CoreManager(this, this::onCoreReady);
        coreStatusListeners = new ArrayList<>();
        if (isBindService()) {
            coreManager.initService();
        }
    }

    public void addCoreStatusListener(CoreStatusListener listener) {
        if (listener != null && coreStatusListeners != null) {
            coreStatusListeners.add(listener);
        }
    }

    /**
     * Fans the core-ready callback out to the listeners in the order they were added.
     */
    public void onCoreReady() {
        if (coreStatusListeners != null) {
            for (CoreStatusListener listener : coreStatusListeners) {
                listener.onCoreReady();
            }
        }
    }

    /**
     * 页面从后台返回到前台的时候，判断时如果已经掉线了，那么就启动服务连接服务器
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The event is posted only for connection states 0, 1 and 3; any other state posts
        // nothing.
        if (XmppConnectionManager.mXMPPCurrentState == 0
                || XmppConnectionManager.mXMPPCurrentState == 1
                || XmppConnectionManager.mXMPPCurrentState == 3) {
            EventBus.getDefault().post(new MessageEventBG(true));
        }
    }

    /**
     * 应用从后台回到前台（还没有页面启动）时检查配置及用户信息；打开相册、文件、第三方应用前
     * CombAppConfig.isSupportCheck置为false，回来时不检查一次。
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (MyApplication.getInstance().mActivityCount == 0 && isSupportCheck() && CombAppConfig.isSupportCheck) {
            LoginService.startService(this);
        }
        // Reset on every restart, so setting it to false suppresses exactly one check.
        CombAppConfig.isSupportCheck = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded by the same hook as registration, so a subclass must return the same value from
        // isRegisterEventBus for the activity's whole life.
        if (isRegisterEventBus()) EventBus.getDefault().unregister(this);
        if (coreManager != null) coreManager.destroy(TAG);
        if (unbinder != null) unbinder.unbind();
        InputUtil.hideInput(this);
    }

    /**
     * 显示提示消息
     */
    public void showToast(@StringRes int id) {
        // Nothing is shown once the activity is finishing. The String overload also drops null.
        if (isFinishing()) return;
        SnackToastTool.setSnackToast(this, getString(id));
    }

    /**
     * 显示提示消息
     */
    public void showToast(String str) {
        if (isFinishing() || str == null) return;
        SnackToastTool.setSnackToast(this, str);
    }

    /**
     * 获取imId,用于im的互通
     */
    public String getImId() {
        return UserSPUtil.getString(this, UserSPUtil.USER_IM);
    }

    /**
     * 获取im的昵称，用于IM的互通
     */
    public String getImName() {
        return UserSPUtil.getString(this, UserSPUtil.USER_NAME);
    }

    /**
     * 返回当前登录用户Id
     */
    public String getUserId_2() {
        return USER_ID;
    }

    /**
     * Each call first dismisses an earlier dialog still showing, then shows a new one.
     * Show errors are logged, not thrown.
     */
    public void showPromptDialog() {
        dismissPromptDialog();
        try {
            dialog = new LoadingDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("OnTouch", true);
            dialog.setArguments(bundle);
            // Tagged with the class name. If show fails, for example after the state was saved,
            // the exception is logged and the dialog is not shown.
            dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
        } catch (Exception e) {
            Log.e(TAG, "showPromptDialog: " + e.getMessage());
        }
    }

    public void dismissPromptDialog() {
        try {
            // The reference is cleared in finally, so even a failed dismiss leaves no stale dialog
            // for the next call.
            if (dialog != null) dialog.dismiss();
        } catch (Exception e) {
            Log.e(TAG, "dismissPromptDialog: " + e.getMessage());
        } finally {
            dialog = null;
        }
    }

    /**
     * Runs f with this activity on the main thread after delayMillis, unless the activity has been
     * destroyed by then.
     */
    public void postDelayed(AsyncUtils.Function<Activity> f, long delayMillis) {
        // A new main-looper Handler is made for each call. The posted block keeps this activity
        // referenced until it runs, and any exception from f is logged rather than thrown.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isDestroyed()) return;
            try {
                f.apply(this);
            } catch (Exception e) {
                Log.e(TAG, "postDelayed: " + e.getMessage());
            }
        }, delayMillis);
    }

    /**
     * 还原字体大小：系统字体缩放不影响本应用
     */
    @Override
    public Resources getResources() {
        // The shared Resources object gets a default Configuration on every call, which sets the
        // font scale back to 1 whatever the system setting is.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
