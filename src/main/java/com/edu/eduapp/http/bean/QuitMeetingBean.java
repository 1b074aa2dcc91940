package com.edu.eduapp.http.bean;

/**
 * Reply of the IM server when leaving a meeting.
 */
public class QuitMeetingBean {

}
