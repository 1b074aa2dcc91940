/*
 * Shows the app version, a header of action rows and a list of app detail groups, and handles
 * their clicks. initView first draws any details cached in UserData under user_about_app for
 * userId_2, then calls getAppDetails. That call requests fresh details for the current language.
 * On status 1000 it stores them under the same key and redraws through setAppLayout. setList
 * replaces the previous RecyclerView, so a cached draw followed by a fresh draw leaves one list.
 * Clicks from the header rows and the back icon all go to onClick, which picks an action by view
 * id.
 */
package com.edu.eduapp.function.home.vmy.app

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityAboutAppBinding
import com.edu.eduapp.dialog.ContractDialog
import com.edu.eduapp.function.home.alumni.AlumniPresenter
import com.edu.eduapp.function.home.vfx.AlumniIconUtil
import com.edu.eduapp.function.other.webview.CheckUpdate
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.AppDetailsBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.VersionUtil
import com.edu.eduapp.utils.share_data.UserData

class AboutAppActivity : ViewActivity<ActivityAboutAppBinding>() {

    override fun setLayout() {
        setBind(ActivityAboutAppBinding.inflate(layoutInflater))
    }

    override fun initView() {
        bind.titleLayout.title.setText(R.string.edu_about_app)
        // The version name and code are joined by a space, so name 2.1.0 and code 21 give
        // 版本号：V2.1.0 21.
        bind.appVersion.text =
            "版本号：V" + VersionUtil.getVersionName(this) + " " + VersionUtil.getVersionCode(this)
        initHeader()

        // The list can appear before the request returns. When nothing was stored yet this is null
        // and only the request fills the list.
        val userAboutApp = UserData.getInstance().getData(
            userId_2, "user_about_app",
            AppDetailsBean::class.java
        )
        if (null != userAboutApp) {
            setAppLayout(userAboutApp)
        }

        getAppDetails()
        bind.titleLayout.imgBack.setOnClickListener { onClick(it) }
    }

    private fun initHeader() {
        val headerView = LayoutInflater.from(this)
            .inflate(R.layout.about_app_header_layout, null)
        val checkApp = headerView.findViewById<LinearLayout>(R.id.checkApp)
        // Resource id 0 clears the row's background; the other three rows are cleared the same
        // way.
        checkApp.setBackgroundResource(0)
        checkApp.setOnClickListener { onClick(it) }

        val policy = headerView.findViewById<LinearLayout>(R.id.policy)
        policy.setBackgroundResource(0)
        policy.setOnClickListener { onClick(it) }

        val userPolicy = headerView.findViewById<LinearLayout>(R.id.userPolicy)
        userPolicy.setBackgroundResource(0)
        userPolicy.setOnClickListener { onClick(it) }

        val alumni = headerView.findViewById<LinearLayout>(R.id.Alumni)
        alumni.setBackgroundResource(0)
        alumni.setOnClickListener { onClick(it) }
        // The alumni row stays only if at least one of the two AlumniIconUtil checks is true. When
        // both are false it is set to GONE and takes no space.
        if (!AlumniIconUtil.isOpenAlumni() && !AlumniIconUtil.isOpenAlumniModel())
            alumni.visibility = View.GONE

        bind.content.addView(headerView)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.Alumni -> {
                TalkingTools.onEventCount("我的-关于App-校友圈公约")
                // The presenter's callback gets the contract text and a mandatory flag, and both
                // are passed on to contract, which shows the dialog.
                AlumniPresenter(this, this)
                    .getContract({ content, mandatory ->
                        contract(content, mandatory)
                    }, false)
            }
            R.id.checkApp -> checkApp()
            R.id.img_back -> finish()
            R.id.policy -> {
                TalkingTools.onEventCount("我的-关于App-隐私政策")
                intent(AppPolicyActivity::class.java)
            }
            R.id.userPolicy -> {
                TalkingTools.onEventCount("我的-关于App-用户协议")
                // This opens the same screen as the policy row, told apart by the type extra 1.
                // The policy row starts it without that extra.
                val i = Intent(this, AppPolicyActivity::class.java)
                i.putExtra("type", 1)
                startActivity(i)
            }
        }
    }

    /**
     * It is created on the first check and reused on later taps.
     */
    var update: CheckUpdate? = null
    private fun checkApp() {
        // This prompt dialog is dismissed only from the updateApp callback.
        showPromptDialog()
        if (null == update) {
            update = CheckUpdate(this, this, supportFragmentManager)
        }
        update?.let {
            it.updateApp {
                dismissPromptDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference means the updater, which was given this activity, is not held
        // past destruction.
        update = null
    }

    private fun contract(content: String, isMandatory: Boolean) {
        val dialog = ContractDialog()
        val bundle = Bundle()
        bundle.putString("content", content)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "dialog")
    }

    private fun getAppDetails() {
        // onSuccess and onFail both dismiss this dialog, so either outcome closes it.
        showPromptDialog()
        HttpHelper.getInstance().getAppDetails(LanguageUtil.getLanguage(this))
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<AppDetailsBean>>() {
                override fun onSuccess(result: Result<AppDetailsBean>) {
                    dismissPromptDialog()
                    // Only status 1000 counts as success. Any other status shows the server msg
                    // and leaves the layout drawn from the cache as it is.
                    if (result.status == 1000) {
                        // Saving before drawing lets the next visit show this result at once
                        // through the cache read in initView.
                        UserData.getInstance().putData(
                            userId_2, "user_about_app",
                            result.result
                        )
                        setAppLayout(result.result)
                    } else {
                        showToast(result.msg)
                    }
                }

                override fun onFail(msg: String) {
                    dismissPromptDialog()
                    showToast(msg)
                }
            })
    }

    private fun setAppLayout(bean: AppDetailsBean?) {
        // The response can arrive after the activity started finishing, and drawing is skipped in
        // that case.
        if (isFinishing) return
        if (null == bean) {
            showToast(R.string.data_exception)
            return
        }
        val twos = bean.groupTwo
        // A missing or empty groupTwo leaves any list already shown untouched.
        if (null != twos && twos.size > 0) {
            setList(twos)
        }
    }

    private var recyclerView: RecyclerView? = null

    private fun setList(data: MutableList<AppDetailsBean.GroupBean>) {
        // Removing the previous list first keeps twoContent at one RecyclerView when a network
        // draw follows the cached one.
        if (null != recyclerView) {
            bind.twoContent.removeView(recyclerView)
        }
        recyclerView = LayoutInflater.from(this)
            .inflate(R.layout.app_details_view_layout, null) as RecyclerView
        recyclerView?.layoutManager = LinearLayoutManager(this)
        val appDetailsAdapter = AppDetailsAdapter(data)
        recyclerView?.adapter = appDetailsAdapter
        bind.twoContent.addView(recyclerView)

    }
}
