package com.edu.eduapp.event;

/**
 * 退出或解散群组，刷新群组列表
 */
public class DeleteGroupEvent {
}
