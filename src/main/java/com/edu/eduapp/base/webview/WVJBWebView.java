package com.edu.eduapp.base.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with the JavaScript bridge pages use through window.WebViewJavascriptBridge:
 * registerHandler(name, handler) and callHandler(name, data, responseCallback) on both sides.
 * Page to app messages go through a JavaScript interface, app to page messages through
 * evaluateJavascript. The bridge script is put into each page when it has loaded (or when the
 * page asks for it with wvjbscheme://__BRIDGE_LOADED__), see WVJBWebViewClient; the page's
 * WVJBCallbacks are then called and a WebViewJavascriptBridgeReady event is sent.
 * <p>
 * Handlers get the data as JSON text (or the string the page passed, or null), and their
 * callback(Object) sends a JsonElement as it is and other objects through Gson. Handlers run on
 * the main thread.
 */
public class WVJBWebView extends WebView {

    private static final String INTERFACE = "WVJBInterface";

    /**
     * The script returns early when the bridge already exists, so repeated injection keeps the
     * page's registered handlers and pending callbacks.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1;"
            + "function send(m){window." + INTERFACE + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,c){if(arguments.length==2&&typeof d=='function'){c=d;d=null;}"
            + "var m={handlerName:n,data:d};"
            + "if(c){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=c;m.callbackId=id;}send(m);},"
            + "_handleMessageFromNative:function(m){"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){delete callbacks[m.responseId];c(m.responseData);}return;}"
            + "var r=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=handlers[m.handlerName];if(h){h(m.data,r);}else{r();}}"
            + "};"
            + "var cbs=window.WVJBCallbacks;delete window.WVJBCallbacks;"
            + "if(cbs){for(var i=0;i<cbs.length;i++){cbs[i](window.WebViewJavascriptBridge);}}"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    /**
     * An entry stays until the page answers; one the page never answers remains until onDestroy.
     */
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    /**
     * Messages from callHandler before the bridge is in the page; injectBridge sends them in call
     * order.
     */
    private final List<JsonObject> startupMessages = new ArrayList<>();
    private final Gson gson = new Gson();
    /**
     * False from onPageStarted until injectBridge.
     */
    private boolean bridgeReady = false;
    private long uniqueId = 0;

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void handler(Object data, WVJBResponseCallback callback);
    }

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), INTERFACE);
        setWebViewClient(new WVJBWebViewClient(this));
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        if (handlerName == null || handler == null) return;
        handlers.put(handlerName, handler);
    }

    /**
     * Calls the page's handler; the page's answer reaches responseCallback (JSON text, or the
     * string it answered).
     */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handlerName);
        message.add("data", toJson(data));
        if (responseCallback != null) {
            // IDs run native_cb_1, native_cb_2, ..., distinct from the page's cb_ IDs so the two
            // sides' responses do not collide.
            String callbackId = "native_cb_" + (++uniqueId);
            responseCallbacks.put(callbackId, responseCallback);
            message.addProperty("callbackId", callbackId);
        }
        if (bridgeReady) {
            dispatch(message);
        } else {
            startupMessages.add(message);
        }
    }

    /**
     * Clears the bridge and releases the view.
     */
    public void onDestroy() {
        // After this, late answers from the page find no callback and are ignored.
        handlers.clear();
        responseCallbacks.clear();
        startupMessages.clear();
        stopLoading();
        removeJavascriptInterface(INTERFACE);
        destroy();
    }

    /**
     * A new page has no bridge until it has loaded.
     */
    void onPageStarted() {
        bridgeReady = false;
    }

    /**
     * Puts the bridge script into the page, then sends what was called before it was there.
     */
    void injectBridge() {
        // dispatch posts its script, so queued messages are evaluated after the bridge script.
        evaluateJavascript(BRIDGE_JS, null);
        bridgeReady = true;
        // Copied and cleared first so the list is empty before any message goes out.
        List<JsonObject> messages = new ArrayList<>(startupMessages);
        startupMessages.clear();
        for (JsonObject message : messages) dispatch(message);
    }

    private JsonElement toJson(Object data) {
        // Other objects go through Gson; null becomes JSON null.
        if (data instanceof JsonElement) return (JsonElement) data;
        return gson.toJsonTree(data);
    }

    /**
     * A JSON string becomes its text, null stays null, anything else its JSON text.
     */
    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        // A number or boolean comes back as its JSON text, e.g. 5 as "5".
        if (element.isJsonPrimitive() && ((JsonPrimitive) element).isString()) return element.getAsString();
        return element.toString();
    }

    private void dispatch(JsonObject message) {
        // The message's JSON text is placed straight into the script as a JavaScript object
        // literal.
        String script = "WebViewJavascriptBridge._handleMessageFromNative(" + message + ");";
        post(() -> evaluateJavascript(script, null));
    }

    private void handleMessage(String json) {
        JsonObject message;
        try {
            // Malformed JSON, or JSON that is not an object, is logged and dropped with no answer.
            message = JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // An answer to an earlier callHandler; remove makes an unknown or repeated responseId do
        // nothing.
        if (message.has("responseId")) {
            WVJBResponseCallback callback = responseCallbacks.remove(message.get("responseId").getAsString());
            if (callback != null) callback.callback(fromJson(message.get("responseData")));
            return;
        }
        JsonElement name = message.get("handlerName");
        WVJBHandler handler = name == null || name.isJsonNull() ? null : handlers.get(name.getAsString());
        JsonElement callbackId = message.get("callbackId");
        WVJBResponseCallback responseCallback = data -> {
            // Without a callbackId the page expects no answer, so calling back does nothing.
            if (callbackId == null || callbackId.isJsonNull()) return;
            JsonObject response = new JsonObject();
            response.add("responseId", callbackId);
            response.add("responseData", toJson(data));
            dispatch(response);
        };
        if (handler != null) {
            handler.handler(fromJson(message.get("data")), responseCallback);
        } else {
            // With no such handler the page is still answered, with null, so its callback runs.
            responseCallback.callback(null);
        }
    }

    private class Bridge {
        @JavascriptInterface
        public void send(String json) {
            // JavaScript interface methods are called off the main thread; posting keeps handlers
            // and the maps on the main thread.
            post(() -> handleMessage(json));
        }
    }
}
