/*
 * Draws a list of bitmaps as overlapping circular tiles, following the layout tables in
 * JoinLayout: size(n) gives the scale array, rotation(n) gives one angle per tile, and offset(...)
 * gives each tile's translation. The join overloads draw onto a caller's Canvas, while the
 * createBitmap overloads allocate an ARGB_8888 bitmap, draw into it through join, and return it.
 * Each tile is stretched to the cell size, then scaled by the layout factor and placed at its
 * offset. It is then cut to a circle, and a rotated neighbouring circle is cleared out of it; Lw
 * sets how deep that cut goes and defaults to 0.15.
 */
package com.edu.eduapp.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.List;

/**
 * 九宫格 合并图片构成圆环
 */
public class JoinBitmaps {


    public static void join(Canvas canvas, int outSize, List<Bitmap> bitmaps) {
        if (bitmaps == null) return;
        // The count is capped at JoinLayout.max(), so the layout tables are only asked for counts
        // they define.
        int size = Math.min(bitmaps.size(), JoinLayout.max());
        join(canvas, outSize, bitmaps, size, JoinLayout.size(size));
    }

    public static void join(Canvas canvas, int outSize, List<Bitmap> bitmaps, int size, float[] scale) {
        join(canvas, outSize, bitmaps, size, scale, 0.15f);
    }

    public static void join(Canvas canvas, int outSize, List<Bitmap> bitmaps, float Lw) {
        if (bitmaps == null) return;
        int size = Math.min(bitmaps.size(), JoinLayout.max());
        join(canvas, outSize, bitmaps, size, JoinLayout.size(size), Lw);
    }

    public static void join(Canvas canvas, int outSize, List<Bitmap> bitmaps, int size, float[] scale, float Lw) {
        if (bitmaps == null) return;
        float[] angle = JoinLayout.rotation(size);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Matrix scaleMatrix = new Matrix();
        // Only scale[0] is used, as one uniform factor applied to each tile after it has been
        // fitted to outSize.
        scaleMatrix.postScale(scale[0], scale[0]);
        canvas.save();
        try {
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                Matrix matrix = new Matrix();
                // Each source is stretched to exactly outSize by outSize, without keeping its
                // aspect ratio. For example, a 200×100 bitmap with outSize 100 gets factors 0.5
                // and 1.0.
                matrix.postScale(outSize / (float) bitmap.getWidth(), outSize / (float) bitmap.getHeight());
                // Saving here and restoring after the draw keeps each tile's translate relative to
                // the canvas origin; without it, the offsets would add up from tile to tile.
                canvas.save();
                matrix.postConcat(scaleMatrix);
                float[] offset = JoinLayout.offset(size, i, (float) outSize, scale);
                canvas.translate(offset[0], offset[1]);
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // The scaled bitmap's width is passed as the circle diameter and its height as the
                // rotation pivot source, and the layout angle is truncated to int.
                canvas.drawBitmap(createMaskBitmap(bitmap1, bitmap1.getWidth(), bitmap1.getHeight(), (int) angle[i], Lw), 0, 0, paint);
                canvas.restore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        canvas.restore();
    }


    /**
     * The output is the same size as the input. A filled circle of diameter radius is drawn at the
     * top-left, and SRC_IN then keeps the bitmap's pixels only inside that circle. Unless angle is
     * 360, the canvas is rotated about the centre and a same-size circle centred at x =
     * radius*(1.5-Lw) is cleared. With radius 100 and Lw 0.15, that circle is centred at x = 135
     * with radius 50, so it erases the strip from x = 85 to 100, a 15-pixel bite.
     */
    public static Bitmap createMaskBitmap(Bitmap bitmap, int radius, int outRadius, int angle, float Lw) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            float outter = Math.round(radius / 2f);
            canvas.drawCircle(outter, outter, outter, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, 0, 0, paint);
            if (angle != 360) {
                Matrix matrix = new Matrix();
                // The pivot uses integer division while outter uses float rounding. For an odd
                // width of 101, the pivot is 50 but the circle centre is 51.
                matrix.setRotate(angle, radius / 2, outRadius / 2);
                canvas.setMatrix(matrix);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawCircle(radius * (1.5f - Lw), outter, outter, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Builds a square outSize×outSize bitmap using the default Lw. The list must be non-null here,
     * because its size is read before any null check.
     */
    public static Bitmap createBitmap(int outSize, int margin, List<Bitmap> bitmaps) {
        int size = Math.min(bitmaps.size(), JoinLayout.max());
        return createBitmap(outSize, outSize, bitmaps, size, JoinLayout.size(size), 0.15f);
    }

    public static Bitmap createBitmap(int outSize, int count, List<Bitmap> bitmaps, int size, float[] scale) {
        return createBitmap(outSize, count, bitmaps, size, scale, 0.15f);
    }

    /**
     * count becomes the bitmap height, and the cell size handed to join is the smaller of width
     * and height.
     */
    public static Bitmap createBitmap(int outSize, int count, List<Bitmap> bitmaps, int size, float[] scale, float Lw) {
        Bitmap result = Bitmap.createBitmap(outSize, count, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        join(canvas, Math.min(outSize, count), bitmaps, size, scale, Lw);
        return result;
    }

}
