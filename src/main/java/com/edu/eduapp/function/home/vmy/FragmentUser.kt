/*
 * Shows the signed-in user's profile page. During initView it fills in the name, avatar, status,
 * card type, organization and account number from values stored in UserSPUtil and CASSPUtil, and
 * every entry's click then goes through onClick to a destination activity or dialog. Two entries
 * need a network round trip first: the alumni entry asks AlumniPresenter for the user's list and
 * continues in success or onFail, and the account-safety entry fetches user info through
 * UserInfoPresenter and keeps the returned page in accountSafeH5 before intentSafe opens it.
 * EventBus events refresh the avatar and name on the main thread, and the resume, pause and
 * hidden-state callbacks pair the start and end timing events for the page.
 */
package com.edu.eduapp.function.home.vmy

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu.cas.CasSDK
import com.edu.eduapp.DebugUtil
import com.edu.eduapp.R
import com.edu.eduapp.RoleInfo
import com.edu.eduapp.base.BaseKFragment
import com.edu.eduapp.databinding.MainFragmentUserBinding
import com.edu.eduapp.dialog.DialogUtil
import com.edu.eduapp.event.UpdateIconEvent
import com.edu.eduapp.event.UpdateNameEvent
import com.edu.eduapp.function.home.alumni.AlumniPresenter
import com.edu.eduapp.function.home.alumni.MpListActivity
import com.edu.eduapp.function.home.alumni.UserCenterActivity
import com.edu.eduapp.function.home.vfx.AlumniIconUtil
import com.edu.eduapp.function.home.vfx.AlumniMainActivity
import com.edu.eduapp.function.home.vmy.app.AboutAppActivity
import com.edu.eduapp.function.home.vmy.biometrics.BiometricsActivity
import com.edu.eduapp.function.home.vmy.emergency.ContactActivity
import com.edu.eduapp.function.home.vmy.invoice.InvoiceActivity
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.http.bean.MpBean
import com.edu.eduapp.http.bean.UserInfoBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.koltin.extend.isNoNet
import com.edu.eduapp.koltin.extend.showTitleDialog
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.koltin.extend.toWebViewHelper
import com.edu.eduapp.koltin.extend.toWebViewSafe
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.MyDataCleanManager
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.UserData
import com.edu.eduapp.utils.share_data.UserSPUtil
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentUser : BaseKFragment<MainFragmentUserBinding>(), View.OnClickListener,
    AlumniPresenter.MpListListener {

    /**
     * These three are created in initView, so the null-safe calls on them do nothing if a click or
     * callback arrives before that.
     */
    private var presenter: AlumniPresenter? = null
    private var userInfoPresenter: UserInfoPresenter? = null
    private var dialogUtil: DialogUtil? = null
    /**
     * The value "start" means the account-safety page has not been fetched yet; after the first
     * successful fetch this holds the server value, which may be empty, and later clicks skip the
     * network call.
     */
    private var accountSafeH5 = "start"

    override fun initInterfaceData() {
    }

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup): MainFragmentUserBinding {
        // The root is not attached to container here; only the binding is returned.
        return MainFragmentUserBinding.inflate(inflater, container, false)
    }

    override fun isRegisterEventBus(): Boolean {
        // Returning true is what lets the two @Subscribe update methods below receive
        // UpdateIconEvent and UpdateNameEvent.
        return true
    }

    override fun initView() {
        userInfoPresenter = UserInfoPresenter(context).apply {
            setLife(this@FragmentUser)
        }
        presenter = AlumniPresenter(context, this)
        // This dialog helper shows and dismisses the prompt dialog around the alumni list request.
        dialogUtil = DialogUtil(fragmentManager)
        //头像
        GlideUtil.setHeadPicture(bind.headPortrait, context)
        // 姓名
        bind.userName.text = UserSPUtil.getString(context, "userName")
        // 个性标签
        val status = UserSPUtil.getString(context, "status")
        // An empty or missing status hides the label rather than showing blank text.
        if (TextUtils.isEmpty(status)) {
            bind.userStatus.visibility = View.GONE
        } else {
            bind.userStatus.text = status
        }
        //再身份，证件号
        val identity = UserSPUtil.getString(context, "identity")
        // Picks the account-label resource per identity while also filling in the card and
        // organization rows; for example, TEACHER gives edu_worker_card, the department label with
        // dwmc, and edu_worker_number, which is shown as that string plus a full-width colon. An
        // unrecognised identity only changes the label and leaves the organization row as the
        // layout defines it.
        val identityNumRes: Int = when (identity) {
            "SYSTEM", "TEACHER" -> {
                bind.provName.setText(R.string.edu_worker_card)
                bind.organization.text = getString(R.string.edu_bm) + "："
                val dwmc = UserSPUtil.getString(context, "dwmc")
                if (TextUtils.isEmpty(dwmc)) bind.orgName.text = "" else bind.orgName.text = dwmc
                R.string.edu_worker_number
            }
            "STUDENT", "GRADUATE_STUDENT", "NEW_STUDENT" -> {
                // NEW_STUDENT shares the student card and class row but gets its own number label,
                // which matches the ksh value read below.
                val isNewStudent = identity == "NEW_STUDENT"
                bind.provName.setText(R.string.edu_student_card)
                bind.organization.text = getString(R.string.edu_bj) + "："
                val bjmc = UserSPUtil.getString(context, "bjmc")
                if (TextUtils.isEmpty(bjmc)) bind.orgName.text = "" else bind.orgName.text = bjmc
                if (isNewStudent) R.string.edu_student_ksh_number else R.string.edu_student_number
            }
            "OTHER" -> {
                bind.provName.setText(R.string.edu__business_card)
                // OTHER has no organization, so the whole row is hidden.
                bind.organizationLayout.visibility = View.GONE
                R.string.edu_account_number
            }

            else -> R.string.edu_account_number
        }
        bind.userAccount.text = getString(identityNumRes) + "："
        //身份证件号码
        val account = if (identity == "NEW_STUDENT") {
            UserSPUtil.getString(context, "ksh")
        } else {
            UserSPUtil.getString(context, "keyId")
        }
        bind.account.text = account
        // 是否显示生物识别入口
        val openCas = CASSPUtil.getBoolean(context, "openCas")
        val isSelfCas = CASSPUtil.getBoolean(context, "isSelfCas")
        // The biometrics entry stays only when both flags are true; the debug check runs
        // afterwards so it can force the entry visible even when these flags hid it.
        if (!openCas || !isSelfCas) bind.openCas.visibility = View.GONE
        if (DebugUtil.isOpenDebugCas(context)) bind.openCas.visibility = View.VISIBLE

        bind.userInfo.setOnClickListener(this)
        bind.idCard.setOnClickListener(this)
        bind.idCardBtn.setOnClickListener(this)
        bind.invoice.setOnClickListener(this)
        bind.contact.setOnClickListener(this)
        bind.openCas.setOnClickListener(this)
        bind.pushSetting.setOnClickListener(this)
        bind.clear.setOnClickListener(this)
        bind.accountSafe.setOnClickListener(this)
        bind.helper.setOnClickListener(this)
        bind.aboutApp.setOnClickListener(this)
        // There are three outcomes. Full alumni mode routes the click to onClick, which fetches
        // the list first. Model mode opens AlumniMainActivity directly and renames the entry,
        // keeping the layout's visibility. Otherwise the entry is hidden.
        if (AlumniIconUtil.isOpenAlumni()) {
            bind.alumniCircle.visibility = View.VISIBLE
            bind.alumniCircle.setOnClickListener(this)
        } else {
            if (AlumniIconUtil.isOpenAlumniModel()) {
                bind.alumniCircle.setOnClickListener { intent(AlumniMainActivity::class.java) }
                AlumniIconUtil.setAlumniName(bind.alumniCircleName)
            } else {
                bind.alumniCircle.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.userInfo -> {
                TalkingTools.onEventCount("个人-个人信息")
                intent(UserInfoActivity::class.java)
            }

            // With no network the click is dropped; otherwise a prompt dialog is shown and the
            // presenter reports back through success or onFail, both of which dismiss it.
            R.id.alumniCircle -> if (context.isNoNet()) return
            else {
                TalkingTools.onEventCount("我的-校友圈入口")
                dialogUtil?.showPromptDialog()
                presenter?.getMyMpList(this)
            }

            R.id.idCardBtn, R.id.idCard -> {
                TalkingTools.onEventCount("我的-电子证件")
                val intent = Intent(context, ProveActivity::class.java)
                // Reuses the card name that initView chose per identity, trimmed, as the title of
                // the proof screen.
                val title = bind.provName.text.toString()
                intent.putExtra("title", title.trim())
                startActivity(intent)
            }

            R.id.contact -> {
                TalkingTools.onEventCount("我的-紧急联系人")
                context?.intent(ContactActivity::class.java)
            }

            R.id.invoice -> {
                TalkingTools.onEventCount("我的-单位发票抬头")
                context?.intent(InvoiceActivity::class.java)
            }

            R.id.openCas -> {
                TalkingTools.onEventCount("我的-生物识别")
                context?.intent(BiometricsActivity::class.java)
            }

            R.id.pushSetting -> {
                TalkingTools.onEventCount("我的-推送通知设置")
                context?.intent(PushSettingActivity::class.java)
            }

            R.id.aboutApp -> {
                TalkingTools.onEventCount(" 我的-关于App")
                context?.intent(AboutAppActivity::class.java)
            }

            R.id.helper -> {
                TalkingTools.onEventCount("我的-帮助与反馈")
                activity?.let { toWebViewHelper(it) }
            }

            R.id.accountSafe -> {
                TalkingTools.onEventCount("我的-账号安全")
                // The first click fetches user info and continues in userInfo; once accountSafeH5
                // holds a fetched value, the page opens straight away.
                if ("start" == accountSafeH5) {
                    showPromptDialog()
                    userInfoPresenter?.getUserInfo { isSuccess: Boolean, user: UserInfoBean?, msg: String? ->
                        userInfo(isSuccess, user, msg)
                    }
                } else {
                    intentSafe()
                }
            }

            R.id.clear -> {
                // If measuring the cache throws, the dialog still opens and shows the fallback
                // size string.
                val cache = try {
                    MyDataCleanManager.getTotalCacheSize(requireContext())
                } catch (e: Exception) {
                    Log.d("获取缓存大小", "onclick: $e")
                    "OKB"
                }
                val content = getString(R.string.edu_cache) + cache + getString(R.string.edu_cache_is_clear) + getString(R.string.edu_cache_chat)
                // Nothing is cleared unless the user confirms; the yes callback clears stored user
                // data for the saved userId, then the whole cache, then shows a success toast.
                childFragmentManager.showTitleDialog(getString(R.string.edu_clear_cache), content, yes = {
                    UserData.getInstance().clear(context, UserSPUtil.getString(context, "userId"))
                    MyDataCleanManager.clearAllCache(requireContext())
                    ToastUtil.show(R.string.edu_cache_clear_success)
                })
            }
        }

    }

    override fun success(bean: List<MpBean>) {
        dialogUtil?.dismissPromptDialog()
        // An empty list means the user has joined no circle, so the user center opens with their
        // userId; otherwise the list is passed as a Serializable extra with useType 1.
        if (bean.isEmpty()) {
            // 未加入校友圈
            val intent = Intent(context, UserCenterActivity::class.java)
            intent.putExtra("userId", UserSPUtil.getString(context, "userId"))
            startActivity(intent)
        } else {
            val intent = Intent(context, MpListActivity::class.java)
            intent.putExtra("list", bean as Serializable)
            intent.putExtra("useType", 1)
            startActivity(intent)
        }
    }

    override fun onFail(msg: String?) {
        dialogUtil?.dismissPromptDialog()
        ToastUtil.show(msg)
    }

    /**
     * This runs on the main thread because it touches views; it reloads the avatar into
     * headPortrait.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: UpdateIconEvent?) {
        GlideUtil.setHeadPicture(bind.headPortrait, context)
    }

    /**
     * This rereads userName from UserSPUtil, so the new name only shows if it was stored before
     * the event was posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: UpdateNameEvent?) {
        bind.userName.text = UserSPUtil.getString(context, "userName")
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment is still resumed, so timing starts here only when the page is visible;
        // onHiddenChanged starts and ends it when visibility changes.
        if (!isHidden) TalkingTools.onEventTimeStart("个人页面")
    }

    override fun onPause() {
        super.onPause()
        TalkingTools.onEventTimeEnd("个人页面")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            TalkingTools.onEventTimeEnd("个人页面")
        } else {
            // Becoming visible also reapplies the status bar style through QMUIUtil before timing
            // resumes.
            QMUIUtil.setStatusBar(activity as Activity, false)
            TalkingTools.onEventTimeStart("个人页面")
        }
    }

    /**
     * Callback for the account-safety fetch. On success it keeps accountSafeH5 so later clicks
     * skip the request, then opens the page; on failure it shows only a non-null message.
     */
    fun userInfo(isSuccess: Boolean, user: UserInfoBean?, msg: String?) {
        dismissPromptDialog()
        if (isSuccess) {
            accountSafeH5 = user!!.accountSafeH5
            intentSafe()
        } else {
            if (msg != null) showToast(msg)
        }
    }

    private fun intentSafe() {
        TalkingTools.onEventCount("个人-账号安全")
        // Falls back to the default safety page when CAS is not used or the fetched address is
        // empty; otherwise CasSDK.openSafePage turns accountSafeH5 into the URL that
        // WebViewActivity loads. Both the first-fetch path and the later-click path log this count
        // event.
        if (RoleInfo.notUseCas(context) || TextUtils.isEmpty(accountSafeH5)) {
            //不使用CAS或没有安全页地址时，跳转默认安全中心页面
            activity?.let { toWebViewSafe(it) }
        } else {
            //跳转账号安全H5页面
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", CasSDK.openSafePage(accountSafeH5))
            intent.putExtra("name", getString(R.string.edu_account_security))
            startActivity(intent)
        }
    }
}
