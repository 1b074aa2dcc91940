/*
 * Copies the "myJson" string from a JSON text into a Bundle under the same key.
 */
package com.edu.pushlib;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
    public static Bundle jsonToData(String json) {
        Bundle bundle=new Bundle();
        try {

            JSONObject jsonObject=new JSONObject(json);
            String string=jsonObject.getString("myJson");
            bundle.putString("myJson",string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }
}
