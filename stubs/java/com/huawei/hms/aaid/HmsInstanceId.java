// Stand-in for Huawei HMS push's HmsInstanceId (not served): there is no HMS Core here; the push token it issues is a
// random id made once per process, as HMS gives an app one token on a device.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private static String token;

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public synchronized String getToken(String appId, String scope) throws ApiException {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        return token;
    }
}
