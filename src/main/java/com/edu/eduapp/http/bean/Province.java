package com.edu.eduapp.http.bean;

/**
 * A province of the car plate picker.
 */
public class Province {
    /**
     * Read-only; the name comes only from the reply.
     */
    private String provinceName;

    public String getProvinceName() {
        return provinceName;
    }
}
