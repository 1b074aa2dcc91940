package com.edu.eduapp.third.axf_pay.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a JSModule method as callable from the page, under methodName, or under the method's own
 * name when methodName is empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSBridgeMethod {

    /**
     * An empty value falls back to the Java method name. RUNTIME retention lets getAllMethod see
     * the annotation.
     */
    String methodName() default "";
}
