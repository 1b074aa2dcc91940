package com.edu.eduapp.function.chat.listener;

import android.view.View;

/**
 * Reports clicks on a child view inside an adapter item, along with the item's position.
 */
public interface OnItemChildClickListener {

    /**
     * Callback method to be invoked when an item child has been clicked.
     * @param view The child view whose click event is clicked.
     * @param position The position of the view in the adapter.
     */
    void onItemChildClick( View view, int position);
}
