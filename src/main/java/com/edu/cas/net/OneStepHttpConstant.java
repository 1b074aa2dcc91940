package com.edu.cas.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The encoding of the CAS one-step payloads: the combStr of the safe-center link, the white list
 * that init returns ("base64Json"), the personal QR code and the face-check "data" part. It is
 * URL-safe Base64 of the UTF-8 text, without line breaks, so it can go straight into a query.
 */
public class OneStepHttpConstant {

    /**
     * URL_SAFE uses '-' and '_' in place of '+' and '/'. Padding '=' stays. Decoding must use the
     * same flags.
     */
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP;

    public static String oneStepEncode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    public static String oneStepDecode(String encoded) {
        // Android's Base64.decode throws IllegalArgumentException on input that is not valid
        // Base64.
        return new String(Base64.decode(encoded, FLAGS), StandardCharsets.UTF_8);
    }
}
