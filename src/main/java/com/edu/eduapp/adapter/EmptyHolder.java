/*
 * Row holder for the data-error empty state. It exposes the tip text view and the empty-data
 * container so an adapter can set the text and visibility.
 */
package com.edu.eduapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;

/**
 * 描述: 数据获取异常
 *
 */
public class EmptyHolder extends RecyclerView.ViewHolder {


    public TextView Tips;
    public LinearLayout ll_empty_data;

    public EmptyHolder(View itemView) {
        super(itemView);
        Tips = itemView.findViewById(R.id.Tips);
        ll_empty_data=itemView.findViewById(R.id.ll_empty_data);
    }

}
