/*
 * List-loading callbacks for start, empty data, errors, no more data, loaded or appended items and
 * completion; each is a no-op by default.
 */
package com.edu.eduapp.koltin.api

interface ListCallBack<T> {

    fun onStartRequest() {}

    fun onEmptyData(str: String) {}

    fun onError(str: String, loadMore: Boolean = false) {}

    fun onNoMore(str: String) {}

    fun onSuccess(list: List<T>) {}

    fun onAddSuccess(list: List<T>) {}

    fun onComplete() {}

}
