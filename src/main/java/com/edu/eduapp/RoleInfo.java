/*
 * Reads the logged-in user's identity string from UserSPUtil, then uses it to choose the password
 * flow and the account label.
 */
package com.edu.eduapp;

import android.content.Context;

import com.edu.eduapp.utils.share_data.UserSPUtil;

/**
 * 当前登录用户的身份信息
 */
public class RoleInfo {

    /**
     * 新生、研究生和其他身份不使用CAS，直接使用原生密码及页面
     */
    public static boolean notUseCas(Context context) {
        String identity = UserSPUtil.getString(context, UserSPUtil.USER_IDENTITY);
        return "NEW_STUDENT".equals(identity) || "GRADUATE_STUDENT".equals(identity) || "OTHER".equals(identity);
    }

    /**
     * 身份对应的账号名称及账号，如"工号：xxx"；新生显示考生号
     */
    public static String getTitle(Context context) {
        String identity = UserSPUtil.getString(context, UserSPUtil.USER_IDENTITY);
        int title;
        // Example: "TEACHER" gives the worker-number label. Any identity that is not listed falls
        // to the generic account label.
        switch (identity) {
            case "SYSTEM":
            case "TEACHER":
                title = R.string.edu_worker_number;
                break;
            case "NEW_STUDENT":
                title = R.string.edu_student_ksh_number;
                break;
            case "STUDENT":
            case "GRADUATE_STUDENT":
                title = R.string.edu_student_number;
                break;
            default:
                title = R.string.edu_account_number;
                break;
        }
        // New students show their examinee number (USER_KSH). Everyone else shows USER_KEY_ID. For
        // example, "STUDENT" gives the student-number label, then "：", then the key id.
        String account = "NEW_STUDENT".equals(identity) ? UserSPUtil.getString(context, UserSPUtil.USER_KSH)
                : UserSPUtil.getString(context, UserSPUtil.USER_KEY_ID);
        return context.getString(title) + "：" + account;
    }
}
