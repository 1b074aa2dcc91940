package com.edu.eduapp.xmpp.bean.message;

/**
 * A message of the server's chat history (GET_CHAT_MSG, GET_CHAT_MSG_MUC): the JSON body it was
 * sent with, its message id, and whether the receiver has read it.
 */
public class ChatRecord {
    private String messageId;
    /**
     * The whole message JSON, with the keys toJsonString writes; ChatMessage(String) reads it.
     */
    private String body;
    private int isRead;

    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public int getIsRead() { return isRead; }
    public void setIsRead(int isRead) { this.isRead = isRead; }
}
