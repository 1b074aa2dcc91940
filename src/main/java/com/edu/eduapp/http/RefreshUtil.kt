/*
 * Holds a single process-wide integer refresh status that any caller may read or overwrite.
 */
package com.edu.eduapp.http

object RefreshUtil {
    /**
     * 当前刷新状态
     */
    var isRefreshStatus = 0
}
