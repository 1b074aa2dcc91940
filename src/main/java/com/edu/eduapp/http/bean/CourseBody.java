/*
 * Holds the query strings account, schoolYear, semester, weekNumQuery, identity and week with
 * plain accessors. Every field starts null and is passed through unchanged.
 */
package com.edu.eduapp.http.bean;

public class CourseBody {
    private String account;
    private String schoolYear;
    private String semester;
    /**
     * weekNumQuery and week are separate fields; setting one leaves the other unchanged.
     */
    private String weekNumQuery;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getWeekNumQuery() {
        return weekNumQuery;
    }

    public void setWeekNumQuery(String weekNumQuery) {
        this.weekNumQuery = weekNumQuery;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * identity and week are declared after the accessors that use them. Java field order does not
     * affect access, so they behave like the fields above.
     */
    private String identity;
    private String week;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

}
