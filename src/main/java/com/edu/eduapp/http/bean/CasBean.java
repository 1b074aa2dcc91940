package com.edu.eduapp.http.bean;

public class CasBean {

    private CasConfigMapBean casConfigMap;
    private int casStatus;

    private int guestMode;

    /**
     * Despite the "is" prefix this returns an int, not a boolean, so callers compare it to a
     * number.
     */
    public int isGuestMode() {
        return guestMode;
    }

    public void setGuestMode(int guestMode) {
        this.guestMode = guestMode;
    }

    public CasConfigMapBean getCasConfigMap() {
        return casConfigMap;
    }

    public void setCasConfigMap(CasConfigMapBean casConfigMap) {
        this.casConfigMap = casConfigMap;
    }

    public int getCasStatus() {
        return casStatus;
    }

    public void setCasStatus(int casStatus) {
        this.casStatus = casStatus;
    }

    /**
     * Two beans are equal when casStatus matches and the config maps are equal; guestMode is
     * ignored. A non-CasBean argument throws ClassCastException, and a null casConfigMap on this
     * side equals only a null one. hashCode is not overridden, so hash-based collections will
     * not treat equal beans as the same key.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        CasBean bean = (CasBean) obj;
        if (this.casStatus == bean.getCasStatus() && (this.casConfigMap == null
                ? bean.getCasConfigMap() == null : this.casConfigMap.equals(bean.getCasConfigMap()))) {
            return true;
        }
        return false;
    }

    public static class CasConfigMapBean {
        private int casCompany;
        /**
         * Defaults to an empty string so that equals can call equals on it without a null check
         * unless a setter stores null.
         */
        private String casLonginAddr = "";

        public int getCasCompany() {
            return casCompany;
        }

        public void setCasCompany(int casCompany) {
            this.casCompany = casCompany;
        }

        public String getCasLonginAddr() {
            return casLonginAddr;
        }

        public void setCasLonginAddr(String casLonginAddr) {
            this.casLonginAddr = casLonginAddr;
        }

        /**
         * Compares casCompany and the login address. A non-matching type throws
         * ClassCastException, and a null address on the argument side throws NullPointerException.
         */
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            CasConfigMapBean bean = (CasConfigMapBean) obj;
            if (this.casCompany == bean.casCompany && bean.getCasLonginAddr().equals(this.casLonginAddr)) {
                return true;
            }
            return false;
        }
    }
}
