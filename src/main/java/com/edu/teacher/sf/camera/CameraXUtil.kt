package com.edu.teacher.sf.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream

object CameraXUtil {
    private const val TAG = "CameraXUtil"

    /**
     * Writes the bitmap to the app's picture directory under fileName, as PNG when the name ends
     * in ".png" and as JPEG otherwise.
     *
     * @return the file, or null when it could not be written
     */
    fun saveFile(context: Context, fileName: String, bitmap: Bitmap): File? {
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        // mkdirs is only tried when the directory is missing; a failed create ends the save with
        // null rather than an exception.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "saveFile: can't create $dir")
            return null
        }
        // A file of the same name in the directory is overwritten.
        val file = File(dir, fileName)
        // The format follows the name only: ".jpg", any other extension or none at all gives JPEG.
        val png = fileName.endsWith(".png", ignoreCase = true)
        return try {
            FileOutputStream(file).use {
                // Quality 90 applies to JPEG only; PNG is lossless and ignores it.
                bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it)
            }
            file
        } catch (e: Exception) {
            Log.e(TAG, "saveFile: " + e.message)
            null
        }
    }

    /**
     * Turns the bitmap clockwise by the given degrees; 0 returns it unchanged.
     */
    fun rotateImageView(angle: Int, bitmap: Bitmap): Bitmap {
        // Any multiple of 360, including negative ones such as -720, skips the copy.
        if (angle % 360 == 0) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        // For 90 or 270 degrees width and height swap, e.g. 640x480 becomes 480x640; filter
        // smooths the turned pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
