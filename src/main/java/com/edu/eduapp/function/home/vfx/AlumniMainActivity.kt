/*
 * Opens a screen with a transparent status bar that hosts FragmentAlumni in R.id.main_content,
 * with IS_MY passed as true.
 */
package com.edu.eduapp.function.home.vfx

import android.os.Bundle
import android.view.WindowManager
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityAlumniMainBinding
import com.edu.eduapp.function.home.alumni.tab.FragmentAlumni
import com.gyf.immersionbar.ImmersionBar

class AlumniMainActivity : ViewActivity<ActivityAlumniMainBinding>() {
    override fun onCreateViewBefore() {
        // ADJUST_PAN pans the window to keep the focused field visible when the soft keyboard
        // opens, instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
    }

    override fun setLayout() {
        val bind = ActivityAlumniMainBinding.inflate(layoutInflater)
        setBind(bind)
    }

    override fun initView() {
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        val fx = FragmentAlumni()
        val bundle = Bundle()
        bundle.putBoolean(FragmentAlumni.IS_MY, true)
        fx.arguments = bundle
        transaction.add(R.id.main_content, fx)
        transaction.show(fx)
        // Commits synchronously and, unlike commitNow, does not throw if the activity's state has
        // already been saved.
        transaction.commitNowAllowingStateLoss()
    }
}
