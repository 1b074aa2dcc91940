/*
 * Holds a face-authentication status code and message as mutable fields.
 */
package com.edu.eduapp.function.other.face

class AuthEvent(var status: Int, var msg: String) {

}
