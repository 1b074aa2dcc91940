/*
 * Write-only body for operationEmergency with setters only, all Strings, so any field never set is
 * left out of the JSON.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of operationEmergency: add or change an emergency contact.
 */
public class ChangeEGBody {
    private String userId;
    private String name;
    private String tel;
    private String relationshipId;
    /**
     * type and emergencyId are carried as the caller sets them; nothing here checks them against
     * each other or against a list.
     */
    private String type;
    private String emergencyId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setRelationshipId(String relationshipId) {
        this.relationshipId = relationshipId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEmergencyId(String emergencyId) {
        this.emergencyId = emergencyId;
    }
}
