/*
 * Shows and edits the signed-in user's profile screen, filling it first from a locally cached
 * UserInfoBean and then again from the presenter's network result. Almost every server call goes
 * through UserInfoPresenter with a listener that forwards to one of this activity's own methods,
 * which dismisses the progress dialog and updates the views. The fetched UserInfoBean, the masked
 * and unmasked ID strings and the picture picker are held in fields shared between those callbacks
 * and the click handler. EventBus events update the vehicle count and reload the avatar when an
 * upload finishes here or elsewhere.
 */
package com.edu.eduapp.function.home.vmy

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.edu.eduapp.R
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityUserInfoBinding
import com.edu.eduapp.event.UpdateIconEvent
import com.edu.eduapp.event.UserInfoEvent
import com.edu.eduapp.function.home.vmy.UserInfoPresenter.AddressListener
import com.edu.eduapp.function.home.vmy.UserInfoPresenter.HeaderConfigListener
import com.edu.eduapp.function.home.vmy.UserInfoPresenter.PickerViewListener
import com.edu.eduapp.function.home.vmy.UserInfoPresenter.UpdateAListener
import com.edu.eduapp.function.home.vmy.UserInfoPresenter.UserInfoListener
import com.edu.eduapp.function.home.vmy.car.MyCarActivity
import com.edu.eduapp.http.bean.AddressBean
import com.edu.eduapp.http.bean.M_Country
import com.edu.eduapp.http.bean.UploadConfigBean
import com.edu.eduapp.http.bean.UserInfoBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.koltin.extend.showDialog
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.RoleUtil
import com.edu.eduapp.utils.picture.PictureSelectUtil
import com.edu.eduapp.utils.picture.UploadPicture
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserData
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class UserInfoActivity : ViewActivity<ActivityUserInfoBinding>(), View.OnClickListener {
    /**
     * Starts false while the masked ID is on screen; the sfzhLayout click flips it, and it is true
     * only while the unmasked oldId is shown.
     */
    private var isShowNewId = false
    /**
     * Unmasked ID from the last successful userInfo call; null until then.
     */
    private var oldId: String? = null
    private var presenter: UserInfoPresenter? = null
    /**
     * Stays null until user data arrives, and the avatar click does nothing while it is null.
     */
    private var userInfoBean: UserInfoBean? = null
    /**
     * Created only when the local picker is opened, so onActivityResult forwards results only
     * after that path has run.
     */
    private var util: PictureSelectUtil? = null
    /**
     * Masked form of oldId, built in userInfo; empty until then.
     */
    private var newId = ""
    private var accountSafeH5 = ""
    override fun setLayout() {
        bind = ActivityUserInfoBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        presenter = UserInfoPresenter(this)
        presenter!!.setLife(this)
        bind.titleLayout.title.setText(R.string.edu_user_info)
        GlideUtil.setHeadPicture(bind.headPortrait, context)
        bind.identity.text = UserSPUtil.getString(context, "identityName")
        val identity = UserSPUtil.getString(context, "identity")
        // Identities other than the six listed leave studentBj at its layout default visibility.
        when (identity) {
            "TEACHER", "SYSTEM" -> {
                bind.studentBj.visibility = View.VISIBLE
                bind.studentTitle.setText(R.string.edu_bm)
                bind.studentBjText.text = UserSPUtil.getString(context, "dwmc")
            }
            "STUDENT", "GRADUATE_STUDENT", "NEW_STUDENT" -> {
                bind.studentBj.visibility = View.VISIBLE
                bind.studentTitle.setText(R.string.edu_bj)
                bind.studentBjText.text = UserSPUtil.getString(
                    context,
                    "bjmc"
                )
            }
            "OTHER" -> bind.studentBj.visibility = View.GONE
        }
        bind.titleLayout.imgBack.setOnClickListener(this)
        bind.headLayout.setOnClickListener(this)
        bind.sfzhLayout.setOnClickListener(this)
        bind.setAddress.setOnClickListener(this)
        bind.carInfo.setOnClickListener(this)
        // The organization id handled in onClick is not registered here, so that branch only runs
        // if the listener is attached some other way.
        bind.signOut.setOnClickListener(this)

        // 读取本地缓存
        val user =
            UserData.getInstance().getData(userId_2, "user_info", UserInfoBean::class.java)
        // Cached data is passed in as a success with an empty message, so the screen fills before
        // the network call returns; the later userInfo call overwrites every field it sets.
        if (user != null) {
            userInfo(true, user, "")
        }
        // Called with no listener at startup, so nothing on this screen reacts to its result.
        presenter!!.getAddress(null)
        presenter!!.getUserInfo(object : UserInfoListener {
            override fun userInfo(
                isSuccess: Boolean,
                user: UserInfoBean?,
                msg: String?
            ) {
                this@UserInfoActivity.userInfo(isSuccess, user, msg)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> finish()
            R.id.organization -> context.intent(
                UserOrgActivity::class.java
            )
            R.id.carInfo -> this.intent(
                MyCarActivity::class.java
            )
            R.id.headLayout -> {
                TalkingTools.onEventCount("我的-个人信息-修改头像")
                if (userInfoBean == null) {
                    return
                }
                // With isElectronic equal to 2, the avatar is changed through LookPTActivity using
                // upload settings fetched from the server; any other value opens the local picture
                // picker and uploads the chosen file straight away.
                if (userInfoBean!!.isElectronic == 2) {
                    showPromptDialog()
                    presenter!!.getHeaderConfig(object : HeaderConfigListener {
                        override fun getHeaderConfig(bean: UploadConfigBean) {
                            dismissPromptDialog()
                            val intent = Intent(context, LookPTActivity::class.java)
                            intent.putExtra("url", bean.url)
                            intent.putExtra("picUploadType", bean.picUploadType)
                            intent.putExtra("pic_size", bean.picSize)
                            intent.putExtra("formatTip", bean.picFileType)
                            intent.putExtra("text_tip", bean.picUploadTips)
                            startActivity(intent)
                        }

                        override fun getHeaderConfigFailed(msg: String?) {
                            dismissPromptDialog()
                            msg?.showToast()
                        }
                    })
                } else {
                    // A new picker replaces any earlier one, so onActivityResult always reaches
                    // the latest instance.
                    util = PictureSelectUtil(this)
                    util!!.selectPicture()
                    util!!.setOnFileListener(object : PictureSelectUtil.onFileListener {
                        override fun getFilePath(file: File) {
                            uploadAvatar(file)
                        }
                    })
                }
            }
            // Toggle: if the flag is true (plain ID showing), go back to the masked text and
            // closed-eye icon; otherwise show oldId and the plain-text icon.
            R.id.sfzhLayout -> if (isShowNewId) {
                isShowNewId = false
                bind.sfzh.text = newId
                bind.showID.setImageResource(R.drawable.edu_sfzh)
            } else {
                isShowNewId = true
                bind.sfzh.text = oldId
                bind.showID.setImageResource(R.drawable.edu_sfzh_mingwen)
            }
            R.id.setAddress -> {
                TalkingTools.onEventCount("我的-个人信息-修改家庭常住地址")
                // Address data cached under the key "city" is parsed and used directly; when that
                // string is empty the presenter fetches it while a progress dialog is shown.
                val addressJson = ConfigUtil.getString(context, "city")
                if (TextUtils.isEmpty(addressJson)) {
                    showPromptDialog()
                    presenter!!.getAddress(object : AddressListener {
                        override fun address(
                            isSuccess: Boolean,
                            addressBean: AddressBean?,
                            msg: String
                        ) {
                            this@UserInfoActivity.address(isSuccess, addressBean, msg)
                        }
                    })
                } else {
                    val addressBean =
                        Gson().fromJson(addressJson, AddressBean::class.java)
                    val countries = addressBean.countries
                    setAddress(countries)
                }
            }
            // The lambda runs only after the user confirms, and then logs out, closes the screen
            // and records the event.
            R.id.signOut -> supportFragmentManager.showDialog(
                getString(R.string.edu_is_logout)
            ) {
                MyApplication.getInstance().userLoginOut()
                finish()
                TalkingTools.onEventCount("我的-个人信息-退出登录")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setUserTel(event: UserInfoEvent) {
        // Only events with status 2 change the vehicle count; it uses the same format as userInfo,
        // e.g. 3 becomes "3" followed by the edu_number string, and zero or less clears the text.
        if (event.status == 2) {
            if (event.number > 0) {
                bind.cardNum.text = event.number.toString() + getString(R.string.edu_number)
            } else {
                bind.cardNum.text = ""
            }
        }
    }

    /**
     * Opens the address picker with the returned countries on success; a success with a null bean
     * does nothing, and a failure only shows msg.
     */
    fun address(isSuccess: Boolean, addressBean: AddressBean?, msg: String) {
        dismissPromptDialog()
        if (isSuccess) {
            if (addressBean != null) {
                val countries = addressBean.countries
                setAddress(countries!!)
            }
        } else {
            showToast(msg)
        }
    }

    /**
     * Shared by the cache path and the network path, so a failure shows the toast and a null user
     * returns without touching the views.
     */
    fun userInfo(isSuccess: Boolean, user: UserInfoBean?, msg: String?) {
        dismissPromptDialog()
        if (!isSuccess) {
            showToast(msg)
            return
        }
        if (user == null) {
            return
        }
        userInfoBean = user
        accountSafeH5 = user.accountSafeH5
        // Graduate students show the sex text as given, or "unknown" if it is empty; everyone else
        // has it read as a code where "1" and "2" map to the two gender strings and empty or any
        // other value shows unknown.
        if ("GRADUATE_STUDENT" == UserSPUtil.getString(context, "identity")) {
            bind.gender.text =
                if (TextUtils.isEmpty(user.sex)) getString(R.string.unknown) else user.sex
        } else {
            val sex = if (TextUtils.isEmpty(user.sex)) "0" else user.sex
            when (sex) {
                "1" -> bind.gender.setText(R.string.edu_boy)
                "2" -> bind.gender.setText(R.string.edu_girl)
                "0" -> bind.gender.setText(R.string.unknown)
                else -> bind.gender.setText(R.string.unknown)
            }
        }
        oldId = user.id
        if (!TextUtils.isEmpty(oldId)) {
            // keep the first and last two characters, mask the rest
            val begin = oldId!!.length.coerceAtMost(2)
            val end = (oldId!!.length - 2).coerceAtLeast(begin)
            val midLen = oldId!!.substring(begin, end)
            var new = ""
            for (i in 0 until midLen.length) {
                new += "*"
            }
            newId = oldId!!.replace(midLen, new)
            bind.sfzh.text = newId
            bind.showID.visibility = View.VISIBLE
            bind.sfzh.setPadding(0, 0, 0, 0)
        } else {
            bind.showID.visibility = View.GONE
            bind.sfzh.setPadding(
                0,
                0,
                resources.getDimension(R.dimen.public_top_title).toInt(),
                0
            )
        }
        bind.address.text = user.address
        if (user.carNumber > 0) {
            bind.cardNum.text = user.carNumber.toString() + getString(R.string.edu_number)
        } else {
            bind.cardNum.text = ""
        }
        // Role names are gathered in list order and drawn as tags in flowLayout; a null or empty
        // list shows the noRole view instead.
        val list = user.roleList
        if (list != null && !list.isEmpty()) {
            bind.roleList.visibility = View.VISIBLE
            val datas = ArrayList<String>()
            for (i in list.indices) {
                val bean = list[i]
                datas!!.add(bean.reoleName)
            }
            RoleUtil.userInfoRole(this, datas, bind.flowLayout)
            bind.flowLayout.visibility = View.VISIBLE
            bind.noRole.visibility = View.GONE

        } else {
            bind.roleList.visibility = View.GONE
            bind.flowLayout.visibility = View.GONE
            bind.noRole.visibility = View.VISIBLE
        }
    }

    /**
     * The presenter shows the picker, and a picked address string goes on to changeAddress.
     */
    private fun setAddress(countries: List<M_Country>) {
        presenter!!.setAddress(countries, object : PickerViewListener {
            override fun changeAddress(address: String) {
                this@UserInfoActivity.changeAddress(address)
            }
        })
    }

    /**
     * A progress dialog stays open until updateAddress dismisses it, whether the change succeeds
     * or fails.
     */
    private fun changeAddress(address: String) {
        showPromptDialog()
        presenter!!.changeAddress(address, object : UpdateAListener {
            override fun updateAddress(isSuccess: Boolean, address: String, msg: String?) {
                this@UserInfoActivity.updateAddress(isSuccess, address, msg)
            }
        })
    }

    /**
     * The label changes only on success and takes the address string from the callback; on failure
     * the old text stays and msg is shown.
     */
    private fun updateAddress(isSuccess: Boolean, address: String, msg: String?) {
        dismissPromptDialog()
        if (isSuccess) {
            bind.address.text = address
        } else {
            showToast(msg)
        }
    }

    /**
     * A missing file stops here with a toast, before any dialog or network call.
     */
    private fun uploadAvatar(file: File) {
        if (!file.exists()) {
            showToast(R.string.edu_file_no_exists)
            return
        }
        showPromptDialog()
        val up = UploadPicture(this)
        up.uploadAvatar(
            coreManager!!.config.AVATAR_UPLOAD_URL,
            file,
            object : UploadPicture.UpHeadListener {
                // After a successful upload the avatar cache for the user's imAccount is
                // refreshed, and the current time is saved under both systemTime and msgTime
                // before the header image reloads. The posted UpdateIconEvent also reaches this
                // activity's update method, so the header is loaded a second time.
                override fun uploadSuccess() {
                    // 上传成功
                    dismissPromptDialog()
                    AvatarHelper.getInstance().updateAvatar(
                        UserSPUtil.getString(
                            this@UserInfoActivity,
                            "imAccount"
                        )
                    )
                    UserSPUtil.putString(
                        context,
                        "systemTime",
                        java.lang.Long.toString(System.currentTimeMillis())
                    )
                    UserSPUtil.putString(
                        context, "msgTime",
                        java.lang.Long.toString(System.currentTimeMillis())
                    )
                    GlideUtil.setHeadPicture(bind.headPortrait, context)
                    EventBus.getDefault().post(UpdateIconEvent())
                }

                // The failure message from the server is ignored and a fixed upload-failed string
                // is shown.
                override fun uploadFail(msg: String) {
                    // 上传失败
                    dismissPromptDialog()
                    showToast(R.string.edu_upload_failed)
                }
            })
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Picker results are handed to util only if a picker was opened on this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (util != null) {
            util!!.onResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reloads the header from whatever GlideUtil resolves, whether the event came from this screen
     * or elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: UpdateIconEvent?) {
        GlideUtil.setHeadPicture(bind.headPortrait, context)
    }

    override fun isConfigRequired(): Boolean {
        return true
    }

    override fun isBindService(): Boolean {
        return false
    }
}
