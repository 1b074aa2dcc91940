/*
 * Reserves space after every item except the adapter's last one, then paints the divider drawable
 * into that space in onDraw. Both steps share isLast and the orientation value.
 */
package com.edu.eduapp.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between items of a list (orientation as in DividerItemDecoration: 0 horizontal,
 * 1 vertical); unlike DividerItemDecoration there is none after the last item.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only RecyclerView.VERTICAL (1) gives dividers below items. Any other value is treated as
     * horizontal and gives dividers to the right.
     */
    private final int orientation;
    private Drawable divider;

    /**
     * The divider is the theme's listDivider until setDrawable replaces it.
     */
    public MyDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // If the theme defines no listDivider, this is null. No space is then reserved and nothing
        // is drawn until setDrawable is called.
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter, every item counts as last and gets no divider. Example: with 5 items,
        // position 4 equals 5 - 1, so the last item has no divider.
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == RecyclerView.VERTICAL) {
            // The space below each item equals the divider's intrinsic height, so onDraw fills it
            // exactly.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) return;
        // Only attached children are visited, so dividers are painted just for items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // Translation is added so the divider moves with animated items. Example: bottom
                // 200, bottom margin 8 and translation 0 place the divider from 208 to 208 plus
                // its height.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + divider.getIntrinsicHeight());
            } else {
                // This mirrors the vertical case: the divider starts after the right margin and
                // fills the parent's height inside its padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
