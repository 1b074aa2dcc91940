/*
 * Creates the app's QMUIPopup with a caller-chosen width and a height that wraps its content.
 */
package com.edu.eduapp.widget.popup;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Factory of the app's QMUIPopup.
 */
public class QMUIPopups {

    public static QMUIPopup popup(Context context, int width) {
        return new QMUIPopup(context, width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
