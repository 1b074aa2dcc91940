/*
 * Shows a vertical notice ticker in which a ViewFlipper, inflated from a layout, slides each text
 * in from the bottom and out at the top. Both constructors inflate the layout and start flipping
 * at once, so setTextArraysAndClickListener only has to fill the flipper with TextViews.
 * releaseResources stops flipping and nulls the flipper, so no text may be set after it.
 */
package com.edu.eduapp.app_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.edu.eduapp.R;

/**
 * @purpose :自定义公告跑马灯控件
 */
public class MarqueeTextView extends LinearLayout {

    /**
     * Extends View.OnClickListener so one listener can be set directly on every generated
     * TextView.
     */
    public static interface MarqueeTextViewClickListener extends OnClickListener {
        @Override
        void onClick(View v);
    }

    private String[] textArrays;
    private MarqueeTextViewClickListener marqueeTextViewClickListener;

    private final Context mContext;
    private View marqueeTextView;
    private ViewFlipper viewFlipper;

    public MarqueeTextView(Context context) {
        super(context);
        this.mContext = context;
        initBasicView();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        initBasicView();
    }

    /**
     * Keeps both arguments in fields, then rebuilds the flipper; a null array throws at the length
     * check.
     */
    public void setTextArraysAndClickListener(String[] textArrays,
                                              MarqueeTextViewClickListener marqueeTextViewClickListener) {
        this.textArrays = textArrays;
        this.marqueeTextViewClickListener = marqueeTextViewClickListener;
        initMarqueeTextView(this.textArrays, this.marqueeTextViewClickListener);
    }

    public void initBasicView() {
        marqueeTextView = LayoutInflater.from(mContext).inflate(R.layout.marquee_textview_layout, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(marqueeTextView, params);
        viewFlipper = (ViewFlipper) marqueeTextView.findViewById(R.id.viewFlipper);

        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom));  // 载入动画
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top));
        viewFlipper.startFlipping();
    }

    /**
     * 初始化组件.连续播放;点击查看
     *
     * @param textArrays     显示文本的文字
     * @param clickListener  点击监听
     */
    public void initMarqueeTextView(String[] textArrays, MarqueeTextViewClickListener clickListener) {
        // An empty array returns before clearing, so the previous texts keep scrolling.
        if (textArrays.length == 0) return;
        // Clearing first makes repeated calls replace the texts instead of appending to them.
        viewFlipper.removeAllViews();

        for (int i = 0; i < textArrays.length; i++) {
            TextView textView = new TextView(mContext);
            textView.setText(textArrays[i]);
            textView.setOnClickListener(clickListener);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            viewFlipper.addView(textView, params);

            //下面视图没间隔
            TextView anotherTextView = new TextView(mContext);
            // Every text is added twice, so the array A, B, C gives six children in the order A,
            // A, B, B, C, C, each pair sharing the listener and the same params object.
            anotherTextView.setText(textArrays[i]);
            anotherTextView.setOnClickListener(clickListener);
            viewFlipper.addView(anotherTextView, params);
        }
    }

    /**
     * 回收资源,停止旋转
     */
    public void releaseResources() {
        // The null checks make a second call do nothing.
        if (marqueeTextView != null) {
            if (viewFlipper != null) {
                viewFlipper.stopFlipping();
                viewFlipper.removeAllViews();
                viewFlipper = null;
            }
            marqueeTextView = null;
        }
    }
}
