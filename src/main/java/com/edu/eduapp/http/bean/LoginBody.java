/*
 * Holds sign-in fields that can only be written: account, password, autoPassword, userId, tel,
 * code, a numeric type and four client details. All the sign-in calls share this class, so a
 * caller sets only the fields its call uses. The rest stay null, or 0 for type.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of the sign-in calls (password, code, auto and CAS login).
 */
public class LoginBody {
    private String account;
    private String password;
    private String autoPassword;
    private String userId;
    private String tel;
    private String code;
    private int type;
    /**
     * version_code, version_name, client_model and device_unique keep underscores in their field
     * and setter names, unlike the other fields.
     */
    private String version_code;
    private String version_name;
    private String client_model;
    private String device_unique;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAutoPassword(String autoPassword) {
        this.autoPassword = autoPassword;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setClient_model(String client_model) {
        this.client_model = client_model;
    }

    public void setDevice_unique(String device_unique) {
        this.device_unique = device_unique;
    }
}
