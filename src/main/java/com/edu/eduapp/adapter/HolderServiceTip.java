/*
 * Holds a row's text view found by id, exposed for the caller to fill.
 */
package com.edu.eduapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;

public class HolderServiceTip extends RecyclerView.ViewHolder {
    public TextView maxNum;
    public HolderServiceTip(View itemView) {
        super(itemView);
        maxNum = itemView.findViewById(R.id.maxNum);
    }
}
