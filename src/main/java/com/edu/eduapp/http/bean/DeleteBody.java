package com.edu.eduapp.http.bean;

/**
 * Request body of deleteEmergency and deleteCarByUserId.
 */
public class DeleteBody {
    private String id;

    /**
     * Shared by two delete calls, and id is fixed at construction.
     */
    public DeleteBody(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
