/*
 * Shows one level of a contact directory and picks the kind of listing from the "type" intent
 * extra: classmates, departments, classes taught, all students, colleagues or teachers. The screen
 * asks ContactPresenter for the data, and each response callback turns the result beans into
 * OrganizationBean rows for OrganizationAdapter. The int extra under FROM_TYPE sets the mode:
 * plain browsing, forwarding a message, inviting members into a group chat, or picking contact
 * cards to send. The chat and card modes keep a bottom select bar. Tapping a department or class
 * opens another OrganizationActivity for that code and passes along the forward and room extras,
 * so the mode carries through each drill-down level.
 */
package com.edu.eduapp.function.home.vmsg.org

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityOrganizationBinding
import com.edu.eduapp.databinding.PublicSearchCenterBinding
import com.edu.eduapp.databinding.PublicSelectAllBinding
import com.edu.eduapp.event.CloseForwardEvent
import com.edu.eduapp.event.InviteEvent
import com.edu.eduapp.event.SendCardEvent
import com.edu.eduapp.function.chat.forward.ForwardTool
import com.edu.eduapp.function.home.cantact.ContactPresenter
import com.edu.eduapp.http.bean.ClassTakeBean
import com.edu.eduapp.http.bean.ClassmateBean
import com.edu.eduapp.http.bean.ColleagueBean
import com.edu.eduapp.http.bean.DepartmentBean
import com.edu.eduapp.http.bean.OrganizationBean
import com.edu.eduapp.http.bean.TeacherBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.utils.RoleUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.common.CommonPersist
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ContactView so the presenter can deliver results here, and AdapterListener so rows
 * can ask for drill-down, forwarding and select-count refresh.
 */
