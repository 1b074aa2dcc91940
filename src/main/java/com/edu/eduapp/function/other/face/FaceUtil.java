/*
 * Finds a single face in a bitmap with the platform FaceDetector and turns it into a square box
 * around the point between the eyes. It returns null for a null bitmap, when no face is found, or
 * when the detector's confidence is below 0.45.
 */
package com.edu.eduapp.function.other.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.util.Log;

public class FaceUtil {
    private static final String TAG = "FaceUtil";

    /**
     * 人脸检测   寻找人脸
     *
     * @param bitmap 待检测的图片
     * @return Rect 人脸的区域
     */
    public static android.graphics.Rect detectionFace(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        //人脸区域
        android.graphics.Rect rect = null;
        // 创建人脸识别的对象
        FaceDetector detector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 1);
        // 存放人脸的数组
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        // The detector was built for at most one face, so the count is 0 or 1, and the check below
        // returns null only when no face is found. findFaces expects an RGB_565 bitmap of the size
        // given to the detector.
        int findCount = detector.findFaces(bitmap, faces);// 返回实际检测到的人脸个数
        Log.i(TAG, "找到脸部数量:" + findCount);
        if (findCount != 1) {
            return null;
        }
        FaceDetector.Face face = faces[0];
        if (face != null) {
            // 检测数据是否完整，不完整忽略不计
            if (face.confidence() < 0.45) {
                Log.e(TAG, "detectionFace: confidence " + face.confidence());
                Log.e(TAG, "detectionFace: 数据不清晰");
                return null;
            }
            PointF pointF = new PointF();
            face.getMidPoint(pointF);
            float eyesDistance = face.eyesDistance();
            rect = new android.graphics.Rect();
            // The box reaches one eye distance from the midpoint on each side. For example,
            // midpoint (100, 80) with eyesDistance 30 gives left 70, right 130, top 50 and bottom
            // 110. Edges can fall outside the bitmap.
            rect.left = (int) (pointF.x - eyesDistance);
            rect.right = (int) (pointF.x + eyesDistance);
            rect.top = (int) (pointF.y - eyesDistance);
            rect.bottom = (int) (pointF.y + eyesDistance);
            Log.d(TAG, rect.toString());
        } else {
            Log.e(TAG, "detectionFace: 没有人脸");
            return null;
        }
        return rect;
    }


}
