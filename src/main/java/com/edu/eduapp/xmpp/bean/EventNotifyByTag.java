package com.edu.eduapp.xmpp.bean;

/**
 * EventBus event that asks the open chat screens to act on a tag (for example to close a panel).
 */
public class EventNotifyByTag {
    /**
     * Public and mutable; subscribers decide by comparing this tag.
     */
    public String tag;

    public EventNotifyByTag(String tag) {
        this.tag = tag;
    }
}
