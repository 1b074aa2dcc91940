package com.edu.eduapp.http.bean;

/**
 * Request body of updatePhone.
 */
public class phoneBody {

}
