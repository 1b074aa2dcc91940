/*
 * Reads media entries from MediaStore's external images and videos tables, each sorted by
 * DATE_ADDED newest first. Every row becomes an Image holding its path, display name, added date
 * and a type flag: 0 for video, 1 for image. getImageAndVideo lists all videos, then all images,
 * and drops rows whose file no longer exists on disk. getImage returns every image row unchecked,
 * and getAllBitmap leaves out paths ending in ".gif" or ".GIF". Each method closes its cursors
 * once its loops finish, or logs an error when the query returned null.
 */
package com.edu.eduapp.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.widget.photopicker.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerUtil {
    /**
     * The order of these columns matters: the readers below use index 0 for the path, 1 for the
     * name and 2 for the date.
     */
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media._ID};
    private static final String[] VIDEO_THUMBNAILS = {
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns._ID};

    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID};

    /**
     * 获取视频和图片列表
     */
    public static List<Image> getImageAndVideo(Context context) {
        List<Image> images = new ArrayList<>();
        // Both queries sort by their own DATE_ADDED column. The combined list is not interleaved:
        // a video added today still comes before an image added later, because all videos are
        // listed first.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION,
                null, null, VIDEO_PROJECTION[2] + " DESC");
        Cursor cursorImage = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                null, null, IMAGE_PROJECTION[2] + " DESC");
        String cursorImageName;
        String cursorImagePath;
        long lastModify;
        Image mImage;

        String cursorVideoName;
        String cursorVideoPath;
        // A null cursor simply skips this loop; the null is reported after both loops have run.
        while (cursor != null && cursor.moveToNext()) {
            cursorVideoName = cursor.getString(cursor.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
            cursorVideoPath = cursor.getString(cursor.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
            lastModify = cursor.getLong(cursor.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));

            // new File throws on a null path, and the catch then skips the row the same way a
            // missing file does.
            try {
                File file = new File(cursorVideoPath);
                if (!file.exists()) {
                    Log.d("CC", "文件不存在 getVideo: " + cursorVideoPath);
                    continue;
                }
            } catch (Exception e) {
                continue;
            }
            // The type flag 0 marks a video.
            mImage = new Image(cursorVideoPath, cursorVideoName, lastModify, 0);
            images.add(mImage);
        }

        while (cursorImage != null && cursorImage.moveToNext()) {
            cursorImageName = cursorImage.getString(cursorImage.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
            cursorImagePath = cursorImage.getString(cursorImage.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
            lastModify = cursorImage.getLong(cursorImage.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
            try {
                File file = new File(cursorImagePath);
                if (!file.exists()) {
                    Log.d("CC", "文件不存在 getImage: " + cursorImagePath);
                    continue;
                }
            } catch (Exception e) {
                continue;
            }
            // The type flag 1 marks an image.
            mImage = new Image(cursorImagePath, cursorImageName, lastModify, 1);
            images.add(mImage);
        }
        if (cursor != null) {
            cursor.close();
        } else {
            LogUtil.e(PhotoPickerUtil.class, "videoCursor is a null object!!!");
        }

        if (cursorImage != null) {
            cursorImage.close();
        } else {
            LogUtil.e(PhotoPickerUtil.class, "imageCursor is a null object!!!");
        }

        return images;
    }

    public static List<Image> getImage(Context context) {
        List<Image> images = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                null, null, IMAGE_PROJECTION[2] + " DESC");
        String cursorImageName;
        String cursorImagePath;
        long lastModify;
        Image mImage;
        // Unlike the combined method, this does not check that the file exists, so rows for
        // deleted files are still returned.
        while (cursor != null && cursor.moveToNext()) {

            cursorImageName = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
            cursorImagePath = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
            lastModify = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
            mImage = new Image(cursorImagePath, cursorImageName, lastModify, 1);
            images.add(mImage);
        }

        if (cursor != null) {
            cursor.close();
        } else {
            LogUtil.e(PhotoPickerUtil.class, "imageCursor is a null object!!!");
        }
        return images;
    }

    public static List<Image> getAllBitmap(Context context) {
        List<Image> images = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                null, null, IMAGE_PROJECTION[2] + " DESC");
        String cursorImageName;
        String cursorImagePath;
        long lastModify;
        Image mImage;
        while (cursor != null && cursor.moveToNext()) {

            cursorImageName = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
            cursorImagePath = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
            try {
                // The match is case-sensitive, so only the exact suffixes ".gif" and ".GIF" are
                // left out and ".Gif" is kept. A null path throws inside the try, is printed, and
                // the row is still added.
                if (cursorImagePath.endsWith(".GIF")) {
                    continue;
                }
                if (cursorImagePath.endsWith(".gif")) {
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            // The date is read only after the GIF filter, so skipped rows never read it.
            lastModify = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
            mImage = new Image(cursorImagePath, cursorImageName, lastModify, 1);
            images.add(mImage);
        }

        if (cursor != null) {
            cursor.close();
        } else {
            LogUtil.e(PhotoPickerUtil.class, "imageCursor is a null object!!!");
        }
        return images;
    }
}
