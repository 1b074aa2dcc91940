/*
 * Built by one of two constructors, one for a picked label and one for a picked place. Each
 * constructor fills only its own group of fields and leaves the other group null, and every getter
 * returns the stored string as given.
 */
package com.edu.eduapp.event;

/**
 * 发布动态时选中的标签或位置
 */
public class SelectLabelEvent {

    private String typeName;
    private String typeID;
    private String addressName;
    private String addressDetail;
    private String longitude;
    private String latitude;

    /**
     * 标签
     */
    public SelectLabelEvent(String typeName, String typeID) {
        // The address and coordinate fields stay null on this path, which is what separates a
        // label event from a location one.
        this.typeName = typeName;
        this.typeID = typeID;
    }

    /**
     * 位置
     */
    public SelectLabelEvent(String addressName, String addressDetail, String longitude, String latitude) {
        // typeName and typeID stay null on this path. Longitude and latitude are kept as the
        // strings passed in and are not parsed.
        this.addressName = addressName;
        this.addressDetail = addressDetail;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeID() {
        return typeID;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
