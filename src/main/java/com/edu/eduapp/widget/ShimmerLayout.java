/*
 * Paints a moving translucent white band over the children after they have been drawn.
 * startShimmerAnimation builds a gradient one third of the view wide and an endlessly repeating
 * linear animator. The animator's value is stored in offset and shifts that gradient. dispatchDraw
 * paints the band only while the paint has a shader. stopShimmerAnimation cancels the animator and
 * clears the shader, and detaching from the window calls it.
 */
package com.edu.eduapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Loading placeholder: its grey child shapes are swept by a light band from left to right while
 * the shimmer animation runs.
 */
public class ShimmerLayout extends FrameLayout {
    private static final long DURATION = 1200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private ValueAnimator animator;
    private float offset;

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmerAnimation() {
        // Does nothing while already running or before layout, because the band width comes from
        // getWidth(). In that case it has to be called again once the view has a size.
        if (animator != null || getWidth() == 0) {
            return;
        }
        int width = getWidth();
        paint.setShader(new LinearGradient(0, 0, width / 3f, 0,
                new int[]{Color.TRANSPARENT, Color.parseColor("#66FFFFFF"), Color.TRANSPARENT},
                null, Shader.TileMode.CLAMP));
        // The offset runs from minus the band width to the full width, so the band enters fully
        // from the left and leaves fully on the right. For a 300px view it runs from -100 to 300.
        animator = ValueAnimator.ofFloat(-width / 3f, width);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Clearing the shader is what stops dispatchDraw from painting the band.
        paint.setShader(null);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Shader shader = paint.getShader();
        if (shader != null) {
            // With CLAMP the transparent end colours extend outside the band, so the rectangle
            // over the whole view only shows light inside the band.
            matrix.setTranslate(offset, 0);
            shader.setLocalMatrix(matrix);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }
}
