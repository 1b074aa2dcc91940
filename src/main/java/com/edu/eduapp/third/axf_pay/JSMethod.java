package com.edu.eduapp.third.axf_pay;

import com.edu.eduapp.third.axf_pay.module.JSModule;

import java.lang.reflect.Method;
import java.util.List;

/**
 * One exposed method of a module: its JS name, the JSUtils type codes of its parameters and the
 * Java method it invokes.
 */
class JSMethod {

    private final JSModule mModule;
    private final Method mMethod;
    private final String mMethodName;
    private final List<Integer> mParameterType;

    JSMethod(JSModule module, Method method, String methodName, List<Integer> parameterType) {
        mModule = module;
        mMethod = method;
        mMethodName = methodName;
        mParameterType = parameterType;
    }

    String getMethodName() {
        return mMethodName;
    }

    List<Integer> getParameterType() {
        return mParameterType;
    }

    /**
     * Reflection wraps anything the Java method throws in InvocationTargetException; a wrong
     * argument count or type throws IllegalArgumentException.
     */
    Object invoke(Object[] args) throws Exception {
        return mMethod.invoke(mModule, args);
    }

    /**
     * The entry of this method in its module's JS object, e.g.
     * pay:function(){return AndroidJsBridgeUtils.callJava("axSdkPay","pay",arguments);},
     */
    String getInjectJs() {
        // The trailing comma lets entries be joined straight into one object literal; mMethodName
        // goes in unquoted, so it has to be a valid JS identifier.
        return mMethodName + ":function(){return AndroidJsBridgeUtils.callJava(\""
                + mModule.getModuleName() + "\",\"" + mMethodName + "\",arguments);},";
    }
}
