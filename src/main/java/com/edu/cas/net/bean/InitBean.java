/*
 * Holds an open flag and a list of white request path strings; the flag defaults to false and the
 * list to null.
 */
package com.edu.cas.net.bean;

import java.util.List;

public class InitBean {
    private boolean isOpen;
    private List<String> whiteRequestPath;

    public List<String> getWhiteRequestPath() {
        return whiteRequestPath;
    }

    public void setWhiteRequestPath(List<String> whiteRequestPath) {
        this.whiteRequestPath = whiteRequestPath;
    }

    /**
     * The getter is named isIsOpen, keeping the field's is prefix after the boolean accessor
     * prefix.
     */
    public boolean isIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
