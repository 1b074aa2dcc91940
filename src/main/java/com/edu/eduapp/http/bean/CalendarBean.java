/*
 * The current week plus two semesters, both in the NextSemesterBean shape; absent keys leave the
 * nested beans null.
 */
package com.edu.eduapp.http.bean;

/**
 * The school calendar: current week and semesters.
 */
public class CalendarBean {
    /**
     * 0 also when the reply has no weekCount key.
     */
    private int weekCount;
    private NextSemesterBean currentSemester;
    private NextSemesterBean nextSemester;

    public int getWeekCount() {
        return weekCount;
    }

    public NextSemesterBean getCurrentSemester() {
        return currentSemester;
    }

    public NextSemesterBean getNextSemester() {
        return nextSemester;
    }

    /**
     * Used for currentSemester as well as nextSemester.
     */
    public static class NextSemesterBean {
        private String schoolYear;
        private String semesterValue;
        private int totalWeekCount;
        /**
         * Kept as the reply's strings; nothing here parses them, so their format is whatever the
         * server sends.
         */
        private String weekStartDate;
        private String weekEndDate;

        public String getSchoolYear() {
            return schoolYear;
        }

        public String getSemesterValue() {
            return semesterValue;
        }

        public int getTotalWeekCount() {
            return totalWeekCount;
        }

        public String getWeekStartDate() {
            return weekStartDate;
        }

        public String getWeekEndDate() {
            return weekEndDate;
        }
    }
}
