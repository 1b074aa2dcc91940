/*
 * One timetable entry read from a reply; the four texts are null when their keys are missing.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;

/**
 * One course of the timetable, or a placeholder row (dataType).
 */
public class CourseBean extends BaseBean {
    private String courseName;
    private String room;
    private String teaName;
    private String pickNumber;
    /**
     * The only field in this class with a setter; it starts false and Gson changes it only when
     * the reply has a showNewCourse key.
     */
    private boolean showNewCourse;

    public String getCourseName() {
        return courseName;
    }

    public String getRoom() {
        return room;
    }

    public String getTeaName() {
        return teaName;
    }

    public String getPickNumber() {
        return pickNumber;
    }

    public boolean isShowNewCourse() {
        return showNewCourse;
    }

    public void setShowNewCourse(boolean showNewCourse) {
        this.showNewCourse = showNewCourse;
    }
}
