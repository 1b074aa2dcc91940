/*
 * Lets the user drag one child view around this FrameLayout and snaps it to a side on release. A
 * drag starts only when the gesture began inside the child and the finger passes the system touch
 * slop. Each move then shifts the child through QMUIViewOffsetHelper offsets, clamped to the
 * container's bounds. onInterceptTouchEvent and onTouchEvent run the same tracking over shared
 * fields, so whichever one receives the events drives the drag. addMoveView must be called before
 * any touch reaches this view, since the touch paths read moveView.
 */
package com.edu.eduapp.app_widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.util.QMUIViewOffsetHelper;

public class MoveRootView extends FrameLayout {

    /**
     * Position of the ACTION_DOWN, used only to measure whether the finger has passed the touch
     * slop.
     */
    private float touchDownX = 0;
    private float touchDownY = 0;

    /**
     * Position of the previous event; each move shifts the child by the difference from it, not
     * from the down point.
     */
    private float lastTouchX = 0;
    private float lastTouchY = 0;
    /**
     * Null until addMoveView; holds the child's accumulated left/right and top/bottom offsets.
     */
    private QMUIViewOffsetHelper globalBtnOffsetHelper;
    private boolean isTouchDownInGlobalBtn = false;
    /**
     * Once true, both touch methods consume events until ACTION_UP or ACTION_CANCEL clears it.
     */
    private boolean isDragging;

    private int touchSlop;

    public MoveRootView(Context context) {
        super(context);
    }

    public MoveRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MoveRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MoveRootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void initView() {

    }

    private View moveView;

    /**
     * A second call replaces moveView and the helper, while the earlier child stays added.
     */
    public void addMoveView(View view) {
        moveView = view;
        addView(view);
        globalBtnOffsetHelper = new QMUIViewOffsetHelper(moveView);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
    }


    /**
     * True only while the child's current left and right, which include the helper's offsets, lie
     * within this container's width.
     */
    public boolean isOnClick() {

        return moveView.getLeft() >= 0 && moveView.getRight() <= getWidth();
    }

    /**
     * Lets the helper record the new layout position and reapply its offsets, so a re-layout does
     * not drop the child back to its laid-out place.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (globalBtnOffsetHelper != null) {
            globalBtnOffsetHelper.onViewLayout();
        }
    }

    /**
     * Runs the same tracking as onTouchEvent so that a drag starting over a clickable child is
     * still seen. Returning true once dragging takes the rest of the gesture from that child,
     * which receives ACTION_CANCEL.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the child cannot start a drag during this gesture.
                isTouchDownInGlobalBtn = isDownInGlobalBtn(x, y);
                lastTouchX = x;
                touchDownX = x;
                lastTouchY = y;
                touchDownY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are truncated to int before the distance test; with a slop of 24, a move
                // of 15 right and 20 down gives sqrt(225 + 400) = 25 and starts the drag.
                if (!isDragging && isTouchDownInGlobalBtn) {
                    int deltaX = (int) (x - touchDownX);
                    int deltaY = (int) (y - touchDownY);
                    if (Math.sqrt(deltaX * deltaX + deltaY * deltaY) > touchSlop) {
                        isDragging = true;
                    }
                }

                if (isDragging) {
                    int scrollX = (int) (x - lastTouchX);
                    int scrollY = (int) (y - lastTouchY);

                    int btnLeft = moveView.getLeft();
                    int btnTop = moveView.getTop();

                    int btnWidth = moveView.getWidth();
                    int parentWidth = getWidth();
                    int btnHeight = moveView.getHeight();
                    int parentHeight = getHeight();

                    // Clamps the step so the child stays inside. With left 10 and a step of -30,
                    // the step becomes -10. With a parent 1080 wide and a child 120 wide at left
                    // 950, a step of 20 gives 950 + 20 + 120 = 1090, which is over 1080, so the
                    // step becomes 960 - 950 = 10.
                    if (btnLeft + scrollX < 0) {
                        scrollX = 0 - btnLeft;
                    } else if (btnLeft + scrollX + btnWidth > parentWidth) {
                        scrollX = (parentWidth - btnWidth) - btnLeft;
                    }
                    if (btnTop + scrollY < 0) {
                        scrollY = 0 - btnTop;
                    } else if (btnTop + scrollY + btnHeight > parentHeight) {
                        scrollY = (parentHeight - btnHeight) - btnTop;
                    }

                    // Adds the step to the current offsets, so they accumulate over the whole
                    // drag.
                    if (globalBtnOffsetHelper != null) {
                        globalBtnOffsetHelper.setLeftAndRightOffset(globalBtnOffsetHelper.getLeftAndRightOffset() + scrollX);
                        globalBtnOffsetHelper.setTopAndBottomOffset(globalBtnOffsetHelper.getTopAndBottomOffset() + scrollY);
                    }
                }
                // Updated on every move, even before the slop is passed, so the first drag step
                // does not include the distance already travelled.
                lastTouchX = x;
                lastTouchY = y;
                break;
            // A cancelled gesture ends the drag where it is, without the edge snap that ACTION_UP
            // runs.
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                isTouchDownInGlobalBtn = false;
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                isTouchDownInGlobalBtn = false;
                welt();
                break;
        }
        if (isDragging) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses strict comparisons against the child's current bounds in this container's coordinates,
     * so a touch exactly on its edge counts as outside.
     */
    private boolean isDownInGlobalBtn(float x, float y) {
        return moveView.getLeft() < x && moveView.getRight() > x && moveView.getTop() < y && moveView.getBottom() > y;
    }

