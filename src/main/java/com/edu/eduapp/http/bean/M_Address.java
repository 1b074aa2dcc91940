/*
 * Holds picker data that nests lists of its own type for provinces and cities.
 */
package com.edu.eduapp.http.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 你可以创建N个bean类,任意名字，任意多个字段,但必须实现IPickerViewData接口,
 * 实现 String getPickerViewText()方法
 * 然后将你的数据按你的bean的字段层级顺序封装好，如果不需要三级联动,第二、三级数据允许为 null
 */

public class M_Address implements IPickerViewData {

    private int countryId;

    private String id;

    private List<M_Address> cities;
    private String countryName = "";
    private List<M_Address> provinces;

    private int provinceId;

    private String name = "";

    private String cityName = "";

    /**
     * Returns cityName, which starts as an empty string, so an item with no city shows blank text
     * rather than null.
     */
    @Override
    public String getPickerViewText() {
        //这里返回的值为pickerview 选中的对应内容,例如:(上海市)
        return cityName;
    }

}
