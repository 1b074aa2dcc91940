/*
 * Answers whether the app runs in the foreground by asking ActivityManager about its running
 * processes.
 */
package com.edu.eduapp.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

public class TaskUtil {
    private boolean isExistActivity(Class<?> clazz, Context context) {
        boolean result = false;
        Intent intent = new Intent(context, clazz);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ActivityManager manager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (manager == null) {
                return result;
            }

            List<ActivityManager.RunningTaskInfo> processInfos = manager.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo p : processInfos) {

            }
        }
        return result;
    }

    /**
     * Takes the first running process whose name equals the package name and returns true when its
     * importance is anything but IMPORTANCE_FOREGROUND, so IMPORTANCE_VISIBLE also counts as
     * background. When no process matches, the result is false, the same as for the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(),"此appimportace =" + appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + appProcess.processName);
                    return true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }
}
