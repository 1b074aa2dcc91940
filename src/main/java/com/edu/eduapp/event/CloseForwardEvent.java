package com.edu.eduapp.event;

/**
 * 转发完成，关闭转发流程中的页面
 */
public class CloseForwardEvent {
}
