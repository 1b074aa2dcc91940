/*
 * A class with no fields or methods, so its instances carry no data.
 */
package com.edu.eduapp.http.bean;

public class EmptyBody {
}
