/*
 * Carries two strings with fixed initial values. Only ignoreVerifyScope has a getter and setter in
 * this class.
 */
package com.edu.eduapp.function.other.face;

public class AuthData {

    private String ignoreVerifyScope = "1";

    private String equipmentCode = "EDU_APP";

    public String getIgnoreVerifyScope() {
        return ignoreVerifyScope;
    }

    public void setIgnoreVerifyScope(String ignoreVerifyScope) {
        this.ignoreVerifyScope = ignoreVerifyScope;
    }
}
