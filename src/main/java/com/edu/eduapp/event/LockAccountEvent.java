package com.edu.eduapp.event;

/**
 * 即时通讯账号被锁定
 */
public class LockAccountEvent {
}
