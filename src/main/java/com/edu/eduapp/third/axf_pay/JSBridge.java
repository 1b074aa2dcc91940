/*
 * Defines a bridge that exposes dot-named Java modules as JavaScript objects in a WebView. A
 * Builder collects the modules and build hands them to JSBridgeImpl, whose inject writes them into
 * the page and whose release removes them again.
 */
package com.edu.eduapp.third.axf_pay;

import android.text.TextUtils;
import android.util.Log;

import com.edu.eduapp.third.axf_pay.module.JSModule;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public abstract class JSBridge {

    public static final String TAG = "JsBridge";

    abstract public void inject();

    abstract public void release();

    abstract public void evaluateJavascript(String js);


    public static class Builder {

        List<JSModule> mJSModules;
        WebView mWebView;

        public Builder(WebView wv) {
            mWebView = wv;
        }

        /**
         * 注册模块，遇到重名模块时停止注册
         */
        public JSBridge.Builder jsModules(JSModule... jsModules) {
            // mJSModules stays null until the first call, and later calls add to the same list.
            if (mJSModules == null) {
                mJSModules = new ArrayList<>();
            }
            for (int i = 0; i < jsModules.length; i++) {
                // Names that are empty or that begin or end with a dot are logged and skipped, and
                // the loop goes on.
                if (TextUtils.isEmpty(jsModules[i].getModuleName()) || jsModules[i].getModuleName().startsWith(".") || jsModules[i].getModuleName().endsWith(".")) {
                    Log.e(TAG, JSModule.class.getSimpleName() + " name can not be null,or start end with '.':" + jsModules[i].getModuleName());
                    continue;
                }
                // A duplicate name ends the whole call: with modules a, a, b, the second a returns
                // early and b is never registered.
                for (int j = 0; j < mJSModules.size(); j++) {
                    if (TextUtils.equals(jsModules[i].getModuleName(), mJSModules.get(j).getModuleName())) {
                        Log.e(TAG, jsModules[i].getModuleName() + " already exists!");
                        return this;
                    }
                }
                mJSModules.add(jsModules[i]);
            }
            return this;
        }


        public JSBridge build() {
            return new JSBridgeImpl(Builder.this);
        }
    }
}
