/*
 * Rotates and mirrors raw camera frames laid out as a luma plane of width*height bytes followed by
 * an interleaved chroma plane of width bytes per row over height/2 rows, and computes a centered
 * square crop. Each rotation allocates a new buffer, while Mirror changes the given array in place
 * and returns that same array. The 270-degree rotation runs its own quarter-turn pass and then
 * hands the result to the 180-degree routine.
 */
package com.edu.cas.cc;

import android.graphics.Rect;

public class CameraTools {

    /**
     * YUV420转换成Degree90
     */
    public static byte[] rotateYUV420Degree90(byte[] data, int imageWidth, int imageHeigth) {
        // The output holds width*height luma bytes plus half that again for chroma, so a 640x480
        // frame gives 460800 bytes.
        byte[] yuv = new byte[imageWidth * imageHeigth * 3 / 2];
        // Rotate the Y luma
        int i = 0;
        // Each source column becomes an output row, read from the bottom pixel up, so the output
        // is height wide and width tall.
        for (int x = 0; x < imageWidth; x++) {
            for (int y = imageHeigth - 1; y >= 0; y--) {
                yuv[i] = data[y * imageWidth + x];
                i++;
            }
        }
        // Rotate the U and V color components
        i = imageWidth * imageHeigth * 3 / 2 - 1;
        for (int x = imageWidth - 1; x > 0; x = x - 2) {
            for (int y = 0; y < imageHeigth / 2; y++) {
                yuv[i] = data[(imageWidth * imageHeigth) + (y * imageWidth) + x];
                i--;
                yuv[i] = data[(imageWidth * imageHeigth) + (y * imageWidth) + (x - 1)];
                i--;
            }
        }
        return yuv;
    }

    /**
     * YUV420转换成Degree180
     */
    public static byte[] rotateYUV420Degree180(byte[] data, int imageWidth, int imageHeigth) {
        byte[] yuv = new byte[imageWidth * imageHeigth * 3 / 2];
        int i = 0;
        int count = 0;
        // Reversing the whole luma plane turns every row and every column around in one pass.
        for (i = imageWidth * imageHeigth - 1; i >= 0; i--) {
            yuv[count] = data[i];
            count++;
        }
        // Walks the chroma plane from its end two bytes at a time and writes i-1 before i, so
        // pairs come out in reverse order but each pair is not swapped internally.
        for (i = imageWidth * imageHeigth * 3 / 2 - 1; i >= imageWidth * imageHeigth; i -= 2) {
            yuv[count++] = data[i - 1];
            yuv[count++] = data[i];
        }
        return yuv;
    }

    /**
     * YUV420转换成Degree270
     */
    public static byte[] rotateYUV420Degree270(byte[] data, int imageWidth, int imageHeigth) {
        byte[] yuv = new byte[imageWidth * imageHeigth * 3 / 2];
        // Rotate the Y luma
        int i = 0;
        // Reading rows bottom-up per column is a clockwise quarter turn; the half turn applied on
        // return completes the counter-clockwise quarter turn.
        for (int x = 0; x < imageWidth; x++) {
            int offset = (imageHeigth - 1) * imageWidth;
            for (int y = 0; y < imageHeigth; y++) {
                yuv[i] = data[offset + x];
                i++;
                offset -= imageWidth;
            }
        }

        // Rotate the U and V color components as pairs
        int size = imageWidth * imageHeigth;
        // Chroma is taken one column pair at a time, with offset starting at the last chroma row
        // and moving up one row per iteration.
        for (int x = 0; x < imageWidth; x += 2) {
            int offset = size + (imageHeigth / 2 - 1) * imageWidth;
            for (int y = 0; y < imageHeigth / 2; y++) {
                yuv[i] = data[offset + x];
                yuv[i + 1] = data[offset + x + 1];
                i += 2;
                offset -= imageWidth;
            }
        }
        // The rotated buffer has swapped dimensions, yet the plane sizes are identical, so the
        // half-turn routine still indexes it correctly.
        return rotateYUV420Degree180(yuv, imageWidth, imageHeigth);
    }

    //镜像反转
    public static byte[] Mirror(byte[] yuv_temp, int w, int h) {

        //Mirror y
        for (int i = 0; i < h; i++) {
            // k and j start at the two ends of row i and swap toward the middle; with an odd width
            // the center byte stays in place.
            int k = i * w, j = (i + 1) * w - 1;
            while (k < j) {
                byte temp = yuv_temp[k];
                yuv_temp[k] = yuv_temp[j];
                yuv_temp[j] = temp;
                k++;
                j--;
            }
        }

        int offset = w * h;
        //Mirror U and V
        for (int i = 0; i < h / 2; i++) {
            // For w = 4, the first row starts with k = 0 and j = 2, so bytes 0,1 trade places with
            // bytes 2,3 as whole pairs.
            int k = i * w, j = (i + 1) * w - 2;//-2 是为了UV成对翻转
            while (k < j) {

                byte temp = yuv_temp[offset + k];
                yuv_temp[offset + k] = yuv_temp[offset + j];
                yuv_temp[offset + j] = temp;

                temp = yuv_temp[offset + k + 1];
                yuv_temp[offset + k + 1] = yuv_temp[offset + j + 1];
                yuv_temp[offset + j + 1] = temp;

                k = k + 2;
                j = j - 2;
            }
        }
        return yuv_temp;
    }

    public static Rect getFaceBitmapRect(int imageWidth, int imageHeigth) {
        // The square side is the shorter image edge. For 640x480 the radius is 240 and the rect is
        // left 80, top 0, right 560, bottom 480.
        float width = (float) (imageHeigth > imageWidth ? imageWidth : imageHeigth);
        float mRadius = width / 2;

        float centerX = imageWidth / 2.0f;
        float centerY = imageHeigth / 2.0f;
        Rect rect = new Rect();
        rect.left = (int) (centerX - mRadius);
        rect.right = (int) (centerX + mRadius);
        rect.top = (int) (centerY - mRadius);
        rect.bottom = (int) (centerY + mRadius);
        return rect;
    }

}
