/*
 * Holds a now string with accessors, plus a type int preset to 1.
 */
package com.edu.eduapp.http.bean;

public class CalendarBody {
    private int type = 1;

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    private String now;

}
