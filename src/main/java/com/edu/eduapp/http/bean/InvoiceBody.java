/*
 * Wraps one string, XQM, which is set once in the constructor and has no accessor.
 */
package com.edu.eduapp.http.bean;

public class InvoiceBody {

    private String XQM;

    public InvoiceBody(String XQM) {
        this.XQM = XQM;
    }
}
