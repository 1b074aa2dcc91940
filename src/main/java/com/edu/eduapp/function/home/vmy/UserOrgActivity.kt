/*
 * Sets up a screen's title bar: initView sets the title text and routes the back icon's click
 * through onClick, which closes the activity only when the clicked view has id img_back.
 */
package com.edu.eduapp.function.home.vmy

import android.view.View
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityUserOrgBinding

class UserOrgActivity : ViewActivity<ActivityUserOrgBinding>() {

    override fun setLayout() {
        setBind(ActivityUserOrgBinding.inflate(layoutInflater))
    }

    override fun initView() {
        bind.titleLayout.title.setText(R.string.edu_organization)
        bind.titleLayout.imgBack.setOnClickListener { onClick(it) }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back->{
                finish()
            }
        }
    }
}
