package com.edu.eduapp.http.bean;

/**
 * Request body of getMpHistoryMsg.
 */
public class MpDetailsBody {

}
