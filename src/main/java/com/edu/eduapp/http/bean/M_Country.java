/*
 * Gives the picker a country's name as its row text and exposes its provinces list. countryName
 * has no default, so the picker text is null when no name is set.
 */
package com.edu.eduapp.http.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A country of the address picker.
 */
public class M_Country implements IPickerViewData {
    private String countryName;
    private List<M_Province> provinces;

    public String getCountryName() {
        return countryName;
    }

    public List<M_Province> getProvinces() {
        return provinces;
    }

    @Override
    public String getPickerViewText() {
        return countryName;
    }
}
