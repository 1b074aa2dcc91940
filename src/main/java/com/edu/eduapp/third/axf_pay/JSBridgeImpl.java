/*
 * Exposes registered JSModule objects to JavaScript in a WebView and sends calls from the page
 * back to their Java methods. The constructor sorts the modules into a tree per group, keyed by
 * the first name segment, and records each module's methods in exposedMethods. inject turns that
 * tree into nested object literals, one global var per group, and runs them on the main thread
 * through evaluateJavascript. Page code reaches Java through this object, registered under the
 * name JsBridge, whose onJSCallJava finds the module and method, converts the arguments and
 * returns a JSON result; release empties both maps and drops the WebView.
 */
package com.edu.eduapp.third.axf_pay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.edu.eduapp.third.axf_pay.module.JSModule;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class JSBridgeImpl extends JSBridge {

    private WebView mWebView;

    /**
     * Maps each registered module to its method table from JSUtils.getAllMethod, keyed by method
     * name; getModule and onJSCallJava look calls up here.
     */
    private final Map<JSModule, HashMap<String, JSMethod>> exposedMethods;

    /**
     * Cached injection script, built on the first inject and reused until release clears it.
     */
    private String mJsInjectString;
    private final Handler handler;
    /**
     * Maps a group (the module name up to its first dot) to a map from each module of that group
     * to its direct children, e.g. pay -> {pay: [pay.wx], pay.wx: [pay.wx.h5], pay.wx.h5: []}.
     */
    private final Map<String, Map<JSModule, List<JSModule>>> mJsModuleTreeGroup = new HashMap<>();


    JSBridgeImpl(JSBridge.Builder builder) {
        mWebView = builder.mWebView;
        // JavaScript must be enabled for the injected script and the calls to run; the bridge
        // registers itself under the name JsBridge, the value of TAG.
        builder.mWebView.getSettings().setJavaScriptEnabled(true);//打开js支持
        builder.mWebView.addJavascriptInterface(this, TAG);
        exposedMethods = new HashMap<>();
        handler = new Handler(Looper.getMainLooper());
        loadingModule(builder.mJSModules);
        // After loading, the builder's list is emptied and its WebView reference dropped, so the
        // modules are held only in this bridge's maps.
        builder.mJSModules.clear();
        builder.mWebView = null;
    }

    private void loadingModule(List<JSModule> jsModules) {
        try {
            if (jsModules != null && !jsModules.isEmpty()) {
                // Sorting by segment count orders e.g. pay, pay.wx, pay.wx.h5.
                Collections.sort(jsModules, new ModuleComparator());
                for (JSModule jbModule : jsModules) {
                    List<JSModule> nextLevelJsModule = getNextLevelJsModule(jbModule);
                    for (JSModule module : jsModules) {
                        // A module counts as a direct child when its name starts with the parent's
                        // name plus a dot and the rest has no further dot: under pay, pay.wx
                        // qualifies but pay.wx.h5 (rest wx.h5) does not.
                        if (module != jbModule && module.getModuleName().startsWith(jbModule.getModuleName() + ".") && !module.getModuleName().replace(jbModule.getModuleName() + ".", "").contains(".")) {
                            nextLevelJsModule.add(module);
                        }
                    }
                    exposedMethods.put(jbModule, JSUtils.getAllMethod(jbModule, jbModule.getClass()));
                }
            }
        } catch (Exception e) {
            JSLog.e("loadingModule error", e);
        }
    }

    /**
     * Orders modules by their number of dot-separated segments, fewest first; Collections.sort is
     * stable, so modules of equal depth keep their registered order.
     */
    private static class ModuleComparator implements Comparator<JSModule> {
        @Override
        public int compare(JSModule o1, JSModule o2) {
            int o1Length = o1.getModuleName().split("\\.").length;
            int o2Length = o2.getModuleName().split("\\.").length;
            return o1Length - o2Length;
        }
    }


    /**
     * Returns the live children list for a module, creating the group map and the list on first
     * use, so callers add to it directly and every module, leaves included, gets an entry.
     */
    private List<JSModule> getNextLevelJsModule(JSModule module) {
        String group = module.getModuleName().contains(".") ? module.getModuleName().substring(0, module.getModuleName().indexOf(".")) : module.getModuleName();
        Map<JSModule, List<JSModule>> next = mJsModuleTreeGroup.get(group);
        if (next == null) {
            next = new HashMap<>();
            mJsModuleTreeGroup.put(group, next);
        }
        List<JSModule> children = next.get(module);
        if (children == null) {
            children = new ArrayList<>();
            next.put(module, children);
        }
        return children;
    }


    @Override
    final public void inject() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Built only when no cached string exists, on the JsBridgeThread worker; a second
                // inject before release reuses the same script.
                if (TextUtils.isEmpty(mJsInjectString)) {
                    StringBuilder mSB = new StringBuilder();
                    mSB.append("var AndroidJsBridgeUtils={");
                    JSRunMethod[] JSRunMethods = {
                            new JSBridgeUtilMethods.GetType(),
                            new JSBridgeUtilMethods.ParseFunction(),
                            new JSBridgeUtilMethods.CallJava(),
                            new JSBridgeUtilMethods.Printer(),
                            new JSBridgeUtilMethods.CallMethod()
                    };
                    for (JSRunMethod JSRunMethod : JSRunMethods) {
                        mSB.append(JSRunMethod.getMethod());
                    }
                    mSB.append("};\n");
                    // Each group becomes one global such as var pay={...}; holding its own methods
                    // and its nested child objects.
                    for (String group : mJsModuleTreeGroup.keySet()) {
                        Map<JSModule, List<JSModule>> next = mJsModuleTreeGroup.get(group);
                        StringBuilder sb = new StringBuilder();
                        sb.append("var ").append(group).append("=").append("{");
                        List<String> temp = new ArrayList<>();
                        for (JSModule module : next.keySet()) {
                            // temp holds every module name already written, by a parent's
                            // recursion or an earlier pass; such a module is not started again
                            // from this loop.
                            if (!temp.contains(module.getModuleName()))
                                sb.append(getModuleInjectJsString(group, module, temp));
                        }
                        mSB.append(sb.append("};\n"));
                    }
                    mJsInjectString = mSB.toString();
                }
                evaluateJavascript(mJsInjectString);
                JSLog.d("onInjectJs finish");
            }
        }, "JsBridgeThread").start();
    }


    @Override
    final public void release() {
        // Clearing the cache makes a later inject rebuild the script from the now empty maps.
        mJsInjectString = null;
        for (String group : mJsModuleTreeGroup.keySet()) {
            Map<JSModule, List<JSModule>> next = mJsModuleTreeGroup.get(group);
            for (JSModule module : next.keySet()) {
                List<JSModule> data = next.get(module);
                if (data != null) {
                    data.clear();
                }
            }
            next.clear();
            // evaluateJavascript queues nothing once mWebView is null, so these resets come before
            // mWebView is cleared below.
            evaluateJavascript(group + "=undefined;");
        }
        mJsModuleTreeGroup.clear();
        for (JSModule key : exposedMethods.keySet()) {
            Map<String, JSMethod> methodMap = exposedMethods.get(key);
            if (methodMap != null)
                methodMap.clear();
        }
        exposedMethods.clear();
        mWebView = null;
        JSLog.d("JSBridge destroy");
    }

    @Override
    public void evaluateJavascript(final String jsCode) {
        // The check is repeated inside run because release can clear mWebView between posting and
        // running.
        if (mWebView == null)
            return;
        // The main-Looper Handler moves the WebView call onto the main thread, which matters
        // because inject calls this from its worker thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:" + jsCode);
                }
            }
        });
    }

    /**
     * Linear search by exact full name such as pay.wx; returns null when none matches and throws
     * for an empty name.
     */
    private JSModule getModule(String name) {
        if (TextUtils.isEmpty(name)) throw new NullPointerException("Module name is empty");
        for (JSModule module : exposedMethods.keySet()) {
            if (name.equals(module.getModuleName())) {
                return module;
            }
        }
        return null;
    }


    /**
     * The group prefix is removed and the remaining segments become nested keys: for group pay and
     * module pay.wx.h5 the rest .wx.h5 yields wx:{h5:{...},},. In the recursion the group is the
     * parent's full name, so under pay.wx it yields just h5:{...},. A module equal to its group,
     * such as pay, writes its methods and children with no wrapper.
     */
    private String getModuleInjectJsString(String group, JSModule module, List<String> temp) {
        StringBuilder sb = new StringBuilder();
        String[] groups = null;
        String name = module.getModuleName().replace(group, "");

        if (!TextUtils.equals(group, module.getModuleName())) {
            groups = name.split("\\.");
        }
        if (groups != null) {
            for (String n : groups) {
                if (!TextUtils.isEmpty(n))
                    sb.append(n).append(":{");
            }
        }
        // Recorded before the children are written, so the loop in inject skips this module later.
        temp.add(module.getModuleName());
        HashMap<String, JSMethod> methods = exposedMethods.get(module);
        for (String key : methods.keySet()) {
            sb.append(methods.get(key).getInjectJs());
        }
        List<JSModule> nextLevelJsModule = getNextLevelJsModule(module);
        if (nextLevelJsModule != null && !nextLevelJsModule.isEmpty()) {
            for (JSModule m : nextLevelJsModule) {
                sb.append(getModuleInjectJsString(module.getModuleName(), m, temp));
            }
        }
        if (groups != null) {
            for (String n : groups) {
                if (!TextUtils.isEmpty(n))
                    sb.append("},");
            }
        }
        return sb.toString();
    }

    /**
     * 以下为JS调用Native的方法
     *
     * @param prompt 调用参数
     * @return 返回数据
     */
    @JavascriptInterface
    public String onJSCallJava(String prompt) {
        // Every outcome, success or failure, is a JSON string from createJsPromptResult carrying
        // success and msg.
        if (TextUtils.isEmpty(prompt)) {
            return createJsPromptResult(false, "method arguments is null");
        }
        JSArgumentParser parseObj = JSArgumentParser.parse(prompt);
        // These emptiness checks also keep getModule from throwing for an empty module name.
        if (parseObj == null || TextUtils.isEmpty(parseObj.getModule()) || TextUtils.isEmpty(parseObj.getMethod())) {
            return createJsPromptResult(false, "JBArgument Parse error");
        }
        JSModule module = getModule(parseObj.getModule());
        if (module != null) {
            HashMap<String, JSMethod> methods = exposedMethods.get(module);
            if (methods != null && !methods.isEmpty()) {
                if (methods.containsKey(parseObj.getMethod())) {
                    JSMethod jsMethod = methods.get(parseObj.getMethod());
                    List<JSArgumentParser.Parameter> args = parseObj.getParameters();
                    // The array length is the Java method's parameter count: extra JavaScript
                    // arguments are ignored and missing ones stay null.
                    Object[] objects = new Object[jsMethod.getParameterType().size()];
                    for (int i = 0; i < objects.length; i++) {
                        int t = jsMethod.getParameterType().get(i);
                        if (args != null && args.size() >= i + 1) {
                            Object obj = JSUtils.parseToObject(t, args.get(i), jsMethod, this);
                            // parseToObject reports a bad argument by returning a
                            // JSArgumentErrorException rather than throwing; its toString is just
                            // the message, sent back as a failure.
                            if (obj != null && obj instanceof JSArgumentErrorException) {
                                return createJsPromptResult(false, obj.toString());
                            } else {
                                objects[i] = obj;
                            }
                        }
                        // 缺省参数的默认值
                        if (objects[i] == null) {
                            // Parameters of types 2 and 3 never stay null: a missing or null
                            // argument becomes 0 or false.
                            if (t == 2) {
                                objects[i] = 0;
                            } else if (t == 3) {
                                objects[i] = false;
                            }
                        }
                    }
                    try {
                        Object result = jsMethod.invoke(objects);
                        // A null return is sent as an empty string; an exception from the invoked
                        // method is logged and returned as a failure message.
                        return createJsPromptResult(true, result == null ? "" : result);
                    } catch (Exception e) {
                        JSLog.e("Call JSMethod <" + jsMethod.getMethodName() + "> Error", e);
                        return createJsPromptResult(false, "Error: " + e.toString());
                    }
                }
            }
        }
        // An unknown module, an empty method table or an unknown method name all end here with the
        // same message as a parse failure.
        return createJsPromptResult(false, "JBArgument Parse error");
    }

    private String createJsPromptResult(boolean success, Object msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("success", success);
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

}
