/*
 * Lets a RecyclerView's rows be reordered by drag but never swiped. Grid and staggered-grid
 * layouts allow drags in all four directions, while other layouts allow only up and down. Each
 * accepted move is passed to an EditAppAdapter.OnItemMoveListener as from and to positions, and
 * that listener has to update the data and notify the adapter.
 */
package com.edu.eduapp.function.home.vservice.square;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {
    private EditAppAdapter.OnDragVHListener listener;
    private EditAppAdapter.OnItemMoveListener itemMoveListener;

    public ItemDragHelperCallback(EditAppAdapter.OnDragVHListener dragVHListener, EditAppAdapter.OnItemMoveListener itemMoveListener) {
        this.listener = dragVHListener;
        this.itemMoveListener = itemMoveListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grids need left and right as well, since a neighbouring cell can sit beside the dragged
        // one rather than above or below it.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        //第一步：判断是否是同一类目
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            // Refusing a target of another view type keeps, for example, a service row from
            // trading places with a tip row.
            return false;
        }
        //第二步：更新原数据
        itemMoveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // True tells ItemTouchHelper the move was accepted, so the drag keeps going from the new
        // position.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // With swipe flags already 0 in getMovementFlags, no swipe can start, so onSwiped has
        // nothing to handle.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        Log.e("CC", "onSelectedChanged 选中");
        // Logging only; super keeps the default selection handling.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        Log.e("CC", "clearView 排序完成");
        // Runs once the drag ends; super resets the dragged view.
        super.clearView(recyclerView, viewHolder);
    }
}
