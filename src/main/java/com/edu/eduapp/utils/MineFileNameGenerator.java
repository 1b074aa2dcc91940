/*
 * Names video-cache files as the MD5 of the URL, followed by the URL's own extension when it has a
 * short one.
 */
package com.edu.eduapp.utils;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class MineFileNameGenerator implements FileNameGenerator {

    public MineFileNameGenerator() {
    }

    private static final int MAX_EXTENSION_LENGTH = 4;

    /**
     * Names the cache file for a URL: an MD5 of the URL plus any short extension.
     */
    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The extension is kept only when the last dot comes after the last slash and at most
        // MAX_EXTENSION_LENGTH characters follow it. "v/a.webm" gives "webm", "v/a.mpeg4" (five
        // characters) gives "", and a trailing "a." gives an empty string, so no dot is added.
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length() ?
                url.substring(dotIndex + 1) : "";
    }
}
