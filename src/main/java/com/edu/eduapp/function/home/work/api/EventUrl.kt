package com.edu.eduapp.function.home.work.api

/**
 * 工作台网页操作：status 0 刷新，1 返回上一页
 */
class EventUrl(val status: Int)
