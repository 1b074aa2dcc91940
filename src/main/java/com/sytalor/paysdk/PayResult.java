package com.sytalor.paysdk;

public enum PayResult {
    //Payment was successful.
    Success,
    //Payment result unknown.
    Unknown,
    //Payment failed.
    Failure,
    //Payment was cancelled.
    Cancel,
    //Payment error.
    Error
}
