// Replacement for the Aria downloader's entry point (not served).
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {
    public static AriaManager get(Object obj) {
        return AriaManager.INSTANCE;
    }

    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
