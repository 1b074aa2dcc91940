/*
 * A DialogFragment base that builds its view from a ViewBinding the subclass creates in setLayout,
 * then calls initView once the view exists. Window setup comes from a subclass's setWindow or
 * falls back to no title with a default animation. Each resume sizes the window to setDialogWidth
 * by wrap-content height on a transparent background. show and dismiss are overridden to tolerate
 * state loss and repeated calls.
 */
package com.edu.eduapp.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.edu.eduapp.R

/**描述:弹窗基类*/
abstract class BaseKDialog<T : ViewBinding> : DialogFragment() {

    /**
     * Must be assigned in setLayout, since onCreateView returns bind.root right after calling it.
     */
    lateinit var bind: T
    @JvmName("bindOf") fun getBind(): T = bind
    @JvmName("bindTo") fun setBind(value: T) { bind = value }

    /**重写当前 解决弹窗在内存中的泄漏问题*/
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with this fragment's theme and given a reference back to this fragment.
        val dialog = NoLeakDialog(requireContext(), theme)
        dialog.setHostFragmentReference(this)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // 是否设置弹窗
        if (!setWindow()) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setWindowAnimations(R.style.PublicDialog)
        }
        setLayout(inflater, container)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    open fun setWindow(): Boolean {
        return false
    }

    protected abstract fun setLayout(inflater: LayoutInflater, container: ViewGroup?)

    protected abstract fun initView()

    //弹出方法
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Removing any fragment already under the tag in the same transaction means a second
            // show with that tag replaces the first instead of stacking on it.
            // commitAllowingStateLoss avoids the exception that commit throws after state has been
            // saved.
            val fragment = manager.findFragmentByTag(tag)
            if (fragment != null) ft.remove(fragment)
            ft.add(this, tag).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // super.dismiss runs only while the dialog is showing or the fragment is attached to a
        // manager; the dismiss and cancel messages are cleared either way.
        if (isShowing || fragmentManager != null) {
            super.dismiss()
        }
        dialog?.setDismissMessage(null)
        dialog?.setCancelMessage(null)
    }

    open fun setDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        window?.setLayout(setDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    override fun onDestroy() {
        val dialog = dialog
        if (dialog != null) {
            // A dialog that is still showing is dismissed before the fragment's own teardown runs.
            if (dialog.isShowing) dialog.dismiss()
        }
        super.onDestroy()
    }

    private val isShowing: Boolean
        get() = if (dialog != null) dialog!!.isShowing else false
}
