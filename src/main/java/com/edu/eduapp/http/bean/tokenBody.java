package com.edu.eduapp.http.bean;

/**
 * Request body of refreshToken.
 */
public class tokenBody {

}
