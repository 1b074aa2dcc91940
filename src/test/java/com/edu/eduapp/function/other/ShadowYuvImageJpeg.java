package com.edu.eduapp.function.other;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * The host has no YUV-to-JPEG codec (YuvImage.compressToJpeg is native and Robolectric leaves it a no-op): this does
 * it for NV21 frames, as the device's camera pages need. Its pixels are decoded, then Bitmap.compress writes the JPEG.
 */
@Implements(YuvImage.class)
public class ShadowYuvImageJpeg {
    @RealObject
    private YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        // Reads the data as NV21 with packed rows: the Y plane is w*h bytes, then interleaved V,U
        // pairs with one chroma row per two pixel rows.
        byte[] yuv = real.getYuvData();
        int w = real.getWidth(), h = real.getHeight();
        int[] argb = new int[rect.width() * rect.height()];
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                int luma = yuv[y * w + x] & 0xff;
                // Each VU pair covers a 2x2 block. With w=4, h=2, x=3, y=1 the pair sits at 8 +
                // 0*4 + 2 = 10.
                int uv = w * h + (y / 2) * w + (x & ~1);
                int v = (yuv[uv] & 0xff) - 128, u = (yuv[uv + 1] & 0xff) - 128;
                // These are BT.601 full-range factors. A grey frame (every byte 0x80) gives u=v=0,
                // so r=g=b=luma=128.
                int r = clamp(luma + 1.402 * v), g = clamp(luma - 0.344 * u - 0.714 * v), b = clamp(luma + 1.772 * u);
                // The index is relative to rect, so a crop's first pixel lands at 0.
                argb[(y - rect.top) * rect.width() + x - rect.left] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        return Bitmap.createBitmap(argb, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(double c) {
        // Keeps each channel in 0..255 before shifting, so it cannot spill into the neighbouring
        // channel. The cast truncates.
        return (int) Math.max(0, Math.min(255, c));
    }
}
