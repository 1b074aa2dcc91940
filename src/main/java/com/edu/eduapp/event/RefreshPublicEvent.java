package com.edu.eduapp.event;

/**
 * 公众号关注状态有变化，刷新公众号列表
 */
public class RefreshPublicEvent {
}
