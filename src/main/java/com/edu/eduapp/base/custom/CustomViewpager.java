/*
 * ViewPager whose height follows one chosen child: measurePositionFragment stores an index and
 * requests layout, and onMeasure measures that child with no height limit and then fixes the pager
 * to exactly that height. If there is no child at the index, normal ViewPager measuring applies.
 */
package com.edu.eduapp.base.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 根据当前Fragment，重新计算ViewPager高度
 */
public class CustomViewpager extends ViewPager {

    /**
     * Passed to getChildAt, so it indexes the currently attached child views.
     */
    private int position;


    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View needMeasureChild = getChildAt(position);
        if (needMeasureChild == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // makeMeasureSpec(0, 0) is size 0 in UNSPECIFIED mode (mode value 0), which lets the child
        // report its natural height.
        needMeasureChild.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0));
        int measuredHeight = needMeasureChild.getMeasuredHeight();
        // A negative height is clamped to 0 before it becomes an EXACTLY spec.
        measuredHeight = measuredHeight > 0 ? measuredHeight : 0;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        Log.e("cc", "onMeasure: heightSize：" + MeasureSpec.getSize(heightMeasureSpec) + "  position：" + position);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 根据position对应的子页面重新计算高度
     */
    public void measurePositionFragment(int position) {
       this.position = position;
        requestLayout();
    }

}
