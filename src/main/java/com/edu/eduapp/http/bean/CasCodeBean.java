package com.edu.eduapp.http.bean;

/**
 * Reply of the CAS code requests.
 */
public class CasCodeBean {

}
