/*
 * Holds display settings as four strings and two int status values. Each has a getter and setter
 * that store and return the value unchanged.
 */
package com.edu.eduapp.http.bean;

public class AlumniConfig {
    /**
     * Spelled idelIcon in the field and in both accessors, so a rename has to touch all three.
     */
    private String idelIcon;

    private String displayName;

    /**
     * Both status fields are plain ints that start at 0 and are not range-checked. What each value
     * means is decided by whatever reads them.
     */
    private int alumniMomentsStatus;

    private String activatedIcon;

    private String alumniMomentsMenuTitle;

    private int myDynamicStatus;


    public String getIdelIcon() {
        return idelIcon;
    }

    public void setIdelIcon(String idelIcon) {
        this.idelIcon = idelIcon;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getAlumniMomentsStatus() {
        return alumniMomentsStatus;
    }

    public void setAlumniMomentsStatus(int alumniMomentsStatus) {
        this.alumniMomentsStatus = alumniMomentsStatus;
    }

    public String getActivatedIcon() {
        return activatedIcon;
    }

    public void setActivatedIcon(String activatedIcon) {
        this.activatedIcon = activatedIcon;
    }

    public String getAlumniMomentsMenuTitle() {
        return alumniMomentsMenuTitle;
    }

    public void setAlumniMomentsMenuTitle(String alumniMomentsMenuTitle) {
        this.alumniMomentsMenuTitle = alumniMomentsMenuTitle;
    }

    public int getMyDynamicStatus() {
        return myDynamicStatus;
    }

    public void setMyDynamicStatus(int myDynamicStatus) {
        this.myDynamicStatus = myDynamicStatus;
    }

}
