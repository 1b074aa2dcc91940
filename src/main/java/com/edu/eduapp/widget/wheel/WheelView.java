/*
 * Draws a list of items as a vertical wheel driven by one scroll offset in pixels. Touch moves
 * change the offset directly, while a release either flings through an OverScroller or calls
 * settle. computeScroll advances the scroller and calls settle when it stops. settle snaps to the
 * nearest item and reports that item once it differs from the last one reported. setCurrentItem
 * and setItems jump without reporting, so only user scrolling reaches the listener.
 */
package com.edu.eduapp.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a picker: items in a vertical wheel that is dragged or flung and always comes
 * to rest with one item in the middle, the current item. Items show their picker text when they
 * are IPickerViewData, else toString().
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint divider = new Paint();
    private final OverScroller scroller;
    /**
     * Never null; setItems replaces null with an empty list.
     */
    private List<?> items = new ArrayList<>();
    private float textSize;
    private float lineSpacingMultiplier = 2f;
    private int visibleCount = 5;
    private boolean alphaGradient;
    private int textColorCenter = Color.parseColor("#2A2A2A");
    private int textColorOut = Color.parseColor("#A8A8A8");
    /** Scroll position in px; item i is in the middle at i * itemHeight. */
    private float offset;
    /**
     * Finger y from the previous event, used for the distance of each move.
     */
    private float lastY;
    private VelocityTracker velocityTracker;
    /**
     * Last index reported, or set by setCurrentItem; notifySelected compares against it.
     */
    private int selected = -1;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        setTextSize(18);
        paint.setTextAlign(Paint.Align.CENTER);
        divider.setColor(Color.parseColor("#D5D5D5"));
        divider.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setItems(List<?> items) {
        // The list is kept as given, not copied.
        this.items = items == null ? new ArrayList<>() : items;
        setCurrentItem(0);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        // Stops any fling so it cannot move the wheel after the jump.
        scroller.forceFinished(true);
        // Clamped into range: with 5 items, index 9 gives 4 and -2 gives 0.
        int current = items.isEmpty() ? 0 : Math.max(0, Math.min(items.size() - 1, index));
        offset = current * itemHeight();
        selected = current;
        invalidate();
    }

    public int getCurrentItem() {
        if (items.isEmpty()) {
            return 0;
        }
        // Rounds to the nearest item and clamps overscroll: with 72px items, offset 100 gives 1
        // and 110 gives 2.
        return Math.max(0, Math.min(items.size() - 1, Math.round(offset / itemHeight())));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** In sp. */
    public void setTextSize(float sp) {
        textSize = sp * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSize);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = Math.max(1f, lineSpacingMultiplier);
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        // An odd count keeps one row exactly in the middle between the dividers.
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        divider.setColor(color);
        invalidate();
    }

    private float itemHeight() {
        // 18sp at scaled density 2 is 36px, times the default multiplier 2 gives 72px per row.
        return textSize * lineSpacingMultiplier;
    }

    static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for visibleCount rows plus padding: 5 rows of 72px is 360px. resolveSize
        // lets the parent's spec cap it.
        int height = Math.round(itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            // One tracker per gesture, obtained on the first event and recycled on release.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes y smaller, so the offset grows and later items move
                // to the middle.
                offset += lastY - event.getY();
                lastY = event.getY();
                // Dragging may pass either end by half a row; getCurrentItem still clamps to a
                // real item.
                offset = Math.max(-itemHeight() / 2, Math.min(maxOffset() + itemHeight() / 2, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > 300) {
                    // Fast releases fling. The velocity is negated because the offset grows
                    // opposite to y, and the fling stays within 0 to maxOffset; computeScroll
                    // settles when it ends.
                    scroller.fling(0, Math.round(offset), 0, Math.round(-velocity), 0, 0, 0, Math.round(maxOffset()));
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    private float maxOffset() {
        // Offset of the last item, and 0 for an empty list.
        return Math.max(0, (items.size() - 1) * itemHeight());
    }

    /** Scrolls to the item nearest to the middle. */
    private void settle() {
        float target = getCurrentItem() * itemHeight();
        // Within one pixel the wheel is already in place, so it snaps and reports.
        if (Math.abs(target - offset) < 1) {
            offset = target;
            invalidate();
            notifySelected();
        } else {
            // Farther off, it animates there for 200ms. computeScroll calls settle again when the
            // animation ends, which then takes the snap branch.
            scroller.startScroll(0, Math.round(offset), 0, Math.round(target - offset), 200);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        // Returning early when idle stops settle being called on every redraw.
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        }
        if (scroller.isFinished()) {
            settle();
        } else {
            postInvalidateOnAnimation();
        }
    }

    private void notifySelected() {
        int current = getCurrentItem();
        if (current != selected) {
            selected = current;
            if (listener != null) {
                listener.onItemSelected(current);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centre = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The two dividers frame the middle row, one row high around the centre line.
        canvas.drawLine(0, centre - itemHeight / 2, getWidth(), centre - itemHeight / 2, divider);
        canvas.drawLine(0, centre + itemHeight / 2, getWidth(), centre + itemHeight / 2, divider);
        // Half of the rows plus one for margin: 5 visible rows give 3.
        int half = visibleCount / 2 + 1;
        // First row that may be visible above the middle; with offset 144 and 72px rows that is 2
        // - 3 = -1, raised to 0 in the loop.
        int first = (int) Math.floor(offset / itemHeight) - half;
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int i = Math.max(0, first); i <= first + 2 * half + 1 && i < items.size(); i++) {
            float y = centre + i * itemHeight - offset;
            float distance = Math.abs(y - centre);
            // setColor also resets alpha to the colour's own, so each row starts opaque before any
            // gradient.
            paint.setColor(distance < itemHeight / 2 ? textColorCenter : textColorOut);
            if (alphaGradient) {
                // Fades linearly from the middle to zero at half + 0.5 rows away: with 3 and 72px,
                // fully clear at 252px.
                float alpha = Math.max(0f, 1f - distance / (itemHeight * (half + 0.5f)));
                paint.setAlpha(Math.round(255 * alpha));
            }
            canvas.drawText(textOf(items.get(i)), getWidth() / 2f, y + baseline, paint);
        }
    }
}
