package com.edu.eduapp.http.bean;

/**
 * Request body of getCarLPProvince.
 */
public class ProvinceBody {

}
