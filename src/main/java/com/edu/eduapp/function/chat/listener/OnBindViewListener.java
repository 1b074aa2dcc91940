/*
 * Callback that hands over a view once it has been bound.
 */
package com.edu.eduapp.function.chat.listener;

import android.view.View;

public interface OnBindViewListener {
    void onBindView(View view);
}
