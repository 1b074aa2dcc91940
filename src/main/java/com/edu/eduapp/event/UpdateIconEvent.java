package com.edu.eduapp.event;

/**
 * 头像已修改
 */
public class UpdateIconEvent {
}
