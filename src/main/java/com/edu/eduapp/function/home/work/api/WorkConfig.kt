/*
 * Holds the list of work tabs; the initializer makes it an empty list.
 */
package com.edu.eduapp.function.home.work.api

/**
 * 工作台配置（app/alumni/getAlumniTitleByUser）
 */
class WorkConfig {
    val titleList: List<WorkConfigBean> = emptyList()
}
