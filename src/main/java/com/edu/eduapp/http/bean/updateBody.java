package com.edu.eduapp.http.bean;

/**
 * Request body of checkUpdate: the app's version code.
 */
public class updateBody {
    /**
     * Holds the version code as text, fixed at construction with no setter.
     */
    private String version;

    public updateBody(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
