/*
 * A plain RecyclerView holder that only wraps the item view it is given.
 */
package com.edu.eduapp.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class publicHolder extends RecyclerView.ViewHolder {
    public publicHolder(View itemView) {
        super(itemView);
    }
}
