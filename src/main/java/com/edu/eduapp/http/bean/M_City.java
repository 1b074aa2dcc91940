package com.edu.eduapp.http.bean;

/**
 * A city of the address picker.
 */
public class M_City {

}
