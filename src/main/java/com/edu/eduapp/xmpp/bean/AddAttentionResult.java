package com.edu.eduapp.xmpp.bean;

/**
 * Reply of FRIENDS_ATTENTION_ADD: types 1 and 3 a greeting sent, the friendship waiting for the other's
 * verification (同意); 2 passed at once (a public account followed), 4 already friends; 5 failed (blocked).
 */
public class AddAttentionResult {
    /**
     * The number is kept as the server sends it; the class comment names codes 1 to 5.
     */
    private int type;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
