/*
 * Holds what the reader returned, read-only: record id, name, idNumber, type, identity, ksh,
 * key_id and url. There are no setters, so the values come from outside the class, and any field
 * not provided reads as null.
 */
package com.edu.eduapp.http.bean;

/**
 * What the ID card reader found.
 */
public class IDCardBean {
    private String id;
    private String name;
    private String idNumber;
    private String type;
    private String identity;
    private String ksh;
    private String key_id;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getType() {
        return type;
    }

    public String getIdentity() {
        return identity;
    }

    public String getKsh() {
        return ksh;
    }

    public String getKey_id() {
        return key_id;
    }

    public String getUrl() {
        return url;
    }
}
