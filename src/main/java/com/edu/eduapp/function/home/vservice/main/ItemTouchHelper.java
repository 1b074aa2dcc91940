/*
 * Extends the androidx item touch helper so that long-press drags can be refused card by card and
 * a running drag can be ended from code. The public constructor wraps the user's Callback in a
 * Wrapper, which is what the superclass receives. The Wrapper then gets a reference back to the
 * helper once super returns. A touch listener on the attached RecyclerView records the holder
 * under the finger at each down event. When androidx asks whether long-press drag is enabled, the
 * Wrapper combines the Callback's own answer with isCanLongSelect for that recorded holder. Ending
 * a drag works by dispatching a synthetic cancel event to the RecyclerView.
 */
package com.edu.eduapp.function.home.vservice.main;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 首页卡片拖动用的 ItemTouchHelper，在 androidx 的基础上：
 * <ul>
 * <li>Callback 多了 isCanLongSelect：返回 false 的卡片长按不会开始拖动（仍可以用 startDrag 主动拖动）；</li>
 * <li>select 对外公开，select(null, ACTION_STATE_IDLE) 结束当前的拖动。</li>
 * </ul>
 */
public class ItemTouchHelper extends androidx.recyclerview.widget.ItemTouchHelper {

    /**
     * The user's Callback, kept here only to ask isCanLongSelect; every other callback reaches it
     * through the Wrapper.
     */
    private final Callback callback;
    /**
     * The RecyclerView currently attached, or null. attachToRecyclerView uses it to move the press
     * listener, and select needs it to dispatch the cancel event.
     */
    private RecyclerView recyclerView;
    /**
     * 最近一次按下时手指下的卡片，长按时用它判断 isCanLongSelect
     */
    private RecyclerView.ViewHolder pressedHolder;

