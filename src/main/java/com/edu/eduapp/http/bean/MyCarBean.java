package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;

/**
 * A car of the user, or a placeholder row (dataType).
 */
public class MyCarBean extends BaseBean {
    /**
     * On a placeholder row these fields may all be null.
     */
    private String id;
    private String carProvince;
    private String plateNum;
    /**
     * isEnergy is an int flag and reads 0 when the reply omits it.
     */
    private int isEnergy;

    public String getId() {
        return id;
    }

    public String getCarProvince() {
        return carProvince;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public int getIsEnergy() {
        return isEnergy;
    }
}
