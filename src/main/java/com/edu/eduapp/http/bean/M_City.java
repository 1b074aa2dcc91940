/*
 * Holds one city name for the picker. cityName starts as an empty string, and getPickerViewText
 * returns it as the row text.
 */
package com.edu.eduapp.http.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A city of the address picker.
 */
public class M_City implements IPickerViewData {
    private String cityName = "";

    public String getCityName() {
        return cityName;
    }

    @Override
    public String getPickerViewText() {
        return cityName;
    }
}
