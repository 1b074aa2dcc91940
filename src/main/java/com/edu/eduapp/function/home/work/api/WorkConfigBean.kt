/*
 * Mutable holder for one tab's name and page url, both null until set.
 */
package com.edu.eduapp.function.home.work.api

/**
 * 工作台标签：name 为标签名，url 为该标签打开的网页
 */
class WorkConfigBean {
    var url: String? = null
    var name: String? = null
}
