/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.edu.eduapp.koltin.api

class ResultCallBack
