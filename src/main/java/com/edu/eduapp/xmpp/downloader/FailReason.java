package com.edu.eduapp.xmpp.downloader;

/**
 * Why a download failed.
 */
public enum FailReason {
    /**
     * IO_ERROR covers failed transfers, non-2xx replies and a failed rename; NETWORK_DENIED covers
     * an unknown host; UNKNOWN covers a malformed URL.
     */
    IO_ERROR, NETWORK_DENIED, UNKNOWN
}
