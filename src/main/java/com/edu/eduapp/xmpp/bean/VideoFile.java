/*
 * Describes one locally stored video as plain fields; nothing is computed, so each value is only
 * as accurate as what the code saving the video sets.
 */
package com.edu.eduapp.xmpp.bean;

/**
 * A video the user recorded or sent, kept in the local video table.
 */
public class VideoFile {
    private String ownerId;
    private String filePath;
    private long fileSize;
    private long fileLength;
    /**
     * A String, unlike the long times of the other beans, so sorting videos by it compares text
     * rather than numbers.
     */
    private String createTime;

    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public long getFileLength() { return fileLength; }
    public void setFileLength(long fileLength) { this.fileLength = fileLength; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
}