    /**
     * Records the pressed holder without taking the gesture: it returns false, so the event still
     * reaches the superclass's own touch handling. A press on empty space stores null, which
     * canLongSelectPressed treats as allowed.
     */
    private final RecyclerView.OnItemTouchListener pressListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Only the down event is looked at, so the stored holder stays the one pressed at the
            // start of the gesture while the finger moves.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                pressedHolder = child == null ? null : rv.getChildViewHolder(child);
            }
            return false;
        }
    };

    public ItemTouchHelper(@NonNull Callback callback) {
        // The Wrapper has to exist before super is called, so it is built in the argument list of
        // a second constructor, and its helper reference is filled in afterwards.
        this(callback, new Wrapper(callback));
    }

    private ItemTouchHelper(Callback callback, Wrapper wrapper) {
        super(wrapper);
        this.callback = callback;
        // Until this line the Wrapper's helper is null, and isLongPressDragEnabled then falls back
        // to the Callback's answer alone.
        wrapper.helper = this;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        // Attaching the same RecyclerView again returns early, so the press listener is not added
        // a second time.
        if (this.recyclerView == recyclerView) {
            return;
        }
        // The press listener is moved from the old view to the new one; passing null only removes
        // it.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnItemTouchListener(pressListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            // 先于拖动手势收到按下事件
            recyclerView.addOnItemTouchListener(pressListener);
        }
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * 选中卡片开始拖动/侧滑；selected 为 null 时结束当前的拖动（与手指抬起相同）
     */
    public void select(@Nullable RecyclerView.ViewHolder selected, int actionState) {
        // A null holder ends the current drag or swipe through a cancel event that androidx's
        // touch listener receives, and actionState is then ignored.
        if (selected == null) {
            // With no RecyclerView attached there is no gesture to cancel.
            if (recyclerView == null) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // The coordinates and meta state are zero; the down time and event time are both the
            // current uptime.
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
            recyclerView.dispatchTouchEvent(cancel);
            // The event comes from MotionEvent.obtain, so it is recycled once dispatched.
            cancel.recycle();
        } else if (actionState == ACTION_STATE_DRAG) {
            startDrag(selected);
        } else if (actionState == ACTION_STATE_SWIPE) {
            startSwipe(selected);
        }
    }

    private boolean canLongSelectPressed() {
        // True when no holder was recorded, for example after a press on empty space; otherwise
        // the Callback decides for the pressed card.
        return pressedHolder == null || callback.isCanLongSelect(pressedHolder);
    }

    /**
     * Base class for users. It adds isCanLongSelect to the androidx callback and re-exports the
     * direction constants, so subclasses can build movement flags without naming the androidx
     * class.
     */
    public abstract static class Callback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {

        /**
         * Same values as the androidx constants, so flags built from them mean the same thing to
         * the superclass.
         */
        public static final int UP = androidx.recyclerview.widget.ItemTouchHelper.UP;
        public static final int DOWN = androidx.recyclerview.widget.ItemTouchHelper.DOWN;
        public static final int LEFT = androidx.recyclerview.widget.ItemTouchHelper.LEFT;
        public static final int RIGHT = androidx.recyclerview.widget.ItemTouchHelper.RIGHT;
        public static final int START = androidx.recyclerview.widget.ItemTouchHelper.START;
        public static final int END = androidx.recyclerview.widget.ItemTouchHelper.END;

        /**
         * 该卡片能否通过长按开始拖动，默认可以
         */
        public boolean isCanLongSelect(RecyclerView.ViewHolder viewHolder) {
            return true;
        }
    }

    /**
     * 交给 androidx 的回调，全部转给使用者的 Callback；长按拖动另外要求 isCanLongSelect
     */
    private static class Wrapper extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
        /**
         * The user's Callback; every override below forwards to it.
         */
        private final Callback callback;
        /**
         * Set by the helper's constructor after super returns, and null only while the helper is
         * being built.
         */
        private ItemTouchHelper helper;

        Wrapper(Callback callback) {
            this.callback = callback;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return callback.getMovementFlags(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return callback.onMove(recyclerView, viewHolder, target);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            callback.onSwiped(viewHolder, direction);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // This is the only override that adds behavior. For example, if the Callback allows
            // long press but isCanLongSelect refuses the card pressed last, the answer is false
            // and a long press starts no drag, while startDrag still works.
            return callback.isLongPressDragEnabled() && (helper == null || helper.canLongSelectPressed());
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return callback.isItemViewSwipeEnabled();
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // Forwarded unchanged, so the null holder that comes when a drag ends also reaches the
            // Callback.
            callback.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Drawing is left entirely to the Callback, so its default drawing applies unless the
            // Callback overrides it.
            callback.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
            callback.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Forwarded so that the Callback's own reset of the item view runs after a drop or
            // cancel.
            callback.clearView(recyclerView, viewHolder);
        }

        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
            return callback.canDropOver(recyclerView, current, target);
        }

        @Override
        public RecyclerView.ViewHolder chooseDropTarget(@NonNull RecyclerView.ViewHolder selected, @NonNull List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
            return callback.chooseDropTarget(selected, dropTargets, curX, curY);
        }

        @Override
        public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos,
                            @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
            callback.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        }

        @Override
        public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
            return callback.getMoveThreshold(viewHolder);
        }

        @Override
        public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
            return callback.getSwipeThreshold(viewHolder);
        }

        @Override
        public float getSwipeEscapeVelocity(float defaultValue) {
            return callback.getSwipeEscapeVelocity(defaultValue);
        }

        @Override
        public float getSwipeVelocityThreshold(float defaultValue) {
            return callback.getSwipeVelocityThreshold(defaultValue);
        }

        @Override
        public int getBoundingBoxMargin() {
            return callback.getBoundingBoxMargin();
        }

        @Override
        public int interpolateOutOfBoundsScroll(@NonNull RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds,
                                                int totalSize, long msSinceStartScroll) {
            return callback.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll);
        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return callback.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public int convertToAbsoluteDirection(int flags, int layoutDirection) {
            // Forwarded as well, so the Callback decides how relative START and END flags map to
            // LEFT and RIGHT.
            return callback.convertToAbsoluteDirection(flags, layoutDirection);
        }
    }
}
