/*
 * Carries the plate a user registers through addCar; Gson writes each field under its own name as
 * the JSON key, so renaming a field renames the key the server receives.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of addCar.
 */
public class AddCarBody {
    private String userId;
    private String carProvince;
    private String plateNum;
    /**
     * An int, so it is always written, as 0 when setIsEnergy was never called, while String fields
     * left null are dropped from the body.
     */
    private int isEnergy;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCarProvince() {
        return carProvince;
    }

    public void setCarProvince(String carProvince) {
        this.carProvince = carProvince;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public int getIsEnergy() {
        return isEnergy;
    }

    public void setIsEnergy(int isEnergy) {
        this.isEnergy = isEnergy;
    }
}
