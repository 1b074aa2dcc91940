/*
 * Holds the five values the face collection check sends, each set before the call and read back
 * through its getter; nothing here checks or formats them, so each value, null included, passes
 * through as given.
 */
package com.edu.eduapp.http.bean;

/**
 * Form fields of the face collection check (faceBio/authentication).
 */
public class AllAuthBody {
    private String name;
    /**
     * Kept as a String, so leading zeros or a trailing letter in the number survive unchanged.
     */
    private String idCardNumber;
    private String id;
    private String equipment;
    private String serviceCaller;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getServiceCaller() {
        return serviceCaller;
    }

    public void setServiceCaller(String serviceCaller) {
        this.serviceCaller = serviceCaller;
    }
}
