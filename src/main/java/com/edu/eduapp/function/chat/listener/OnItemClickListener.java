package com.edu.eduapp.function.chat.listener;

import android.view.View;

/**
 * Reports clicks on a whole adapter item, along with its position.
 */
public interface OnItemClickListener {

	/**
	 * Callback method to be invoked when an item has been clicked.
	 * @param view The child view whose click event is clicked.
	 * @param position The position of the view in the adapter.
	 */
	void onItemClick(View view, int position);
	
}
