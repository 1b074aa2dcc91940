package com.edu.eduapp.http.bean;

/**
 * The timetable source: type 0 or 2 is the school's own.
 */
public class CourseInfoBean {
    private int type;

    /**
     * Reads 0 when the reply omits type, and the class comment counts 0 as the school's own
     * source.
     */
    public int getType() {
        return type;
    }
}
