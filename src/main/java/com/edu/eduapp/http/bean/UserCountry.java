/*
 * Holds a single country string through a plain getter and setter.
 */
package com.edu.eduapp.http.bean;

public class UserCountry {
    //  国家的信息

    String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
