/*
 * Holds a province name and the list of its cities; getCities hands back that list itself. The
 * name starts as an empty string and is returned as the picker text.
 */
package com.edu.eduapp.http.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the address picker.
 */
public class M_Province implements IPickerViewData {
    private String name = "";
    private List<M_City> cities;

    public String getName() {
        return name;
    }

    public List<M_City> getCities() {
        return cities;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
