/*
 * ImageView whose onDraw catches runtime exceptions thrown while drawing, so the frame is skipped
 * instead of the app crashing, and reports only the first such failure of each view to Bugly.
 */
package com.edu.eduapp.base.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.bugly.crashreport.CrashReport;

public class BitmapImageView extends ImageView {

    /**
     * Non-null after the first failure; it keeps redraws of the same instance from reporting
     * again.
     */
    private RuntimeException drawException;

    public BitmapImageView(Context context) {
        super(context);
    }

    public BitmapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BitmapImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            if (drawException == null) {
                // The report is a new exception that carries the view id, not the caught
                // exception, so the caught stack trace is not sent.
                drawException = new RuntimeException("image bitmap $context imageID " + getId());
                CrashReport.postCatchedException(drawException);
            }
        }
    }
}
