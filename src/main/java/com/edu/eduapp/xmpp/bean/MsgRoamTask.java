package com.edu.eduapp.xmpp.bean;

/**
 * A gap in a group's local history still to be fetched from the server (GET_CHAT_MSG_MUC): the
 * messages of userId (the room jid) sent between startTime and endTime (seconds).
 */
public class MsgRoamTask {
    private long taskId;
    private String ownerId;
    private String userId;
    /**
     * Seconds as doubles, the same unit as ChatMessage's doubleTimeSend, so a gap edge can keep a
     * fractional send time.
     */
    private double startTime;
    private double endTime;

    public long getTaskId() { return taskId; }
    public void setTaskId(long taskId) { this.taskId = taskId; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public double getStartTime() { return startTime; }
    public void setStartTime(double startTime) { this.startTime = startTime; }
    public double getEndTime() { return endTime; }
    public void setEndTime(double endTime) { this.endTime = endTime; }
}
