package com.edu.eduapp.third.axf_pay.module;

/**
 * A group of native methods exposed to the page through JSBridge. getModuleName() is the JS
 * object the page calls them on ("a.b" nests b inside a); the exposed methods are the public ones
 * annotated with JSBridgeMethod.
 */
public abstract class JSModule {

    /**
     * Every injected callJava entry carries this name back, so it must match the object the
     * entries are placed in.
     */
    public abstract String getModuleName();
}
