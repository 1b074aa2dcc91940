/*
 * Sets the unread-message badge on the home-screen app icon. It picks a method by the device brand
 * and by the default home app, both resolved once when the class loads. sendBadegNumber is the
 * entry point: on Xiaomi it only stores the count in the shared static messageNumber, on Huawei or
 * Honor it calls the launcher's content provider, on Samsung it sends a broadcast, and other
 * brands get nothing. XIAOMI is called separately and posts or cancels a notification carrying the
 * count. The Huawei and Samsung paths both name the app's launch activity through
 * getLauncherActivity, and every failure is logged rather than thrown.
 */
package com.edu.eduapp.function.other;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.utils.SystemProperties;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BadgeUtils {
    private final static String TAG = "BadgeUtils";
    /**
     * Trimmed and upper-cased so that a brand reported as "Xiaomi" or "huawei " still matches the
     * upper-case constants below.
     */
    private static final String OSName = Build.BRAND.trim().toUpperCase();
    //XIAOMI
    private static final String SYSTEM_XIAOMI = "XIAOMI";
    private static final String SYSTEM_XIAOMI_PACKAGE = "com.miui.home";

    //华为
    private static final String SYSTEM_HUAWEI = "HUAWEI";
    private static final String SYSTEM_HUAWEI_HONOR = "HONOR";

    //OPPO
    private static final String SYSTEM_OPPO = "OPPO";
    private static final String SYSTEM_HTC = "HTC";
    private static final String SYSTEM_LG = "LG";

    //VIVO
    private static final String SYSTEM_VIVO = "VIVO";
    private static final String SYSTEM_NOVA = "NOVA";
    private static final String SYSTEM_SAMSUNG = "SAMSUNG";
    private static final String SYSTEM_ZUK = "ZUK";
    private static final String SYSTEM_SONY = "SONY";
    /**
     * Package of the default home app, set once in the static block; it is null when nothing
     * resolves or when only the system chooser does.
     */
    private static final String pageName;
    /**
     * 设置消息数字到图标
     */
    public static int messageNumber = 0;

    static {
        Log.e(TAG, "sendBadegNumber: OSName :" + OSName);
        // Runs when the class first loads, so MyApplication.getContext() must already return a
        // usable context at that point.
        pageName = getLauncherPackageName();
        Log.e(TAG, "sendBadegNumber: pageName :" + pageName);
    }

    //清除角标数字
    public static void setClearNumber(Context context) {
        // Resetting the field here matters on non-Xiaomi devices, where sendBadegNumber never
        // touches messageNumber.
        messageNumber = 0;
        sendBadegNumber(0, context);
    }

    public static void sendBadegNumber(int num, Context context) {
        // The Xiaomi test comes first and also matches the MIUI home package. A device of another
        // brand running that launcher therefore only stores the count and skips the Huawei and
        // Samsung calls.
        if (SYSTEM_XIAOMI.equals(OSName) || SYSTEM_XIAOMI_PACKAGE.equals(pageName)) {
            //小米只记录数字
            messageNumber = num;
        } else if (SYSTEM_HUAWEI.equals(OSName) || SYSTEM_HUAWEI_HONOR.equals(OSName)) {
            HUAWEI(num, context);
        } else if (SYSTEM_SAMSUNG.equals(OSName)) {
            SAMSUNG(num, context);
        }
    }


    /**
     * 小米桌面角标
     *
     * @param num
     */
    public static void XIAOMI(int num, Context context) {
        try {
            // Same test as in sendBadegNumber, so calling this on other devices does nothing.
            if (!SYSTEM_XIAOMI.equals(OSName) && !SYSTEM_XIAOMI_PACKAGE.equals(pageName)) {
                return;
            }
            String channelId = "badge";
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // context.getSystemService(context.NOTIFICATION_SERVICE)获取系统服务来初始化对象
            if (notificationManager == null) {
                return;
            }

            // Notification channels exist only from API 26. Creating the same id on every call
            // doesn't add duplicates, and showBadge lets the launcher badge notifications posted
            // to this channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  // 8.0及以上通知.
                NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);  // 渠道 ID ：channelId  渠道名字：channelId    重要等级：NotificationManager.IMPORTANCE_DEFAULT
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            }
            Intent intent = new Intent(context, MainActivity.class);
            intent.setPackage("com.edu.yschuanyin");
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            // The count appears in the text and is also attached to the notification itself
            // through setNumber.
            Notification notification = new NotificationCompat.Builder(context, channelId)  //传入刚刚创建的NotificationChannel的id
                    .setContentTitle(context.getString(R.string.app_name))      //标题内容
                    .setContentText("您有" + num + "条未读消息")  // 具体内容
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_ic_launcher))  //下拉显示大图标
                    .setSmallIcon(R.mipmap.app_ic_launcher)
                    .setAutoCancel(true)      // 设置可取消
                    .setContentIntent(pendingIntent)
                    .setChannelId("小米推送")
                    .setNumber(num)     //这里的数字
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .build();

            try {
                // Looks up a field named extraNotification on the built notification and calls its
                // setMessageCount with the count. If the field or method is missing or can't be
                // reached, the exception drops to the fallback below.
                Field field = notification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(notification);
                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(extraNotification, num);
                // A count of 0 cancels the notification with id 0 instead of posting one, which
                // removes the badge it produced.
                if (num != 0) {
                    notificationManager.notify(0, notification);
                } else {
                    notificationManager.cancel(0);
                }
            } catch (Exception e) {
                Log.e("Xiaomi Badge error", "set Badge failed");
                try {
                    // The version code defaults to "7" when the property is absent; that stays
                    // below the threshold of 12, so no fallback notification is posted. A
                    // non-numeric value makes parseInt throw into the inner catch.
                    String versionCode = SystemProperties.get("ro.miui.ui.version.code", "7");
                    String versionName = SystemProperties.get("ro.miui.ui.version.name", "V");
                    Log.e("Xiaomi", "Code " + versionCode + "  name " + versionName);
                    if (Integer.parseInt(versionCode) >= 12) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // On version code 12 and up a plain framework notification with
                            // setNumber is used. It has its own id 9527, so posting and cancelling
                            // it never touch id 0.
                            Notification b = new Notification.Builder(context, channelId)
                                    .setSmallIcon(R.mipmap.app_ic_launcher)
                                    .setContentTitle(context.getString(R.string.app_name))      //标题内容
                                    .setContentText("您有" + num + "条未读消息")//内容
                                    .setNumber(num)     //这里的数字
                                    .build();
                            if (num != 0) {
                                notificationManager.notify(9527, b);
                            } else {
                                notificationManager.cancel(9527);
                            }
                        }
                    }

                } catch (Exception ne) {
                    ne.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "XIAOMI: " + e.getMessage());
        }
    }

    /**
     * HUAWEI 华为桌面角标
     */
    private static void HUAWEI(int num, Context context) {
        // Passes package, launch activity class and count in a Bundle to the "change_badge" method
        // of the launcher's content provider. If that provider isn't present, the call fails and
        // the failure is only logged.
        try {
            Bundle localBundle = new Bundle();
            localBundle.putString("package", context.getPackageName());
            localBundle.putString("class", getLauncherActivity());
            localBundle.putInt("badgenumber", num);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, localBundle);
        } catch (Exception e) {
            Log.e(TAG, "set Badge failed HUAWEI: " + e.getMessage());
        }

    }

    /**
     * samsung 桌面角标
     */
    private static void SAMSUNG(int num, Context context) {
        try {
            // Resolves the home app again at call time instead of using pageName, and skips the
            // broadcast when there is no default launcher.
            if (TextUtils.isEmpty(getLauncherPackageName())) {
                return;
            }
            // The broadcast carries the count, the package and the launch activity class under the
            // badge_count extras.
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", num);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", getLauncherActivity());
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Log.e(TAG, "SAMSUNG: " + e.getMessage());
        }
    }

    private static String getLauncherPackageName() {
        Context context = MyApplication.getContext();
        Intent intent = new Intent(Intent.ACTION_MAIN);

        intent.addCategory(Intent.CATEGORY_HOME);
        // Asks the package manager which activity answers ACTION_MAIN with CATEGORY_HOME. When
        // several home apps exist without a default, the answer is the system chooser in package
        // "android", which is reported as null just like no answer.
        final ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);

        if (res == null || res.activityInfo == null) {
            return null;
        }
        if (res.activityInfo.packageName.equals("android")) {
            return null;
        } else {
            return res.activityInfo.packageName;
        }
    }

    private static String getLauncherActivity() {
        Context context = MyApplication.getContext();
        String name = "";
        try {
            // Takes the class of the component in this package's launch intent. If
            // getLaunchIntentForPackage returns null, the resulting exception lands in the catch
            // and a fixed name is built instead; for example, package com.a.b gives
            // com.a.b.function.login.SplashActivity.
            name = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
            return name;
        } catch (Exception e) {
            name = context.getPackageName() + ".function.login.SplashActivity";
            return name;
        }

    }
}
