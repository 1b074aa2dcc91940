package com.edu.eduapp.http;

import com.edu.eduapp.http.bean.AlumniBean;

/**
 * Whether the user has an alumni profile (isInit 1) and the profile itself.
 */
public class InitAlumniBean {

    /**
     * Stays 0 when the reply lacks isInit; alumniUser is then null.
     */
    private int isInit;
    private AlumniBean alumniUser;

    public int getIsInit() {
        return isInit;
    }

    public AlumniBean getAlumniUser() {
        return alumniUser;
    }
}
