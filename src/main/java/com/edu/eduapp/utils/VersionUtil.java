/*
 * Reads this app's own version code and name from the package manager, falling back to 0 or an
 * empty string when the lookup throws.
 */
package com.edu.eduapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtil {

    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 asks only for the basic PackageInfo, which already holds the version fields.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * 版本号，读取失败时为0
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return getPackageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 版本名，读取失败时为""
     */
    public static String getVersionName(Context context) {
        try {
            String name = getPackageInfo(context).versionName;
            // versionName is null when the manifest sets none, so it is mapped to "" just like a
            // failed lookup.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
