/*
 * A group read from a reply: its id, jid, name and member count, with userSize 0 when the key is
 * missing.
 */
package com.edu.eduapp.http.bean;

/**
 * A chat group as created or joined.
 */
public class CreateGroupBean {
    private String id;
    private String jid;
    private String name;
    private int userSize;

    public String getId() {
        return id;
    }

    public String getJid() {
        return jid;
    }

    public String getName() {
        return name;
    }

    public int getUserSize() {
        return userSize;
    }
}
