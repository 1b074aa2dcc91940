package com.edu.eduapp.http.bean;

/**
 * Request body of addCar.
 */
public class AddCarBody {

}
