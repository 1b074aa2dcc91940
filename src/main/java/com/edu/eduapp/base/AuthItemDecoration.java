/*
 * Uses the adapter position and the layout manager type to choose which sides of each item get
 * space. Spacing is never added before the first row or column.
 */
package com.edu.eduapp.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space (px) between neighbouring items: between rows and columns in a grid, between items
 * along the direction of a linear list; none before the first item.
 */
public class AuthItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public AuthItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no spacing; outRect is left as it was passed in.
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            // The column is the position modulo the span count, so each item counts as one span.
            // Example: span count 3 and space 30 give column 0 (0, 20), column 1 (10, 10) and
            // column 2 (20, 0). Every column gives up 20px, and neighbouring items end up 30px
            // apart.
            int column = position % spanCount;
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Rows after the first get space above them.
            if (position >= spanCount) outRect.top = space;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            // Only a horizontal linear list lands here. Vertical lists and other layout managers
            // take the vertical branch below.
            if (position > 0) outRect.left = space;
        } else {
            if (position > 0) outRect.top = space;
        }
    }
}
