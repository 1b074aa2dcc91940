package com.edu.eduapp.http.bean;

/**
 * Request body of bindBackNum.
 */
public class SpareBody {

}
