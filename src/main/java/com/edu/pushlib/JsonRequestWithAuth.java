/*
 * Volley JSON request that sends an "appKey" header with each call; Volley uses GET for this
 * constructor when jsonRequest is null and POST otherwise. getHeaders builds a fresh map holding
 * only the key stored at construction.
 */
package com.edu.pushlib;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonRequestWithAuth extends JsonObjectRequest {
    private String appKey;
    public JsonRequestWithAuth(String appKey, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        this.appKey = appKey;
    }

    @Override
    public Map<String,String> getHeaders() throws AuthFailureError {
        Map headers = new LinkedHashMap();
        headers.put("appKey", appKey);
        return headers;
    }

}
