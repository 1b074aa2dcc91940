package com.edu.eduapp.function.home.vmy

/**
 * 证件照更新后通知证明页刷新头像，url 为新图片地址
 */
class ProveActivityEvent(val url: String)
