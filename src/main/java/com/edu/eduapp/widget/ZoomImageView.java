/*
 * Uses two matrices: base fits the drawable into the view, centred with its aspect kept, and zoom
 * holds the user's scale and pan. apply concatenates them into draw and sets that as the image
 * matrix. fit rebuilds base and resets zoom whenever the drawable or the size changes. The scale
 * and gesture detectors feed pinches, double taps and drags into zoom, and apply then shifts the
 * picture so it leaves no gap at an edge it can cover. onTouchEvent stops the parent from
 * intercepting while zoomed or while more than one finger is down.
 */
package com.edu.eduapp.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture that fits the view and can be zoomed from 1x to 4x with two fingers or a double tap,
 * and dragged while zoomed. At 1x it lets the parent pager take horizontal swipes.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    /**
     * Reused on every apply; it always equals base followed by zoom.
     */
    private final Matrix draw = new Matrix();
    private final RectF bounds = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Uses 1.01 rather than 1 to absorb float rounding from postScale. Above that the
                // tap resets to the fitted picture; otherwise it zooms to twice the size around
                // the tap.
                if (getScale() > 1.01f) {
                    zoom.reset();
                    apply();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x nothing is panned. The distances are negated so the picture follows the
                // finger.
                if (getScale() <= 1.01f) {
                    return false;
                }
                zoom.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
    }

    /**
     * Reads only zoom's x scale. Zoom is only ever scaled equally on both axes, so this is the
     * zoom level relative to the fitted picture.
     */
    public float getScale() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float x, float y) {
        float scale = getScale();
        // The result is clamped, not the factor. At 3x, a pinch factor of 2 gives a target of 4,
        // so postScale applies 4/3 around the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoom.postScale(target / scale, target / scale, x, y);
        apply();
    }

    /** Keeps the zoomed picture covering the view where it can, and centred where it can't. */
    private void apply() {
        Drawable drawable = getDrawable();
        draw.set(base);
        draw.postConcat(zoom);
        if (drawable != null) {
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            draw.mapRect(bounds);
            float dx = 0;
            float dy = 0;
            // If the picture is no wider than the view it is centred. For example, in a 1000px
            // view a picture 800px wide with its left edge at 50 gets dx = (1000 - 800) / 2 - 50 =
            // 50.
            if (bounds.width() <= getWidth()) {
                dx = (getWidth() - bounds.width()) / 2 - bounds.left;
            } else if (bounds.left > 0) {
                dx = -bounds.left;
            } else if (bounds.right < getWidth()) {
                dx = getWidth() - bounds.right;
            }
            if (bounds.height() <= getHeight()) {
                dy = (getHeight() - bounds.height()) / 2 - bounds.top;
            } else if (bounds.top > 0) {
                dy = -bounds.top;
            } else if (bounds.bottom < getHeight()) {
                dy = getHeight() - bounds.bottom;
            }
            // The correction goes into zoom, not only draw, so the next gesture starts from the
            // corrected position; draw is then rebuilt with it.
            zoom.postTranslate(dx, dy);
            draw.set(base);
            draw.postConcat(zoom);
        }
        setImageMatrix(draw);
    }

    private void fit() {
        if (base == null) {
            // Called from the ImageView constructor for android:src, before the fields are set.
            return;
        }
        Drawable drawable = getDrawable();
        base.reset();
        zoom.reset();
        // If the intrinsic sizes are not positive, or the view is not laid out, base stays
        // identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            // CENTER keeps the aspect ratio. For example, a 2000x1000 picture in a 1000x1000 view
            // is scaled by 0.5 and placed 250px from the top.
            base.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture always starts at 1x.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change also resets zoom, because base is rebuilt for the new size.
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event: the scale detector handles pinches, and the gesture
        // detector handles taps and drags.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed or during multi-touch, the parent is told not to intercept, so drags
            // pan the picture. At 1x with one finger the parent may take the swipe.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
