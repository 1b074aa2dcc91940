/*
 * Formats one helper as an object property: name f with executeJS (a){...} yields
 * f:function(a){...},.
 */
package com.edu.eduapp.third.axf_pay;

abstract class JSRunMethod {
    public final String getMethod() {
        String methodName = methodName();
        String javaScript = executeJS();
        return methodName + ":" + "function" + javaScript + ",";
    }

    public abstract String methodName();

    protected abstract String executeJS();
}
