package com.edu.eduapp.http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Payloads that leave the app in one step (QR code content, multipart "data" fields) are sent as
 * Base64 of their UTF-8 JSON text.
 */
public class OneStepHttpConstant {

    public static String oneStepEncode(String json) {
        if (json == null) return "";
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
