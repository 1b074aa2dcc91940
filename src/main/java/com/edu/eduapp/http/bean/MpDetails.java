package com.edu.eduapp.http.bean;

/**
 * Reply of getMpHistoryMsg.
 */
public class MpDetails {

}
