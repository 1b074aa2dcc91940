/*
 * Holds one contact's id, name, tel, relationship id and relationship name. There are getters
 * only, so the values are filled from outside the class. Serializable allows the object to be
 * written with Java serialization.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;
import java.io.Serializable;

/**
 * An emergency contact, or a placeholder row (dataType).
 */
public class EmergencyBean extends BaseBean implements Serializable {
    private String id;
    private String name;
    private String tel;
    private String relationshipId;
    private String relationshipName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getRelationshipId() {
        return relationshipId;
    }

    public String getRelationshipName() {
        return relationshipName;
    }
}
