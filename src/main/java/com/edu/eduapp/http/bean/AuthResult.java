package com.edu.eduapp.http.bean;

/**
 * Reply of the face collection check.
 */
public class AuthResult {

}
