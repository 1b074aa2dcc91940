package com.edu.eduapp.http.bean;

/**
 * Reply of refreshToken.
 */
public class tokenBean {

}
