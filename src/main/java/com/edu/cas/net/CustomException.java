package com.edu.cas.net;

/**
 * SDK error carrying the code reported to CasStatusListener (1001 no context, 1200 no SDK token,
 * 1201 no authorisation code, 1202 no user token, ...). Unchecked, so getContext and the token
 * checks can throw it from any call.
 */
public class CustomException extends RuntimeException {

    private final int errorCode;

    public CustomException(String message, int errorCode) {
        super(message);
        // The code is final, so it stays the one given where the check failed, for example 1200
        // when the SDK token is missing.
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
