/*
 * Declares no fields or methods, so every instance carries no state.
 */
package com.edu.cas.net.bean;

public class EduEmptyBody {
}
