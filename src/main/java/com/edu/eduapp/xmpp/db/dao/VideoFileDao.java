/*
 * Appends a row to video_file for each recorded video handed to addVideoFile, copying owner, path,
 * size, length and creation time from the VideoFile. The instance holds no state, and the write
 * goes through SQLiteHelper.db().
 */
package com.edu.eduapp.xmpp.db.dao;

import android.content.ContentValues;

import com.edu.eduapp.xmpp.bean.VideoFile;
import com.edu.eduapp.xmpp.db.SQLiteHelper;

/**
 * The videos the user recorded and sent.
 */
public class VideoFileDao {
    private static VideoFileDao instance;

    public static synchronized VideoFileDao getInstance() {
        if (instance == null) {
            instance = new VideoFileDao();
        }
        return instance;
    }

    public void addVideoFile(VideoFile file) {
        ContentValues v = new ContentValues();
        v.put("owner_id", file.getOwnerId());
        v.put("file_path", file.getFilePath());
        v.put("file_size", file.getFileSize());
        v.put("file_length", file.getFileLength());
        v.put("create_time", file.getCreateTime());
        SQLiteHelper.db().insert("video_file", null, v);
    }
}
