/*
 * Shows and hides the soft keyboard for an Activity, either through InputMethodManager calls on a
 * focused EditText or by setting the window's soft input mode.
 */
package com.edu.eduapp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtil{
    //隐藏键盘
    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getWindow().getDecorView();
        IBinder binder = v.getWindowToken();
        // Hiding needs the decor view's window token; if the window is not attached the token is
        // null and nothing happens.
        if (imm != null && imm.isActive() && binder != null) {
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }
    public static void openInput(Activity activity, EditText editext) {
        try {
            editext.requestFocus();
            // Instead of calling InputMethodManager, this asks the window to show the keyboard
            // through its soft input mode; errors, such as a null field, are only logged.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } catch (Exception e) {
            Log.e("cc","openInput: "+e.getMessage());
        }
    }

    //显示键盘
    public static void showKeyBoard(Activity activity, EditText editext) {
        // The field is made focusable and focused first, since showSoftInput acts on the view that
        // has input focus.
        editext.setFocusable(true);
        editext.setFocusableInTouchMode(true);
        editext.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editext, InputMethodManager.SHOW_FORCED);
            // A forced toggle follows showSoftInput; showBoard is the same method without it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void showBoard(Activity activity, EditText editext) {
        editext.setFocusable(true);
        editext.setFocusableInTouchMode(true);
        editext.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editext, InputMethodManager.SHOW_FORCED);
        }
    }
}
