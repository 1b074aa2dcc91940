package com.edu.eduapp.http.bean;

import java.util.List;

/**
 * A province of the address picker.
 */
public class M_Province {
    private List<M_City> cities;

    public List<M_City> getCities() {
        return cities;
    }
}
