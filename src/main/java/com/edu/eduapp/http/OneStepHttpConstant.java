package com.edu.eduapp.http;

/**
 * Payloads that leave the app in one step (the personal QR code content, the face-check "data"
 * part) use the CAS SDK's one-step encoding (com.edu.cas.net.OneStepHttpConstant).
 */
public class OneStepHttpConstant {

    public static String oneStepEncode(String json) {
        // A null json is encoded as the empty string, not passed through as null.
        return com.edu.cas.net.OneStepHttpConstant.oneStepEncode(json == null ? "" : json);
    }
}