    /**
     * Gets the events no child consumed, or every event after interception; while dragging it
     * consumes them, and otherwise the result is FrameLayout's own.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                isTouchDownInGlobalBtn = isDownInGlobalBtn(x, y);
                lastTouchX = x;
                touchDownX = x;
                lastTouchY = y;
                touchDownY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && isTouchDownInGlobalBtn) {
                    int deltaX = (int) (x - touchDownX);
                    int deltaY = (int) (y - touchDownY);
                    if (Math.sqrt(deltaX * deltaX + deltaY * deltaY) > touchSlop) {
                        isDragging = true;
                    }
                }

                if (isDragging) {
                    int scrollX = (int) (x - lastTouchX);
                    int scrollY = (int) (y - lastTouchY);

                    int btnLeft = moveView.getLeft();
                    int btnTop = moveView.getTop();

                    int btnWidth = moveView.getWidth();
                    int parentWidth = getWidth();
                    int btnHeight = moveView.getHeight();
                    int parentHeight = getHeight();

                    // Same clamping as in onInterceptTouchEvent.
                    if (btnLeft + scrollX < 0) {
                        scrollX = 0 - btnLeft;
                    } else if (btnLeft + scrollX + btnWidth > parentWidth) {
                        scrollX = (parentWidth - btnWidth) - btnLeft;
                    }
                    if (btnTop + scrollY < 0) {
                        scrollY = 0 - btnTop;
                    } else if (btnTop + scrollY + btnHeight > parentHeight) {
                        scrollY = (parentHeight - btnHeight) - btnTop;
                    }

                    if (globalBtnOffsetHelper != null) {
                        globalBtnOffsetHelper.setLeftAndRightOffset(globalBtnOffsetHelper.getLeftAndRightOffset() + scrollX);
                        globalBtnOffsetHelper.setTopAndBottomOffset(globalBtnOffsetHelper.getTopAndBottomOffset() + scrollY);
                    }
                }
                lastTouchX = x;
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                isTouchDownInGlobalBtn = false;
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                isTouchDownInGlobalBtn = false;
                welt();
                break;
        }
        // If FrameLayout declines the ACTION_DOWN here, later events of that gesture are not
        // delivered to this method.
        if (!isDragging) {
            if (!super.onTouchEvent(event)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断不需要动画移动
     */
    private boolean isNoTNeedMove() {
        if (moveView.getX() == 0 || moveView.getX() == (getWidth() - moveView.getWidth())) return true;
        return false;
    }

    /**
     * Runs on ACTION_UP from either touch method; unless the child is already flush with a side,
     * it animates only the left/right offset over 300 ms.
     */
    private void welt() {
        if (!isNoTNeedMove()) {
            Log.e("CustomRootView",  "需要吸附");
            Log.e("CustomRootView",  "moveView.getX() "+moveView.getX());
            // The split is the midpoint of the child's travel: with 1080 and 120 it is (1080 -
            // 120) / 2 = 480, so x 600 animates to offset 0, which the logs call the right side,
            // and x 300 animates to -960.
            if (moveView.getX() >= (getWidth() - moveView.getWidth()) / 2) {
                Log.e("CustomRootView",  "需要吸附在右边");
                ValueAnimator animator = ValueAnimator.ofInt(globalBtnOffsetHelper.getLeftAndRightOffset(), 0);
                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.removeAllUpdateListeners();
                animator.addUpdateListener(animation ->
                        globalBtnOffsetHelper.setLeftAndRightOffset((Integer) animation.getAnimatedValue()));
                animator.start();
            } else {
                Log.e("CustomRootView",  "需要吸附在左边");
                ValueAnimator animator = ValueAnimator.ofInt(globalBtnOffsetHelper.getLeftAndRightOffset(), -(getWidth() -
                        moveView.getWidth()));
                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.removeAllUpdateListeners();
                animator.addUpdateListener(animation ->
                        globalBtnOffsetHelper.setLeftAndRightOffset((Integer) animation.getAnimatedValue()));
                animator.start();
            }
        }else{
            Log.e("CustomRootView",  "不需要吸附");
            Log.e("CustomRootView",  "moveView.getX() "+moveView.getX());        }
    }

    /**
     * Acts only while the child lies wholly inside horizontally. At x 0 the target is minus the
     * travel minus half the width, and otherwise it is plus half the width. With 1080, 120 and a
     * laid-out x of 960, these put the child's left at -60 or at 1020, half past an edge.
     */
    public void weltCenter() {
        if (!(moveView.getLeft() < 0 || moveView.getRight() > getWidth())) {
            if (moveView.getX() == 0) {
                ValueAnimator animator = ValueAnimator.ofInt(globalBtnOffsetHelper.getLeftAndRightOffset(), -(getWidth() -
                        moveView.getWidth()) - (moveView.getWidth() / 2));
                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.removeAllUpdateListeners();
                animator.addUpdateListener(animation ->
                        globalBtnOffsetHelper.setLeftAndRightOffset((Integer) animation.getAnimatedValue()));
                animator.start();
            } else {
                ValueAnimator animator = ValueAnimator.ofInt(globalBtnOffsetHelper.getLeftAndRightOffset(),   (moveView.getWidth() / 2));
                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.removeAllUpdateListeners();
                animator.addUpdateListener(animation ->
                        globalBtnOffsetHelper.setLeftAndRightOffset((Integer) animation.getAnimatedValue()));
                animator.start();
            }

        }
    }
}
