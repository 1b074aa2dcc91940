/*
 * Recursively empties a directory, deleting children before their parent because a directory must
 * be empty to be deleted; the root itself stays.
 */
package com.edu.eduapp.utils;

import java.io.File;

public class fileUtils {

    /**
     * 删除目录下的所有文件及子目录，目录本身保留
     */
    public static void deleteAllFiles(File root) {
        File[] files = root == null ? null : root.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                deleteAllFiles(f);
            }
            f.delete();
        }
    }
}
