package com.edu.eduapp.xmpp.util.input;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

/**
 * Learns the soft keyboard's height from the window's visible frame, so the chat panels can take the
 * same height.
 */
public class KeyboardPanelUtil {
    private static final String FILE = "keyboard_panel";
    private static final String KEY_HEIGHT = "keyboard_height";
    private static final int DEFAULT_HEIGHT_DP = 230;

    public static void setKeyboardListener(Window window) {
        View root = window.getDecorView();
        // Runs on every layout pass. The listener is never removed, so it lives as long as the
        // decor view.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            // The part of the window hidden at the bottom, by the keyboard or by the navigation
            // bar.
            int height = root.getRootView().getHeight() - frame.bottom;
            // below this it is the navigation bar, not a keyboard
            if (height > root.getResources().getDisplayMetrics().density * 100) {
                // E.g. at density 3 only heights over 300 px are stored. The last one seen is kept
                // across launches.
                root.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, height).apply();
            }
        });
    }

    public static int getKeyboardHeight(Context context) {
        // Used until a keyboard has been measured: 230 dp, e.g. 690 px at density 3.
        int def = (int) (DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(KEY_HEIGHT, def);
    }
}
