package com.edu.eduapp.xmpp.bean;

import com.edu.eduapp.xmpp.db.SQLiteHelper;

/**
 * A place of the area table (country, province, city, district) that rooms and users are created
 * with. The defaults are the rows the area table marks as default; none when the table is empty.
 */
public class Area {
    /**
     * The default country is this fixed id, not a row read from the table.
     */
    public static final int DEFAULT_COUNTRY_ID = 1;

    private int id;
    private int parentId;
    private int type;
    private String name;

    public Area(int id, int parentId, int type, String name) {
        this.id = id;
        this.parentId = parentId;
        this.type = type;
        this.name = name;
    }

    public int getId() { return id; }

    public static int getDefaultCountyId() {
        return DEFAULT_COUNTRY_ID;
    }

    public static Area getDefaultProvince() {
        // Type 2 is a province under the default country. This is null when the table has no
        // default.
        return SQLiteHelper.getDefaultArea(2, DEFAULT_COUNTRY_ID);
    }

    public static Area getDefaultCity() {
        Area province = getDefaultProvince();
        // When there is no default province, null is returned without querying for a city.
        return province == null ? null : SQLiteHelper.getDefaultArea(3, province.getId());
    }

    /**
     * Type 4 is a district, looked up under the given city id.
     */
    public static Area getDefaultDistrict(int cityId) {
        return SQLiteHelper.getDefaultArea(4, cityId);
    }
}
