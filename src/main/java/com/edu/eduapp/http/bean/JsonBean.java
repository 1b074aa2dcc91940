/*
 * Backs one picker row with a name and nickName, coordinates as strings, a typeId, a jsonType int,
 * and the isCity and isCheck flags. Every field except city goes through a getter and setter.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;

/**
 * One row of the place and label pickers (not sent to a server).
 */
public class JsonBean extends BaseBean {
    private String name;
    private String nickName;
    /**
     * city is public and has no accessor. setCity and isCity act on the boolean isCity, not on
     * this string.
     */
    public String city;
    private String latitude;
    private String longitude;
    private String typeId;
    /**
     * jsonType starts at 0 and both flags at false, so a new row is unchecked and not a city until
     * its setters run.
     */
    private int jsonType;
    private boolean isCity;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getJsonType() {
        return jsonType;
    }

    public void setJsonType(int jsonType) {
        this.jsonType = jsonType;
    }

    public boolean isCity() {
        return isCity;
    }

    public void setCity(boolean isCity) {
        this.isCity = isCity;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
