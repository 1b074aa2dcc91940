package com.edu.eduapp.http.bean;

/**
 * Request body of sendCode (CAS).
 */
public class CasCodeBody {

}
