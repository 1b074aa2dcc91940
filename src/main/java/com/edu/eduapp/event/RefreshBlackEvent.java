package com.edu.eduapp.event;

/**
 * 黑名单有变化，刷新聊天页面的黑名单
 */
public class RefreshBlackEvent {
}
