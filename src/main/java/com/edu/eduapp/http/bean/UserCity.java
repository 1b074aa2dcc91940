/*
 * Declares an empty type with no fields or methods.
 */
package com.edu.eduapp.http.bean;

public class UserCity {
}
