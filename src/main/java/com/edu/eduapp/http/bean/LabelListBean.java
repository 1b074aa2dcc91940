/*
 * Holds four values for one label, each with a plain getter and setter: a section id, a source
 * type, a needLogin int and a name.
 */
package com.edu.eduapp.http.bean;

public class LabelListBean {

    private String newsSectionId;
    private String sourceType;
    /**
     * needLogin is an int that starts at 0, and the class gives no meaning to its values.
     */
    private int needLogin;
    private String name;

    public String getNewsSectionId() {
        return newsSectionId;
    }

    public void setNewsSectionId(String newsSectionId) {
        this.newsSectionId = newsSectionId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
