/*
 * Turns a raw camera preview frame into a Bitmap on the IO dispatcher. The frame is wrapped as a
 * YuvImage using the camera's current preview size and format, compressed to JPEG at quality 100
 * into an in-memory stream, decoded as RGB_565, then passed to CameraXUtil.rotateImageView. The
 * three getBitmap overloads share this path and differ only in the rotation angle and in optional
 * scaling. Each returns null after logging when any step throws, so callers must handle a null
 * result.
 */
package com.edu.eduapp.function.other.face

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.util.Log

import com.edu.teacher.sf.camera.CameraXUtil

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Converts camera preview frames into rotated bitmaps.
 */
object CameraBitmap {

    /**
     * Width and height come from the camera's parameters, not from the array, so mData must be a
     * frame taken at the current preview size and format. The rotation angle is the sensor
     * orientation reported for cameraId.
     */
    suspend fun getBitmap(mData: ByteArray?, mCamera: Camera,cameraId:Int) =
        withContext(Dispatchers.IO){
            try {
                val baos = ByteArrayOutputStream()
                val parameters = mCamera!!.parameters
                val width = parameters.previewSize.width
                val height = parameters.previewSize.height
                val yuv = YuvImage(
                    mData,
                    parameters.previewFormat, width, height,
                    null
                )
                // The Rect spans the whole frame, so nothing is cropped, and quality 100 adds as
                // little JPEG loss as possible before the decode.
                yuv.compressToJpeg(
                    Rect(0, 0, width, height),
                    100,
                    baos
                )
                val rawImage = baos.toByteArray()
                val options = BitmapFactory.Options()
                // RGB_565 uses two bytes per pixel instead of four, so a 1280x720 frame decodes to
                // about 1.8 MB rather than 3.7 MB.
                options.inPreferredConfig = Bitmap.Config.RGB_565
                var bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.size, options)

                // 清除ByteArrayOutputStream缓存
                baos.reset()

                val cameraInfo = Camera.CameraInfo()

                // orientation is the sensor's angle in degrees, one of 0, 90, 180 or 270.
                Camera.getCameraInfo(cameraId, cameraInfo)

                // 旋转调整
                bitmap = CameraXUtil.rotateImageView(cameraInfo.orientation, bitmap)

                bitmap
            } catch (e: Exception) {
                Log.e("CameraBitmap", "getBitmap: " + e.message)
                null
            }
        }

    /**
     * Same steps as the overload above, then the rotated bitmap is scaled so that its width equals
     * viewWidth.
     */
    suspend fun getBitmap(mData: ByteArray?, mCamera: Camera,cameraId:Int,viewWidth:Int) =
        withContext(Dispatchers.IO) {
            try {
            val baos = ByteArrayOutputStream()
            val parameters = mCamera!!.parameters
            val width = parameters.previewSize.width
            val height = parameters.previewSize.height
            val yuv = YuvImage(
                mData,
                parameters.previewFormat, width, height,
                null
            )
            yuv.compressToJpeg(
                Rect(0, 0, width, height),
                100,
                baos
            )
            val rawImage = baos.toByteArray()
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.RGB_565
            val bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.size, options)

            // 清除ByteArrayOutputStream缓存
            baos.reset()

            val cameraInfo = Camera.CameraInfo()
            var b: Bitmap? = null

            Camera.getCameraInfo(cameraId, cameraInfo)

            // 旋转调整
            b = CameraXUtil.rotateImageView(cameraInfo.orientation, bitmap)

            // The scaling is skipped when the widths already match, so no extra bitmap copy is
            // made.
            if (b.width != viewWidth) {
                val width = viewWidth.toFloat()

                // One factor is used for both axes, which keeps the aspect ratio: a rotated
                // 480x640 bitmap with viewWidth 1080 gets scale 2.25 and becomes 1080x1440.
                val scale = width / b.width

                val matrix = Matrix()
                matrix.postScale(scale, scale)

                b = Bitmap.createBitmap(b, 0, 0, b.width, b.height, matrix, true)
                Log.e("TAG", "run: b width：$scale")
            }

            b
        }catch (e: Exception) {
            Log.e("CameraBitmap", "getBitmap: " + e.message)
            null
        }
        }

    /**
     * The angle is fixed at 90 instead of being read from CameraInfo, so this overload needs no
     * camera id.
     */
    suspend fun getBitmap(mData: ByteArray, mCamera: Camera) =
        withContext(Dispatchers.IO) {
            try {
            val baos = ByteArrayOutputStream()
            val parameters = mCamera!!.parameters
            val width = parameters.previewSize.width
            val height = parameters.previewSize.height
            val yuv = YuvImage(
                mData,
                parameters.previewFormat, width, height,
                null
            )
            yuv.compressToJpeg(
                Rect(0, 0, width, height),
                100,
                baos
            )
            val rawImage = baos.toByteArray()
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.RGB_565
            var bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.size, options)
            // 清除ByteArrayOutputStream缓存
            baos.reset()

            // 旋转调整
           bitmap = CameraXUtil.rotateImageView(90, bitmap)
            bitmap
            }catch (e: Exception) {
                Log.e("CameraBitmap", "getBitmap: " + e.message)
                null
            }
        }

}
