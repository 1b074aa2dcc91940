package com.edu.eduapp.event;

/**
 * 新增车辆，刷新车辆列表
 */
public class NewCarEvent {
}
