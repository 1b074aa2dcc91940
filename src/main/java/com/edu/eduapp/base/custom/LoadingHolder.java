/*
 * Empty holder for BaseAdapter's LOADING row; onBindViewHolder recognizes it by class and binds
 * nothing.
 */
package com.edu.eduapp.base.custom;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LoadingHolder  extends RecyclerView.ViewHolder {
    public LoadingHolder(@NonNull View itemView) {
        super(itemView);
    }
}
