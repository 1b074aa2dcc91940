package com.edu.eduapp.third.axf_pay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the call the page sends to onJSCallJava:
 * {"module":"axSdkPay","method":"pay","parameters":[{"type":2,"value":1},...]}. Each parameter
 * carries the JS type code of JSUtils and its value (a function as its callback id, an object or
 * array as its JSON text).
 */
class JSArgumentParser {

    private String module;
    private String method;
    private List<Parameter> parameters;

    /**
     * Returns null when the text is not such a call.
     */
    static JSArgumentParser parse(String prompt) {
        // Only malformed JSON, or a parameters entry that is not an object, returns null. A
        // missing module or method becomes an empty string.
        try {
            JSONObject json = new JSONObject(prompt);
            JSArgumentParser parser = new JSArgumentParser();
            parser.module = json.optString("module");
            parser.method = json.optString("method");
            parser.parameters = new ArrayList<>();
            // An absent or non-array parameters field leaves an empty list, never null.
            JSONArray array = json.optJSONArray("parameters");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject p = array.getJSONObject(i);
                    // isNull covers both a missing value and JSON null, so either becomes Java
                    // null. A missing type reads 0, the null code of getType. Objects and arrays
                    // arrive as JSON text.
                    parser.parameters.add(new Parameter(p.optInt("type"), p.isNull("value") ? null : p.opt("value")));
                }
            }
            return parser;
        } catch (JSONException e) {
            JSLog.e("JSArgumentParser parse error", e);
            return null;
        }
    }

    String getModule() {
        return module;
    }

    String getMethod() {
        return method;
    }

    List<Parameter> getParameters() {
        return parameters;
    }

    static class Parameter {
        private final int type;
        private final Object value;

        Parameter(int type, Object value) {
            this.type = type;
            this.value = value;
        }

        int getType() {
            return type;
        }

        Object getValue() {
            return value;
        }
    }
}
