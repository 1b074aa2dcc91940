package com.edu.eduapp.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given size in dp under every row of a vertical list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Converted from dp to px on each call. For example, 10 dp at density 2.75 gives 27.5,
        // rounded to 28 px. The last row also gets the gap.
        outRect.bottom = Math.round(space * view.getResources().getDisplayMetrics().density);
    }
}
