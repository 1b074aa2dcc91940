package com.edu.eduapp.function.home.vservice

/**
 * 推送消息撤回事件，msgId 对应 NoticeBean.messageId
 */
class PushEvent(val msgId: String?)
