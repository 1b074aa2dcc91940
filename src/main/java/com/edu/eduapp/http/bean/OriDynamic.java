/*
 * Holds an original dynamic, read-only: a numeric id and userId, nickName, content, image and a
 * quoted MpMessageBean.
 */
package com.edu.eduapp.http.bean;

import java.io.Serializable;

/**
 * The original dynamic of a forward.
 */
public class OriDynamic implements Serializable {
    private long id;
    private long userId;
    private String nickName;
    private String content;
    private String image;
    /**
     * MpMessageBean also implements Serializable, which Java serialization needs for this
     * non-transient field.
     */
    private MpMessageBean mpQuoteMsginfo;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public MpMessageBean getMpQuoteMsginfo() {
        return mpQuoteMsginfo;
    }
}
