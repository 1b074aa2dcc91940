/*
 * Status a platform posts after its check; Available resumes payment.
 */
package com.sytalor.paysdk;

public enum PayPlatformStatus {

    Available,
    Unavailable
}
