package com.edu.eduapp.function.home.work.api

/**
 * 工作台网页按钮状态，canGoBack 为网页能否返回
 */
class EventWebBtn(val status: Int, val canGoBack: Boolean)
