/*
 * Sets a default SmartRefreshLayout option and ends refresh and load-more together.
 */
package com.edu.eduapp.koltin.extend

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** 默认设置*/
fun SmartRefreshLayout. setDefault(){
    setEnableLoadMoreWhenContentNotFull(false)
}

fun SmartRefreshLayout. complete(){
    finishRefresh()
    finishLoadMore()
}
