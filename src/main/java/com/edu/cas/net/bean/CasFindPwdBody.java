/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.edu.cas.net.bean;

public class CasFindPwdBody {
}
