package com.edu.cas.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns true when every permission is already granted; otherwise asks for the missing ones
 * (the answer comes to the activity's onRequestPermissionsResult with requestCode) and returns
 * false.
 */
public class PermissionUtils {

    public static boolean applyPermission(String[] permissions, Activity activity, int requestCode) {
        List<String> missing = new ArrayList<>();
        // Only permissions not yet granted are collected, so granted ones are not asked again.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty array returns true without a prompt.
        if (missing.isEmpty()) {
            return true;
        }
        // This returns false before the user answers. The caller must wait for
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
