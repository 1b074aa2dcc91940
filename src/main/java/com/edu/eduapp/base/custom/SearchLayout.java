package com.edu.eduapp.base.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.edu.eduapp.databinding.CustomSearchLinearlayoutBinding;

/**
 * Search bar that only looks like a search box; a click on it opens the search page.
 */
public class SearchLayout extends LinearLayout {

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the look is built here: the layout is inflated into this view and no click listener
        // is set, so a click is handled by whoever uses this view.
        CustomSearchLinearlayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
