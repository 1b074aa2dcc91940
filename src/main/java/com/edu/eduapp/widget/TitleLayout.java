package com.edu.eduapp.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.edu.eduapp.databinding.PublicTitleLayoutBinding;

/**
 * The common title bar as one view: back arrow (closes the page), title and a right button. The
 * title is taken from android:text in the layout or set with setTitle; the right button is
 * right_btn and reports to the RightListener.
 */
public class TitleLayout extends FrameLayout {
    public final TextView right_btn;
    private final PublicTitleLayoutBinding bind;
    private RightListener rightListener;

    public interface RightListener {
        void right();
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bind = PublicTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        right_btn = bind.rightBtn;
        // Only android:text is read; without it the title keeps the bar layout's own text.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = array.getText(0);
        array.recycle();
        if (title != null) {
            bind.title.setText(title);
        }
        // Back calls onBackPressed of the hosting activity; with no activity in the context chain,
        // the tap does nothing.
        bind.imgBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        // Taps before setRightListener, or after setting null, are ignored.
        right_btn.setOnClickListener(v -> {
            if (rightListener != null) {
                rightListener.right();
            }
        });
    }

    public void setTitle(String title) {
        bind.title.setText(title);
    }

    public void setRightListener(RightListener rightListener) {
        this.rightListener = rightListener;
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity, so a themed wrapper around an activity still
        // finds it. An application context gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
