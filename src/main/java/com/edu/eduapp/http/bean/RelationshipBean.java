package com.edu.eduapp.http.bean;

/**
 * A kind of relationship for emergency contacts.
 */
public class RelationshipBean {
    private String id;
    private String relationshipName;

    public String getId() {
        return id;
    }

    /**
     * Only id can be set, while relationshipName comes only from the reply.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getRelationshipName() {
        return relationshipName;
    }
}
