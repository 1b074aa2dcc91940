// Replacement for Aria's AriaManager (not served): holds the download settings.
package com.arialyy.aria.core;

import com.arialyy.aria.core.config.DownloadConfig;

public class AriaManager {
    static final AriaManager INSTANCE = new AriaManager();
    private final DownloadConfig downloadConfig = new DownloadConfig();

    public DownloadConfig getDownloadConfig() {
        return downloadConfig;
    }
}
