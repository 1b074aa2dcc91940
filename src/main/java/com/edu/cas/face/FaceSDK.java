/*
 * Static helpers that wrap android.media.FaceDetector to find a face in a bitmap. They return
 * view-scaled rectangles, a rectangle in bitmap pixels, or a view-scaled centre point. Each call
 * builds a new detector sized to the bitmap. Faces below a confidence threshold are rejected: 0.3
 * for the scaled variants and 0.45 for the others. newDetectionFace accepts up to ten faces and
 * returns null when none reaches 0.45.
 */
package com.edu.cas.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.media.FaceDetector.Face;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FaceSDK {
    private static final String TAG = "FaceActivity";

    /**
     * 检测人脸
     *
     * @param bm bit图像
     * @param width  图像宽度
     * @param height 图像高度
     * @return 矩形框
     */
    public static List<Rect> detectionBitmap(Bitmap bm, int width, int height) {

        // The detector is limited to one face, so count is 0 or 1 and the loop below only looks at
        // faces[0].
        FaceDetector faceDetector = new FaceDetector(
                bm.getWidth(), bm.getHeight(), 1);
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        int count = faceDetector.findFaces(bm, faces);
        Log.i(TAG, "找到脸部数量:" + count);
        if (0 == count) {
            return null;
        }

        List<Rect> rectList = new ArrayList<>();
        PointF midPoint = new PointF();
        // 原图片和显示的屏幕的缩放系数
        float scaleX = 1f * width / bm.getWidth();
        float scaleY = 1f * height / bm.getHeight();
        float scale = Math.max(scaleX, scaleY);
        Log.i(TAG, " bm W:" + bm.getWidth() + " H:" + bm.getHeight() + " scaleX : " + scaleX + " scaleY: " + scaleY);
        for (int i = 0; i < 1; i++) {
            Face face = faces[i];
            Rect rect = new Rect();
            Log.i(TAG, "hrface 位null吗 ：" + (face == null));
            if (null != face) {
                face.getMidPoint(midPoint);
                Log.i("faceLog", "confidence:" + face.confidence());
                // A low-confidence face is skipped, so the method can return an empty list; null
                // is returned only when no face was found.
                if (face.confidence() < 0.3) {
                    continue;
                }
                float eye_distance = face.eyesDistance() * scale;
                // Both the midpoint and the eye distance are scaled, so the box is sized in view
                // units around a view-space centre.
                rect.left =(int) ((midPoint.x * scale - eye_distance));
                rect.right = (int) ((midPoint.x * scale + eye_distance));
                rect.top = (int) ((midPoint.y * scale - eye_distance ));
                rect.bottom =(int) (( midPoint.y * scale + eye_distance * 1.3f ));
                Log.d(TAG, rect.toString());
                rectList.add(rect);
            }
        }
        return rectList;
    }

    public static Rect detectionFace(Bitmap bm) {
        FaceDetector faceDetector = new FaceDetector(
                bm.getWidth(), bm.getHeight(), 1);
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        int count = faceDetector.findFaces(bm, faces);
        Log.i(TAG, "找到脸部数量:" + count);
        // Requires exactly one face at 0.45 confidence. The result is an unscaled square in bitmap
        // pixels with the eye distance as half its side: a midpoint of (200,300) with eye distance
        // 40 gives (160,260)-(240,340).
        if (1 != count) {
            return null;
        }
        Face face = faces[0];
        if (null == face) {
            Log.e(TAG, "detectionFace: 没有人脸");
            return null;
        }
        if (face.confidence() < 0.45) {
            Log.e(TAG, "detectionFace: confidence " + face.confidence());
            Log.e(TAG, "detectionFace: 数据不清晰");
            return null;
        }

        PointF midPoint = new PointF();
        face.getMidPoint(midPoint);

        float eye_distance = face.eyesDistance();
        Rect rect = new Rect();
        rect.left = (int) ((midPoint.x - eye_distance));
        rect.right = (int) ((midPoint.x + eye_distance));
        rect.top = (int) ((midPoint.y - eye_distance));
        rect.bottom = (int) ((midPoint.y + eye_distance));
        Log.d(TAG, rect.toString());
        return rect;
    }

    /**
     * 检测人脸
     *
     * @param bm     图片
     * @param width  宽度
     * @param height 高度
     * @return 人脸中心点
     */
    public static PointF detectionFacePointF(Bitmap bm, int width, int height) {
        FaceDetector faceDetector = new FaceDetector(
                bm.getWidth(), bm.getHeight(), 1);
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        // 人脸数量
        int count = faceDetector.findFaces(bm, faces);
        Log.i(TAG, "找到脸部数量:" + count);
        // Needs exactly one face with confidence of at least 0.3, then returns its midpoint
        // multiplied by the same max-ratio scale as detectionBitmap.
        if (1 != count) {
            return null;
        }

        Face face = faces[0];

        if (null == face) {
            Log.e(TAG, "detectionFace: 没有人脸");
            return null;
        }

        if (face.confidence() < 0.3) {
            Log.e(TAG, "detectionFace: 数据不清晰");
            return null;
        }

        // 原图片和显示的屏幕的缩放系数
        float scaleX = 1f * width / bm.getWidth();
        float scaleY = 1f * height / bm.getHeight();
        float scale = Math.max(scaleX, scaleY);
        PointF midPoint = new PointF();
        face.getMidPoint(midPoint);
        midPoint.set(midPoint.x * scale, midPoint.y * scale);
        return midPoint;
    }


    /**
     * 使用优化算法检测人头像
     *
     * @param bm bitmap
     * @return 矩形
     */
    public static Rect newDetectionFace(Bitmap bm) {
        Rect rect = null;
        if (null == bm)
            return rect;

        // Allows up to ten faces, and only the first count entries of the array are read.
        FaceDetector faceDetector = new FaceDetector(bm.getWidth(),
                bm.getHeight(), 10);
        FaceDetector.Face[] faces = new FaceDetector.Face[10];
        int count = faceDetector.findFaces(bm, faces);
        Log.i(TAG, " detectionFace 找到脸部数量:" + count);
        if (count < 1) {
            return null;
        }

        // 抛弃模糊不清的人脸
        List<Face> goodFaces = new ArrayList<>();

        // If reading a face throws, filtering stops, and faces already accepted are kept.
        try {
            for (int i = 0; i < count; i++) {
                if (faces[i].confidence() >= 0.45) {
                    goodFaces.add(faces[i]);
                }

            }
        } catch (Exception e) {
            // 出错时停止筛选，保留已筛选的人脸
        }

        if (0 == goodFaces.size()) {
            Log.i(TAG, " detectionFace 人脸不合格");
            return null;
        }

        rect = new Rect();
        return rect;
    }
}
