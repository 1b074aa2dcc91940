/*
 * Activity base that sets a ViewBinding root as its content and routes initializeView to initView.
 */
package com.edu.eduapp.base

import androidx.viewbinding.ViewBinding

abstract class ViewActivity<T : ViewBinding> : BaseKActivity() {

    lateinit var bind: T
    @JvmName("bindOf") fun getBind(): T = bind
    @JvmName("bindTo") fun setBind(value: T) { bind = value }

    override fun setContentView() {
        // setLayout must assign bind first, or reading bind.root throws.
        setLayout()
        setContentView(bind.root)
    }

    protected override fun initializeView() {
        initView()
    }

    protected abstract fun setLayout()

    protected abstract fun initView()
}
