package com.edu.eduapp.xmpp.bean;

/**
 * Reply of FRIENDS_ATTENTION_ADD: type 1 asked to be verified, 2 now following, 3 became friends,
 * 4 followed each other, 5 failed (blocked).
 */
public class AddAttentionResult {
    private int type;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
