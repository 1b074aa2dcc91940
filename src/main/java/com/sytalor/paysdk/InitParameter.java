/*
 * Key names for the init parameters passed through PayRequest.Builder.
 */
package com.sytalor.paysdk;

public class InitParameter {
    public static final String APPID = "appid";
    public static final String UNION_PAY_MODE = "union_pay_mode";
}
