/*
 * Base fragment for ViewBinding screens. onCreateView inflates the binding through setLayout,
 * takes the CoreManager from a BaseKActivity or BaseActivity host, then calls initView. The first
 * onResume calls initInterfaceData. The isInit flag ties these steps together: once it is true,
 * later onCreateView calls skip setup and return the existing binding root. The fragment can also
 * register with the default EventBus, and it offers one loading dialog through showPromptDialog
 * and dismissPromptDialog.
 */
package com.edu.eduapp.base

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.edu.eduapp.dialog.LoadingDialog
import com.edu.eduapp.xmpp.base.CoreManager
import com.edu.eduapp.xmpp.xmpp.CoreStatusListener
import org.greenrobot.eventbus.EventBus

abstract class BaseKFragment<T : ViewBinding> : Fragment() {

    var coreManager: CoreManager? = null
        protected set

    private var loadingDialog: LoadingDialog? = null

    /**
     * Assigned only in onCreateView, so subclasses must not read it before setLayout has run, or
     * the lateinit access throws.
     */
    lateinit var bind: T
    /**
     * Becomes true only at the first onResume, after which neither the onCreateView setup nor
     * initInterfaceData runs again.
     */
    var isInit = false

    /**
     * Must return the same value every time, because onCreateView and onDestroy each check it to
     * pair register with unregister.
     */
    protected open fun isRegisterEventBus() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            if (isInit.not()) {
                if (isRegisterEventBus()) {
                    EventBus.getDefault().register(this)
                }
                bind = setLayout(inflater, container!!)

                val activity : Activity? = activity
                if (activity is BaseKActivity) {
                    // 获取CoreManager
                    coreManager = activity.coreManager

                    if (coreManager != null) {
                        activity.addCoreStatusListener(object : CoreStatusListener {
                            override fun onCoreReady() {
                                this@BaseKFragment.onCoreReady()
                            }
                        })
                    }
                } else if(activity is BaseActivity){
                    coreManager = activity.coreManager

                    if (coreManager != null) {
                        activity.addCoreStatusListener(object : CoreStatusListener {
                            override fun onCoreReady() {
                                this@BaseKFragment.onCoreReady()
                            }
                        })
                    }
                }

                // 初始化视图
                initView()
            }
        } catch (e: Exception) {
            // If any setup step throws, no view is returned, so the fragment shows no content.
            e.printStackTrace()
            return null
        }
        return bind.root
    }


    override fun onResume() {
        super.onResume()
        if (isInit.not()) {
            isInit = true
            initInterfaceData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        coreManager = null
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    protected abstract fun setLayout(inflater: LayoutInflater, container: ViewGroup): T

    protected abstract fun initView()

    protected abstract fun initInterfaceData()

    open fun showPromptDialog() {
        try {
            // A dialog already on screen is kept, so repeated calls do not stack loading dialogs.
            if (loadingDialog != null && loadingDialog!!.dialog != null && loadingDialog!!.dialog!!.isShowing) {
                return
            }
            loadingDialog = LoadingDialog()
            val bundle = Bundle()
            bundle.putBoolean("OnTouch", true)
            loadingDialog?.arguments = bundle
            // Tagged with the concrete subclass name inside the child fragment manager.
            loadingDialog?.show(childFragmentManager, javaClass.simpleName)
        } catch (e: Exception) {
            Log.e(TAG, "showPromptDialog: ${e.message}")
        }
    }

    open fun dismissPromptDialog() {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            Log.e(TAG, "dismissPromptDialog: ${e.message}")
        } finally {
            // Cleared even if dismiss throws, so the next showPromptDialog always builds a fresh
            // dialog.
            loadingDialog = null
        }
    }

    private fun onCoreReady() {
    }

    companion object {
        private const val TAG = "BaseKFragment"
    }
}
