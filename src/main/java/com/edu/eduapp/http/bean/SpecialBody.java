package com.edu.eduapp.http.bean;

/**
 * Request body of the theme article history.
 */
public class SpecialBody {

}
