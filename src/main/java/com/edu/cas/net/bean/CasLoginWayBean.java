/*
 * Empty class with no fields or methods, so instances hold no state.
 */
package com.edu.cas.net.bean;

public class CasLoginWayBean {
}
