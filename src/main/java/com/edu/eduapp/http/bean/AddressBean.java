/*
 * Holds a list of M_Country entries behind a plain getter and setter, with no other logic.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

public class AddressBean {


    private List<M_Country> countries;

    public List<M_Country> getCountries() {
        return countries;
    }

    public void setCountries(List<M_Country> countries) {
        this.countries = countries;
    }
}
