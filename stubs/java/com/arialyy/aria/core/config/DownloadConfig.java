// Replacement for Aria's DownloadConfig (not served): downloads here always run as one plain HTTP stream.
package com.arialyy.aria.core.config;

public class DownloadConfig {
    private boolean useBlock;
    private int threadNum = 1;

    public DownloadConfig setUseBlock(boolean useBlock) {
        this.useBlock = useBlock;
        return this;
    }

    public DownloadConfig setThreadNum(int threadNum) {
        this.threadNum = threadNum;
        return this;
    }
}
