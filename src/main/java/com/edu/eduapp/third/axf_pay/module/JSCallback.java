package com.edu.eduapp.third.axf_pay.module;

import com.edu.eduapp.third.axf_pay.JSBridge;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JS function the page passed to a native method. apply(args) calls it on the page with the
 * arguments as JSON values (strings, numbers, booleans, JSONObject/JSONArray).
 */
public class JSCallback {

    private final JSBridge mBridge;
    private final String mCallbackId;

    public JSCallback(JSBridge bridge, String callbackId) {
        mBridge = bridge;
        mCallbackId = callbackId;
    }

    public void apply(Object... args) {
        JSONArray array = new JSONArray();
        // A null varargs array sends an empty argument list.
        if (args != null) {
            for (Object arg : args) {
                array.put(arg);
            }
        }
        // quote makes the id a JS string literal, and the JSONArray prints as a JS array literal,
        // e.g. callMethod("id",[1,"a"]).
        mBridge.evaluateJavascript("AndroidJsBridgeUtils.callMethod(" + JSONObject.quote(mCallbackId) + "," + array + ");");
    }
}
