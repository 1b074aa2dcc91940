package com.edu.eduapp.http.bean;

/**
 * Request body of updatePhoneOrEmail.
 */
public class BindTelBody {

}
