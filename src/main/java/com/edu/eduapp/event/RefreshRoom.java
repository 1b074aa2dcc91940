package com.edu.eduapp.event;

/**
 * 群成员有变化，刷新群成员数
 */
public class RefreshRoom {
}
