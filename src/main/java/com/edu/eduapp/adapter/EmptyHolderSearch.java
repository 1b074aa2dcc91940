/*
 * Row holder for an empty search result. It exposes one tip text view, which the setTip overloads
 * fill from literal text or a string resource id.
 */
package com.edu.eduapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;

/**
 * 描述: 空列表搜索无结果
 *
 */
public class EmptyHolderSearch extends RecyclerView.ViewHolder {


    public TextView tip;

    public EmptyHolderSearch(View itemView) {
        super(itemView);
        tip = itemView.findViewById(R.id.tip);
    }


    public void setTip(String str) {
        tip.setText(str);
    }

    public void setTip(int strId) {
        tip.setText(strId);
    }


}
