package com.edu.eduapp.event;

/**
 * 公众号动态已发布，关闭公众号列表
 */
public class FinishMpListEvent {
}
