package com.edu.eduapp.function.home.vmsg.contact

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityContactListBinding
import com.edu.eduapp.dialog.MessagePopupWindow
import com.edu.eduapp.function.home.ModelPresenter
import com.edu.eduapp.function.home.vinfo.InfoAdapter
import com.edu.eduapp.function.home.vinfo.TabAdapter
import com.edu.eduapp.function.home.vmsg.addf.AddFriendActivity
import com.edu.eduapp.function.home.vmsg.contact.add.NewFriendActivity
import com.edu.eduapp.function.home.vmsg.contact.black.BlackListActivity
import com.edu.eduapp.function.home.vmsg.invite.InviteActivity
import com.edu.eduapp.function.home.vmsg.org.OrganizationActivity
import com.edu.eduapp.function.home.vmsg.org.SearchContactActivity
import com.edu.eduapp.function.other.ContactUtil
import com.edu.eduapp.http.bean.FriendListBean
import com.edu.eduapp.http.bean.OrganizationTypeBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.getDrawableIcon
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.koltin.extend.isNoNet
import com.edu.eduapp.koltin.extend.setClipToOut
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.common.CommonPersist
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.db.dao.NewFriendDao
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 联系人列表
 */
class ContactListActivity : ViewActivity<ActivityContactListBinding>(), ModelPresenter.OrganizationListener,
    ModelPresenter.FriendListener {

    private var modelPresenter: ModelPresenter? = null
    private var mUpdateUnReadReceiver: NewFriendReceiver? = null
    private var popupWindow: MessagePopupWindow? = null

    override fun setLayout() {
        setBind(ActivityContactListBinding.inflate(layoutInflater))
    }

    override fun initView() {
        modelPresenter = ModelPresenter(context)
        modelPresenter?.setLife(this)

        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(FragmentFriends())
        fragmentList.add(FragmentGroup())
        // A limit of 2 keeps both the friends page and the group page alive when the user switches
        // tabs.
        bind.viewPager.offscreenPageLimit = 2
        bind.viewPager.adapter = InfoAdapter(supportFragmentManager, 1, fragmentList)

        val titleList: MutableList<String> = ArrayList()
        titleList.add("好友")
        titleList.add("群组")
        bind.tabLayout.tabMode = 0
        bind.tabLayout.setContentAdapter(TabAdapter(context, bind.tabLayout, bind.viewPager, titleList))
        bind.tabLayout.setViewPager(bind.viewPager)
        bind.searchText.setOnClickListener(::onClick)
        bind.newFriends.setOnClickListener(::onClick)
        setNewFriends(NewFriendDao.getInstance().getAllFriendUnRead(imId))
        bind.blackList.setOnClickListener(::onClick)
        bind.organization.setClipToOut()
        bind.organization.visibility = GONE

        bind.friendsStatus.setClipToOut()

        modelPresenter?.getOrganization(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.edu.yschuanyin.intent.action.msg_num_update_new_friend")
        mUpdateUnReadReceiver = NewFriendReceiver()
        // The permission argument means only senders holding that permission can deliver this
        // broadcast. The receiver re-reads the unread count from NewFriendDao rather than trusting
        // the broadcast.
        registerReceiver(
            mUpdateUnReadReceiver,
            intentFilter,
            "com.edu.yschuanyin.REGISTER_INFO",
            null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is unregistered only if initView got as far as creating it.
        if (mUpdateUnReadReceiver != null) {
            unregisterReceiver(mUpdateUnReadReceiver)
        }
    }

    inner class NewFriendReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A null or empty action is ignored.
            val action = intent.action ?: return
            if (TextUtils.isEmpty(action)) return
            when (action) {
                "com.edu.yschuanyin.intent.action.msg_num_update_new_friend" -> {
                    val number: Int = NewFriendDao.getInstance().getAllFriendUnRead(imId)
                    setNewFriends(number)
                }
                else -> {}
            }
        }

    }


    fun onClick(view: View) {
        when (view.id) {
            R.id.searchText -> {
                if (context.isNoNet()) return
                intent(SearchContactActivity::class.java)
            }
            R.id.newFriends -> {
                if (context.isNoNet()) return
                TalkingTools.onEventCount("联系人-分组-新的好友")
                // The notice is marked read and the badge is zeroed before the list opens, so the
                // badge is already hidden on return.
                FriendDao.getInstance().clearNewInfo(context, "10001") //通知已读
                setNewFriends(0)
                intent(NewFriendActivity::class.java)
            }
            R.id.blackList -> {
                if (context.isNoNet()) return
                TalkingTools.onEventCount("联系人-分组-黑名单")
                intent(BlackListActivity::class.java)
            }
            R.id.img_back -> finish()
            R.id.addFriend -> {
                if (context.isNoNet()) return
                // The popup is built once and reused. Its item clicks go back through this
                // onClick, so the tv_msg_* branches below handle them.
                if (popupWindow == null) {
                    popupWindow = MessagePopupWindow(this, View.OnClickListener { onClick(it) })
                    // Measuring with (0, 0) uses an UNSPECIFIED spec, so the content view has a
                    // measured size before its first show.
                    popupWindow?.contentView?.measure(0, 0)
                }
                popupWindow?.show(view, this)
            }
            R.id.tv_msg_add_friend -> {
                intent(AddFriendActivity::class.java)
                popupWindow?.dismiss()
            }
            R.id.tv_msg_create_muc -> {
                CommonPersist.initStatus(1)
                intent(InviteActivity::class.java)
                popupWindow?.dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * 设置新朋友未读消息数量
     * number数量
     */
    private fun setNewFriends(number: Int) {
        // A zero or negative count hides the badge. Counts above 99 are capped, for example 150
        // shows "99+".
        if (number > 0) {
            bind.msgNum.visibility = VISIBLE
            if (number <= 99) {
                bind.msgNum.text = number.toString() + ""
            } else {
                bind.msgNum.text = "99+"
            }
        } else {
            bind.msgNum.visibility = GONE
        }
    }

    override fun organization(data: List<OrganizationTypeBean>?) {
        // A null or empty result leaves the row as it was, hidden if this is the first result,
        // since initView starts it GONE.
        if (data == null || data.isEmpty()) return
        val iconList = ContactUtil.getContactIcon(context)
        bind.organization.visibility = VISIBLE
        // Rows are rebuilt from scratch so a repeated callback does not add duplicates.
        bind.organization.removeAllViews()
        for (i in data.indices) {
            val organizationTypeBean: OrganizationTypeBean = data[i]
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_organization_item, bind.organization, false)
            val ivPicture = view.findViewById<ImageView>(R.id.ivPicture)
            val ivName = view.findViewById<TextView>(R.id.ivName)
            // Icons are matched to entries by position, so iconList must have at least as many
            // items as data.
            ivPicture.setImageDrawable(context.getDrawableIcon(iconList[i]))
            ivName.text = organizationTypeBean.value
            // The listener captures this entry's bean, so each row opens its own key and title.
            view.setOnClickListener(View.OnClickListener {
                if (context.isNoNet()) return@OnClickListener
                TalkingTools.onEventCount("联系人-分组-" + organizationTypeBean.value)
                val intent = Intent(context, OrganizationActivity::class.java)
                intent.putExtra("type", organizationTypeBean.key)
                intent.putExtra("title", organizationTypeBean.value)
                intent.putExtra("code", "")
                intent.putExtra("FROM_TYPE", 0)
                startActivity(intent)
            })
            bind.organization.addView(view)
        }
    }

    override fun emptyOrganization(msg: String?) {
        // Users whose stored identity is "OTHER" get no toast when there are no organizations.
        if ("OTHER" != UserSPUtil.getString(context, "identity")) {
            showToast("暂无机构")
        }
    }

    override fun OrganizationFail(msg: String?) {
        // A null failure message shows nothing.
        if (msg != null) {
            showToast(msg)
        }
    }

    override fun FriendList(data: MutableList<FriendListBean.DataBean>?) {
    }

    override fun FriendFail(msg: String?) {
    }

    /**
     * 通过事件判断是否展示搜索栏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: ContactEvent) {
        // Only status 0 acts here. Other values leave the app bar unchanged.
        if (event.status == 0) {
            //隐藏搜索框
            bind.appBar.setExpanded(false)
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

}
