/*
 * An immutable pair of a chat message and a download status code, set once in the constructor so
 * every subscriber sees the same values.
 */
package com.edu.eduapp.function.chat.preview;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

/**
 * 预览页文件下载状态事件，status 2 表示下载完成
 */
public class DownFileEvent {

    private final ChatMessage message;
    private final int status;

    public DownFileEvent(ChatMessage message, int status) {
        this.message = message;
        this.status = status;
    }

    public ChatMessage getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