class OrganizationActivity : ViewActivity<ActivityOrganizationBinding>(), ContactPresenter.ContactView,
    OrganizationAdapter.AdapterListener {
    /**
     * Only created in FROM_CHAT mode, so in every other mode the safe-call to commitGroup does
     * nothing.
     */
    var groupPresenter: GroupPresenter? = null
    /**
     * Assigned in initView before the mode switch, and onClick and refreshSelectNum read it
     * afterwards.
     */
    lateinit var selectBind: PublicSelectAllBinding
    private var presenter: ContactPresenter? = null
    private var adapter: OrganizationAdapter? = null
    /**
     * Holds one of the FROM_* values and falls back to FROM_ORG when the extra is missing.
     */
    private var fromType = 0
    /**
     * When this is null, getData returns at once and the loading view stays up.
     */
    private var type: String? = null
    /**
     * Department or class code for the level shown, passed to the presenter and used for
     * drill-down.
     */
    private var code: String? = null
    /**
     * These two forward extras go to the adapter, the search screen, child screens and
     * ForwardTool.sendCard.
     */
    private var toUserId: String? = null
    private var messageId: String? = null
    /**
     * The room fields are read only in FROM_CHAT mode but are always relayed to child screens.
     */
    private var roomId: String? = null
    private var roomJid: String? = null
    private var creator: String? = null

    override fun setLayout() {
        bind = ActivityOrganizationBinding.inflate(this.layoutInflater)
    }

    /**
     * The presenter and adapter must exist before getData runs at the end, because the responses
     * call adapter.initData.
     */
    override fun initView() {
        presenter = ContactPresenter(this, this)
        presenter?.setLife(this)
        type = getIntent().getStringExtra("type")
        val title = getIntent().getStringExtra("title")
        code = ""
        code = getIntent().getStringExtra("code")
        toUserId = getIntent().getStringExtra("toUserId")
        messageId = getIntent().getStringExtra("messageId")

        // 标题
        bind.titleLayout.title.text = title
        bind.titleLayout.imgBack.setOnClickListener { finish() }
        // Binds the search bar that is included in the root layout, so tapping it opens
        // SearchContactActivity through onClick.
        val centerBinding = PublicSearchCenterBinding.bind(bind.root)
        centerBinding.tvCenter.setText(R.string.search_all_contact)
        centerBinding.llCenter.setOnClickListener { v: View -> this.onClick(v) }
        // 适配器
        adapter = OrganizationAdapter(this, type)
        adapter?.setAdapterListener(this)
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = adapter
        bind.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh calls getData again with the same type and code, and closeRefresh ends
        // the spinner when a response arrives.
        bind.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout -> this.getData() }
        // Read after the adapter is built and then pushed into it with setFromType, together with
        // the forward ids.
        fromType = getIntent().getIntExtra(FROM_TYPE, FROM_ORG)

        adapter?.setFromType(fromType)
        adapter?.setForward(toUserId, messageId)
        selectBind = bind.select
        // Browsing and forwarding hide the select bar, while the chat and card modes keep it and
        // wire its buttons.
        when (fromType) {
            FROM_ORG -> selectBind.root.visibility = View.GONE
            FROM_FORWARD -> selectBind.root.visibility = View.GONE
            FROM_CHAT -> {
                roomId = getIntent().getStringExtra("roomId")
                roomJid = getIntent().getStringExtra("roomJid")
                creator = getIntent().getStringExtra("roomCreator")
                // Gives the group presenter the logged-in IM account and name from preferences,
                // plus the room taken from the extras, so commitGroup can act on that room.
                groupPresenter = GroupPresenter(this)
                groupPresenter?.coreManager = coreManager
                groupPresenter?.lifecycleOwner = this
                groupPresenter?.mLoginImId = UserSPUtil.getString(this, "imAccount")
                groupPresenter?.mLoginName = UserSPUtil.getString(this, "userName")
                groupPresenter?.roomId = roomId
                groupPresenter?.roomJid = roomJid
                groupPresenter?.creator = creator
                groupPresenter?.setShowDialog { show: Boolean -> if (show) showPromptDialog() else dismissPromptDialog() }
                selectBind.btnCommit.setOnClickListener { v: View -> this.onClick(v) }
                selectBind.cbChooseAll.setOnClickListener { v: View -> this.onClick(v) }
                // Sets the commit button's first label before anything has been selected.
                refreshSelectNum()
            }

            FROM_CARD -> {
                // Card mode has no choose-all, so only the commit button is wired.
                selectBind.cbChooseAll.visibility = View.GONE
                selectBind.btnCommit.setOnClickListener { v: View -> this.onClick(v) }
                refreshSelectNum()
            }
        }

        // 加载框
        bind.loadingView.loading()
        // The loading view started above stays until closeRefresh runs from a response or an
        // error.
        getData()
    }

    /**
     * Sends one presenter request per type value, and the result comes back later through the
     * matching on*Response callback. CLASSMATE and ALL_CLASSMATE use the same request and differ
     * only in the number passed and in how the title is set.
     */
    private fun getData() {
        if (type == null) {
            return
        }
        when (type) {
            CLASSMATE -> {
                /**
                 * 同班同学
                 */
                TalkingTools.onEventCount("通讯录-同班同学")
                presenter?.getClassmateList(UserSPUtil.getString(this, "userId"), 1, code)
            }

            DEPT -> {
                /**
                 * 组织机构
                 */
                TalkingTools.onEventCount("通讯录-组织机构")
                presenter?.getDepartmentList(code)
            }

            CLASSES -> {
                /**
                 * 所带班级
                 */
                TalkingTools.onEventCount("通讯录-所带班级")
                presenter?.getClassTakeList(UserSPUtil.getString(this, "keyId"))
            }

            ALL_CLASSMATE -> {
                /**
                 * 全部同学
                 */
                TalkingTools.onEventCount("通讯录-学生列表")
                // The title from the intent is replaced here for this listing.
                bind.titleLayout.title.text = "学生列表"
                presenter?.getClassmateList(UserSPUtil.getString(this, "userId"), 2, code)
            }

            COLLEAGUE -> {
                /**
                 * 部门同事
                 */
                TalkingTools.onEventCount("通讯录-部门同事")
                presenter?.getColleagueList(UserSPUtil.getString(this, "userId"))
            }

            TEACHERS -> {
                /**
                 * 辅导员和老师
                 */
                TalkingTools.onEventCount("通讯录-辅导员和老师")
                presenter?.getTeacher(UserSPUtil.getString(this, "userId"))
            }

            else -> {}
        }
    }

    // 点击
    fun onClick(view: View) {
        // Handles both the select bar and the search bar, because the lambdas in initView forward
        // every click here.
        when (view.id) {
            // In card mode, SendCardTool sends the selected cards and drives the prompt dialog. In
            // every other mode, the group presenter commits the invitation.
            R.id.btn_commit -> if (fromType == FROM_CARD) {
                val sendCardTool = SendCardTool()
                sendCardTool.sendCard(this, this) { show: Boolean ->
                    if (show) showPromptDialog() else dismissPromptDialog()
                }
            } else {
                groupPresenter?.commitGroup(getSupportFragmentManager())
            }

            R.id.cb_choose_all -> {
                // If the adapter's getItemData() returns 0, the tick is undone and nothing is
                // selected.
                if (adapter != null && adapter!!.getItemData() == 0) {
                    selectBind.cbChooseAll.isChecked = false
                    return
                }
                // At click time the checkbox already shows its new state, so a checked box means
                // the user has just chosen all.
                if (selectBind.cbChooseAll.isChecked) {
                    adapter?.setChooseAll()
                } else {
                    adapter?.cancelChooseAll()
                }
                refreshSelectNum()
            }

            R.id.img_back -> finish()
            R.id.ll_center -> {
                // The search screen gets the mode and the forward ids, but no room extras.
                val searchIntent = Intent()
                searchIntent.setClass(this, SearchContactActivity::class.java)
                searchIntent.putExtra(FROM_TYPE, fromType)
                searchIntent.putExtra("messageId", messageId)
                searchIntent.putExtra("toUserId", toUserId)
                startActivity(searchIntent)
            }

            else -> {}
        }
    }

    // 获取组织机构成功
    override fun onDepartmentResponse(departmentBean: DepartmentBean) {
        // Builds person rows (type 1000) first and then child-department rows (type 2000). People
        // with no IM id, or whose id is already in CommonPersist.inviteImIds, are added but marked
        // as not enabled.
        closeRefresh()
        val beans = ArrayList<OrganizationBean>()
        // 人员
        if ((departmentBean.userInfo != null) && (departmentBean.userInfo.size > 0)) {
            for (userInfoBean in departmentBean.userInfo) {
                val bean = OrganizationBean()
                // The adapter tells rows apart by this code. In this file, 1000 is a person, 2000
                // is a department or class, and 4000 is a class header.
                bean.type = 1000
                bean.name = userInfoBean.name
                bean.imId = userInfoBean.imId
                bean.depeName = RoleUtil.setJobName(userInfoBean.jobName)
                bean.roleList = userInfoBean.roleList
                if (TextUtils.isEmpty(userInfoBean.imId) || CommonPersist.inviteImIds.contains(userInfoBean.imId)) {
                    bean.isEnable = false
                }
                beans.add(bean)
            }
            // Runs before the departments are appended, so only the people get edge styling. With
            // 3 people and 2 departments, index 0 gets 1, index 2 gets 2, and the departments keep
            // their default.
            setBackgroundType(beans)
        }
        // 子部门
        if ((departmentBean.childDept != null) && (departmentBean.childDept.size > 0)) {
            for (childDeptBean in departmentBean.childDept) {
                val bean = OrganizationBean()
                bean.type = 2000
                bean.code = childDeptBean.code
                bean.depeName = childDeptBean.name
                bean.userNum = childDeptBean.userNum
                bean.idenity = childDeptBean.idenity
                beans.add(bean)
            }
        }
        setData(beans)
    }

    // 获取带班级成功
    override fun onClassTakeResponse(classTakeBeans: List<ClassTakeBean>?) {
        closeRefresh()
        val beans = ArrayList<OrganizationBean>()
        if ((classTakeBeans != null) && !classTakeBeans.isEmpty()) {
            for (bean in classTakeBeans) {
                val organizationBean = OrganizationBean()
                organizationBean.type = 2000
                organizationBean.code = bean.code
                organizationBean.depeName = bean.name
                organizationBean.userNum = bean.userNum
                organizationBean.idenity = bean.idenity
                beans.add(organizationBean)
            }
        }
        setData(beans)
    }

    // 获取班级同学成功
    override fun onClassmateResponse(classmateBeans: List<ClassmateBean>?) {
        closeRefresh()
        val beans = ArrayList<OrganizationBean>()
        if ((classmateBeans != null) && !classmateBeans.isEmpty()) {
            for (itemBean in classmateBeans) {
                val bean = OrganizationBean()
                bean.type = 1000
                bean.name = itemBean.name
                bean.depeName = itemBean.depeName
                bean.imId = itemBean.imId
                bean.roleList = itemBean.roleList
                if (TextUtils.isEmpty(itemBean.imId) || CommonPersist.inviteImIds.contains(itemBean.imId)) {
                    bean.isEnable = false
                }
                beans.add(bean)
            }
            // The header is added at index 0 before setBackgroundType runs, so the header takes
            // the top style. With 2 classmates the list has 3 rows: the header gets 1 and the last
            // classmate gets 2. A single classmate still gives two rows, so style 3 never appears
            // here.
            val titleBean = OrganizationBean()
            titleBean.type = 4000
            // The own-class listing reads its header name from preferences, while other listings
            // reuse the title extra.
            if (type == CLASSMATE) {
                titleBean.className = UserSPUtil.getString(context, "bjmc")
            } else {
                titleBean.className = getIntent().getStringExtra("title")
            }
            beans.add(0, titleBean)
            setBackgroundType(beans)
        }
        setData(beans)
    }

    // 获取同事成功
    override fun onColleagueResponse(colleagueBeans: List<ColleagueBean>?) {
    }

    // 获取老师成功
    override fun onTeacher(teacherBeans: List<TeacherBean>?) {
        // Teachers are mapped to person rows with the same enable rule, and no header is added.
        closeRefresh()
        val beans = ArrayList<OrganizationBean>()
        if ((teacherBeans != null) && !teacherBeans.isEmpty()) {
            for (teacherBean in teacherBeans) {
                val bean = OrganizationBean()
                bean.type = 1000
                bean.name = teacherBean.name
                bean.depeName = teacherBean.depeName
                bean.imId = teacherBean.imId
                bean.roleList = teacherBean.roleList
                if (TextUtils.isEmpty(teacherBean.imId) || CommonPersist.inviteImIds.contains(teacherBean.imId)) {
                    bean.isEnable = false
                }
                beans.add(bean)
            }
            setBackgroundType(beans)
        }
        setData(beans)
    }

    /**
     * Marks the list edges for the adapter: a single row gets 3, otherwise the first row gets 1
     * and the last gets 2. With 4 rows, index 0 gets 1, index 3 gets 2, and the middle rows stay
     * unchanged. An empty list would make get(0) throw, which is caught here, although callers
     * only pass non-empty lists.
     */
    private fun setBackgroundType(beans: List<OrganizationBean>) {
        try {
            if (beans.size == 1) {
                beans.get(0).backgroundType = 3
            } else {
                beans.get(0).backgroundType = 1
                beans.get(beans.size - 1).backgroundType = 2
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 设置数据
    private fun setData(beans: List<OrganizationBean>) {
        // An empty result shows the empty state and does not call the adapter.
        if (beans.isEmpty()) {
            bind.loadingView.setEmpty()
        } else {
            adapter?.initData(beans)
        }
    }

    // 获取失败
    override fun onError(errorMsg: String) {
        // Ends both the refresh and the loading animations, then shows the presenter's message as
        // the empty state.
        closeRefresh()
        bind.loadingView.setEmpty(errorMsg)
    }

    // 关闭刷新状态
    private fun closeRefresh() {
        // Every response and error path calls this first, so both pull-to-refresh and the first
        // load stop.
        bind.refreshLayout.finishRefresh()
        bind.loadingView.loadingFinish()
    }

    /**
     * The adapter calls this through AdapterListener when selection changes, and so does the
     * choose-all handler. Chat mode lets CommonPersist set the button text and syncs the
     * choose-all box with the adapter. Card mode shows the count of selected cards.
     */
    override fun refreshSelectNum() {
        if (fromType == FROM_CHAT) {
            CommonPersist.setNumber(this, selectBind.btnCommit)
            if (adapter != null) {
                selectBind.cbChooseAll.isChecked = adapter!!.getChooseAll()
            }
        } else if (fromType == FROM_CARD) {
            selectBind.btnCommit.text = getString(R.string.send_tag, CommonPersist.getSelectCardSize())
        }
    }

    override fun intentDept(code: String?, deptName: String?) {
        try {
            val intent = Intent(context, OrganizationActivity::class.java)
            // Picks the child listing: a class under CLASSES opens ALL_CLASSMATE for that class
            // code, a department under COLLEAGUE opens DEPT, and any other type opens the same
            // type again with the new code.
            if ((CLASSES == type)) {
                intent.putExtra("type", ALL_CLASSMATE)
            } else if ((COLLEAGUE == type)) {
                intent.putExtra("type", DEPT)
            } else {
                intent.putExtra("type", type)
            }
            // Relays the mode, the forward ids and the room extras, so the child screen behaves
            // the same way.
            intent.putExtra(FROM_TYPE, fromType)
            intent.putExtra("messageId", messageId)
            intent.putExtra("toUserId", toUserId)
            intent.putExtra("code", code)
            intent.putExtra("title", deptName)
            intent.putExtra("roomId", roomId)
            intent.putExtra("roomJid", roomJid)
            intent.putExtra("roomCreator", creator)
            startActivity(intent)
        } catch (e: Exception) {
            // Any failure while building or starting the intent shows a data-error toast and does
            // not crash.
            showToast(R.string.data_exception)
        }
    }

    override fun forward(itemBean: OrganizationBean) {
        // Shows a confirm dialog for the chosen contact, and when it is confirmed, sends the
        // message through ForwardTool.sendCard to that contact with the stored toUserId and
        // messageId.
        ForwardTool.showDialog(
            context, itemBean.imId, itemBean.name,
            getSupportFragmentManager()
        ) {
            ForwardTool.sendCard(
            context,
            imId,
            imName,
            toUserId,
            itemBean.imId,
            itemBean.name,
            messageId,
            coreManager
        )
        }
    }

    /**
     * When a forward is closed, this screen finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishEvent(event: CloseForwardEvent?) {
        finish()
    }

    /**
     * After cards have been sent, this screen finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendCardEvent(event: SendCardEvent?) {
        finish()
    }

    /**
     * When an invitation is done, this screen finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishState(event: InviteEvent?) {
        finish()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is dropped after the base teardown, so any later click finds null and does
        // nothing.
        groupPresenter = null
    }

    /**
     * The string constants are compared with the "type" extra, and the FROM_* ints are stored
     * under the FROM_TYPE key.
     */
    companion object {
        const val CLASSMATE = "classmate" // 同班同学
        const val DEPT = "dept" // 组织机构
        const val CLASSES = "classes" // 所带班级
        const val ALL_CLASSMATE = "allClassmate" // 所有同学
        const val COLLEAGUE = "colleague" // 部门同事
        const val TEACHERS = "teachers" // 辅导员和老师
        const val FROM_TYPE = "FROM_TYPE" // 点击进去的方式
        const val FROM_ORG = 0 // 普通组织机构
        const val FROM_CHAT = 1 // 来自聊天
        const val FROM_FORWARD = 2 // 来自转发
        const val FROM_CARD = 3 // 来自名片
    }
}
