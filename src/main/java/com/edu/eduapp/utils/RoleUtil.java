/*
 * Turns role and job lists into display form. Role names can be joined with "/", job names with
 * "、", or one small chip TextView per entry can be placed in a ViewGroup. The three chip methods
 * clear the container first and share one style; they differ only in chip height (18 or 20 dp) and
 * text size (9 or 10 sp), and whether entries are RoleListBean or plain strings.
 */
package com.edu.eduapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.http.bean.RoleListBean;
import com.edu.eduapp.xmpp.util.DisplayUtil;

import java.util.List;

public class RoleUtil {

    /**
     * Returns "" for a null or empty list. For example, [teacher, admin] gives "teacher/admin".
     */
    public static String getRoles(List<RoleListBean> roleList) {
        StringBuilder rolesName = new StringBuilder();
        if (roleList != null && !roleList.isEmpty()) {
            for (RoleListBean bean : roleList) {
                // The separator choice relies on indexOf, which finds the first equal element. For
                // [A, B, A] with both A equal, the final A matches index 0, a "/" follows it, and
                // the result is "A/B/A/".
                if (roleList.indexOf(bean) == roleList.size() - 1) {
                    rolesName.append(bean.reoleName);
                } else {
                    rolesName.append(bean.reoleName);
                    rolesName.append("/");
                }
            }
        }

        return rolesName.toString();
    }

    public static void addRole(Context context, List<RoleListBean> roleList, ViewGroup layout) {
        // Old chips are removed first, so repeated calls replace them rather than add more, and a
        // null or empty list leaves the container empty.
        layout.removeAllViews();
        if (roleList != null && !roleList.isEmpty()) {
            // The chip height is fixed at 18 dp converted to pixels; long names are cut to one
            // line with a trailing ellipsis.
            int height = DisplayUtil.dip2px(context, 18);

            for (RoleListBean roleBean : roleList) {
                TextView textView = new TextView(context);
                textView.setText(roleBean.reoleName);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(Color.parseColor("#6D7073"));
                // These are LinearLayout params, so the container is expected to be a LinearLayout
                // or a subclass. The margins here and the padding below are raw pixels, not dp.
                LinearLayout.LayoutParams textl1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                textl1.setMargins(7, 0, 7, 5);
                textView.setLayoutParams(textl1);
                textView.setBackgroundResource(R.drawable.role_background);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(10, 5, 10, 5);
                // Text size is 9 sp here, against 10 sp in the other two chip methods.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                layout.addView(textView);
            }
        }
    }

    public static void userRole(Context context, List<RoleListBean> roleList, ViewGroup layout) {
        layout.removeAllViews();
        if (roleList != null && !roleList.isEmpty()) {
            // Same chip as addRole, but 20 dp tall with 10 sp text.
            int height = DisplayUtil.dip2px(context, 20);

            for (RoleListBean roleBean : roleList) {
                TextView textView = new TextView(context);
                textView.setText(roleBean.reoleName);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(Color.parseColor("#6D7073"));
                LinearLayout.LayoutParams textl1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                textl1.setMargins(7, 0, 7, 5);
                textView.setLayoutParams(textl1);
                textView.setBackgroundResource(R.drawable.role_background);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(10, 5, 10, 5);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                layout.addView(textView);
            }
        }
    }

    /**
     * Same chip style as userRole, built from plain strings instead of RoleListBean names.
     */
    public static void userInfoRole(Context context, List<String> roleList, ViewGroup layout) {
        layout.removeAllViews();
        if (roleList != null && !roleList.isEmpty()) {
            int height = DisplayUtil.dip2px(context, 20);

            for (String role : roleList) {
                TextView textView = new TextView(context);
                textView.setText(role);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(Color.parseColor("#6D7073"));
                LinearLayout.LayoutParams textl1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                textl1.setMargins(7, 0, 7, 5);
                textView.setLayoutParams(textl1);
                textView.setBackgroundResource(R.drawable.role_background);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(10, 5, 10, 5);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                layout.addView(textView);
            }
        }
    }

    public static String setJobName(List<String> jobList) {
        String jobName;
        if (jobList != null && !jobList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String job : jobList) {

                builder.append(job);
                // A "、" is appended after every job, and the last character is cut off below.
                // Since "、" is a single UTF-16 char, ["A", "B"] becomes "A、B、" and then "A、B".
                builder.append("、");
            }
            jobName = builder.toString();
            jobName = jobName.substring(0, jobName.length() - 1);
        } else {
            jobName = "";
        }

        return jobName;
    }
}
