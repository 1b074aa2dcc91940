package com.edu.eduapp.widget.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.edu.eduapp.R;

/**
 * Overlay of the face capture page: everything but a round window is painted over, the window's
 * ring turns green while a face sits well inside it, and a tip line is drawn under it.
 */
public class FaceAuthView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private final float top;
    private String tips = "";
    private boolean faceOk;

    public FaceAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The window top is fixed 100dp below the view top, and its diameter is 70% of the width.
        top = 100 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        tipPaint.setTextAlign(Paint.Align.CENTER);
        tipPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        tipPaint.setColor(Color.parseColor("#1A1A1A"));
    }

    public void updateTipsInfo(String tips) {
        this.tips = tips == null ? "" : tips;
        invalidate();
    }

    /**
     * Diameter of the round window in px; 0 before the view is laid out.
     */
    public float getCirCleWidth() {
        // For example, a 1080px-wide view gives a 756px window.
        return getWidth() * 0.7f;
    }

    /**
     * Checks a detected face against the square of the camera picture shown in the window.
     *
     * @param face    the face found in the picture
     * @param cutRect the square of the same picture that the window shows
     * @return whether the face lies inside the window and fills at least a third of it
     */
    public boolean canvasFace(Rect face, RectF cutRect) {
        // cutRect is treated as square; its width is the window diameter in picture coordinates.
        float radius = cutRect.width() / 2;
        float dx = face.exactCenterX() - cutRect.centerX();
        float dy = face.exactCenterY() - cutRect.centerY();
        float faceRadius = Math.max(face.width(), face.height()) / 2f;
        // The face counts as a circle of half its larger side. It must lie within 110% of the
        // window radius and be at least a third as wide. With a 600 window: limit 330, minimum
        // width 200.
        faceOk = Math.sqrt(dx * dx + dy * dy) + faceRadius <= radius * 1.1f
                && face.width() >= cutRect.width() / 3;
        // postInvalidate works from any thread, so this may be called from a frame callback.
        postInvalidate();
        return faceOk;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getCirCleWidth() / 2;
        float cx = getWidth() / 2f;
        float cy = top + radius;
        circle.reset();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        // The DIFFERENCE clip paints only outside the circle, leaving the window see-through.
        canvas.clipPath(circle, Region.Op.DIFFERENCE);
        canvas.drawColor(getResources().getColor(R.color.phoneWhite));
        canvas.restoreToCount(save);
        ringPaint.setColor(faceOk ? Color.parseColor("#52C41A") : Color.parseColor("#D9D9D9"));
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // The tip baseline sits three text sizes below the window.
        canvas.drawText(tips, cx, cy + radius + 3 * tipPaint.getTextSize(), tipPaint);
    }
}
