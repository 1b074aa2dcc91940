package com.edu.cas.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast of the SDK's screens; longTime picks the long duration.
 */
public class CustomToast {

    public static void showToast(Context context, String text, boolean longTime) {
        // The application context keeps the toast from holding the activity, so it can outlive the
        // screen.
        Toast.makeText(context.getApplicationContext(), text,
                longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
