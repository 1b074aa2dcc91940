package com.edu.cas.fingerprint;

/**
 * Outcome of a fingerprint check: status 1000 is a match, any other status a failure with its
 * message; cancelAuth when the user closes the prompt.
 */
public interface FingerprintListener {

    /**
     * FingerprintDialog calls either this or cancelAuth, and only once per dialog instance.
     */
    void status(int status, String msg);

    void cancelAuth();
}
