package com.edu.eduapp.xmpp.eventbus;

/**
 * EventBus event: the app came to the front (flag true: reconnect if offline) or went to the
 * background / the user was logged out (false: log out of the XMPP server).
 */
public class MessageEventBG {
    /**
     * true: came to the front; false: background or logged out.
     */
    public final boolean flag;

    public MessageEventBG(boolean flag) {
        this.flag = flag;
    }
}
