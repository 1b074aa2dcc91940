package com.edu.eduapp.http.bean;

/**
 * Request body of updatePassword.
 */
public class PasswordBody {

}
