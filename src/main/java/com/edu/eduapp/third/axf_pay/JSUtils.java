/*
 * Gives the bridge its table of native methods and turns each argument the page sends into the
 * Java value a method expects. getAllMethod reflects over a module class and keeps each
 * JSBridgeMethod method whose parameters all map through typeOf to a type code. It stores those
 * codes in a JSMethod. parseToObject later checks each sent Parameter's code against one stored
 * code. Both sides share the TYPE_ constants, so a new parameter type needs a case in typeOf and
 * in parseToObject.
 */
package com.edu.eduapp.third.axf_pay;

import android.text.TextUtils;

import com.edu.eduapp.third.axf_pay.module.JSBridgeMethod;
import com.edu.eduapp.third.axf_pay.module.JSCallback;
import com.edu.eduapp.third.axf_pay.module.JSModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Type codes shared with the page's AndroidJsBridgeUtils.getType: 0 null/undefined, 1 string,
 * 2 number, 3 boolean, 4 function, 5 object, 6 array. Java parameters map to them as String 1,
 * int 2, boolean 3, JSCallback 4, JSONObject 5, JSONArray 6.
 */
class JSUtils {

    /**
     * TYPE_NULL also marks a Java parameter class that typeOf can't map.
     */
    static final int TYPE_NULL = 0;
    static final int TYPE_STRING = 1;
    static final int TYPE_INT = 2;
    static final int TYPE_BOOLEAN = 3;
    static final int TYPE_FUNCTION = 4;
    static final int TYPE_OBJECT = 5;
    static final int TYPE_ARRAY = 6;

    /**
     * The public JSBridgeMethod methods of the module, by JS name. A method with a parameter of
     * another type is left out.
     */
    static HashMap<String, JSMethod> getAllMethod(JSModule module, Class<?> cls) {
        HashMap<String, JSMethod> methods = new HashMap<>();
        // getMethods lists public methods, inherited ones included, in no fixed order, so when two
        // share a JS name the one put last wins.
        for (Method method : cls.getMethods()) {
            JSBridgeMethod annotation = method.getAnnotation(JSBridgeMethod.class);
            if (annotation == null) continue;
            String name = TextUtils.isEmpty(annotation.methodName()) ? method.getName() : annotation.methodName();
            List<Integer> types = new ArrayList<>();
            for (Class<?> p : method.getParameterTypes()) {
                int type = typeOf(p);
                // One unsupported parameter, such as a long or a double, drops the whole method,
                // so the page can't call it at all.
                if (type == TYPE_NULL) {
                    JSLog.d(module.getModuleName() + "." + name + ": unsupported parameter " + p.getName());
                    types = null;
                    break;
                }
                types.add(type);
            }
            if (types != null) {
                methods.put(name, new JSMethod(module, method, name, types));
            }
        }
        return methods;
    }

    /**
     * Classes must match exactly, so a subclass or Object maps to TYPE_NULL.
     */
    private static int typeOf(Class<?> p) {
        if (p == String.class) return TYPE_STRING;
        if (p == int.class || p == Integer.class) return TYPE_INT;
        if (p == boolean.class || p == Boolean.class) return TYPE_BOOLEAN;
        if (p == JSCallback.class) return TYPE_FUNCTION;
        if (p == JSONObject.class) return TYPE_OBJECT;
        if (p == JSONArray.class) return TYPE_ARRAY;
        return TYPE_NULL;
    }

    /**
     * The Java value for a parameter of type t, null for a JS null, or a JSArgumentErrorException
     * (returned, not thrown) when the page sent another type.
     */
    static Object parseToObject(int t, JSArgumentParser.Parameter parameter, JSMethod method, JSBridge bridge) {
        Object value = parameter.getValue();
        // A JS null or undefined becomes null for any wanted type, even int or boolean.
        if (parameter.getType() == TYPE_NULL || value == null) {
            return null;
        }
        try {
            switch (t) {
                case TYPE_STRING:
                    // A number or boolean sent for a String parameter is turned into text by
                    // String.valueOf.
                    if (parameter.getType() == TYPE_STRING || parameter.getType() == TYPE_INT
                            || parameter.getType() == TYPE_BOOLEAN) {
                        return String.valueOf(value);
                    }
                    break;
                case TYPE_INT:
                    if (parameter.getType() == TYPE_INT) {
                        // A value that isn't a Number is parsed as a double and truncated, so
                        // "2.7" gives 2. A bad number string ends in the NumberFormatException
                        // caught below.
                        return value instanceof Number ? ((Number) value).intValue() : (int) Double.parseDouble(value.toString());
                    }
                    break;
                case TYPE_BOOLEAN:
                    if (parameter.getType() == TYPE_BOOLEAN) {
                        // Boolean.parseBoolean is true only for "true" in any letter case; any
                        // other text gives false.
                        return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString());
                    }
                    break;
                case TYPE_FUNCTION:
                    if (parameter.getType() == TYPE_FUNCTION) {
                        // The value's text becomes the id that JSCallback.apply passes back to the
                        // page.
                        return new JSCallback(bridge, value.toString());
                    }
                    break;
                case TYPE_OBJECT:
                    if (parameter.getType() == TYPE_OBJECT) {
                        // Objects and arrays arrive as text and are parsed again here; malformed
                        // JSON is caught below.
                        return new JSONObject(value.toString());
                    }
                    break;
                case TYPE_ARRAY:
                    if (parameter.getType() == TYPE_ARRAY) {
                        return new JSONArray(value.toString());
                    }
                    break;
            }
        } catch (NumberFormatException | JSONException e) {
            return new JSArgumentErrorException(method.getMethodName() + ": bad argument " + value);
        }
        // Reached through a break when the sent code differs from t, e.g. type 1 sent where 2 is
        // wanted.
        return new JSArgumentErrorException(method.getMethodName() + ": argument type " + parameter.getType() + " where " + t + " is wanted");
    }
}
