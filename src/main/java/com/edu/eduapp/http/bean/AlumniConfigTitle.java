package com.edu.eduapp.http.bean;

/**
 * Reply of getAlumniTile.
 */
public class AlumniConfigTitle {

}
