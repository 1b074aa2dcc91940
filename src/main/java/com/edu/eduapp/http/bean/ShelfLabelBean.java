/*
 * Exposes the label's name and backgroundColor as read-only Strings. There are no setters, and the
 * color text is returned as stored, not parsed.
 */
package com.edu.eduapp.http.bean;

import java.io.Serializable;

/**
 * The label shown on a service.
 */
public class ShelfLabelBean implements Serializable {
    private String name;
    private String backgroundColor;

    public String getName() {
        return name;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
