/*
 * Lists the group chat rooms of the current IM account, and opening a room starts its chat screen.
 * initInterfaceData first shows the rooms cached in FriendDao. updateRoom then fetches the room
 * list from the server, stores it through FriendDao.addRooms and, if logged in, joins every stored
 * room again before reloading the list. A success, a bad result code and a network error all
 * finish by calling loadData, so the list is redrawn from the local database after each attempt. A
 * DeleteGroupEvent, delivered on the main thread, also reloads the list.
 */
package com.edu.eduapp.function.home.vmsg.contact

import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.edu.eduapp.R
import com.edu.eduapp.adapter.MineGroupAdapter
import com.edu.eduapp.base.BaseKFragment
import com.edu.eduapp.databinding.FragmentGroupsBinding
import com.edu.eduapp.event.DeleteGroupEvent
import com.edu.eduapp.function.chat.MucChatActivity
import com.edu.eduapp.function.chat.listener.OnItemClickListener
import com.edu.eduapp.function.search.SearchGroupActivity
import com.edu.eduapp.koltin.extend.setClipToOut
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.bean.message.MucRoom
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.db.dao.OnCompleteListener2
import com.edu.eduapp.xmpp.okhttp.HttpUtils
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult

import okhttp3.Call

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentGroup : BaseKFragment<FragmentGroupsBinding>() {
    /**
     * Created with the looper of the constructing thread and passed to FriendDao.addRooms for its
     * completion work.
     */
    private val mHandler = Handler()
    private var adapter: MineGroupAdapter? = null
    var type: String = ""
    private var mImId: String? = null

    override fun setLayout(inflater: LayoutInflater, parent: ViewGroup): FragmentGroupsBinding {
        return FragmentGroupsBinding.inflate(inflater, parent, false)
    }

    /**
     * Returning true opts this fragment into EventBus registration, which deleteGroup below relies
     * on.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        mImId = UserSPUtil.getString(context, "imAccount")
        adapter = MineGroupAdapter(requireContext())
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.adapter = adapter

        bind.recyclerView.setClipToOut()//圆角背景滑动裁剪
        // The search entry opens SearchGroupActivity without passing any extras.
        bind.root.findViewById<View>(R.id.searchGroup).setOnClickListener { startActivity(Intent(context, SearchGroupActivity::class.java)) }

        adapter?.itemClickListener = object : OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // Passes the room's userId and nickName at the clicked position to
                // MucChatActivity. A null item opens nothing.
                val room = adapter?.getItem(position)
                room?.let {
                    val intent = Intent(context, MucChatActivity::class.java)
                    intent.putExtra("userId", it.userId)
                    intent.putExtra("nickName", it.nickName)
                    startActivity(intent)
                }
            }
        }
    }

    override fun initInterfaceData() {
        // Cached rooms are shown first so the list is not blank while the server request runs.
        loadData()
        updateRoom()
    }

    /**
     * 加载本地房间数据
     */
    private fun loadData() {
        // Any exception while reading rooms shows the data exception toast instead of changing the
        // list.
        try {
            val rooms = FriendDao.getInstance().getRooms(mImId)
            // A null or empty room list shows the no_group text on the empty background.
            if (rooms == null || rooms.isEmpty()) {
                adapter?.setEmptyBackground(
                    getString(R.string.no_group),
                    R.drawable.rounded_corners_background_8_bottom_white
                )
            } else {
                adapter?.initData(rooms)
            }
        } catch (e: Exception) {
            showToast(R.string.data_exception)
            e.printStackTrace()
        }
    }

    /**
     * 服务器更新room数据
     */
    private fun updateRoom() {
        // One request asks for page 0 with up to 1000 rooms.
        val params = HashMap<String, String>().apply {
            put("access_token", coreManager?.selfStatus?.accessToken!!)
            put("type", "0")
            put("pageIndex", "0") //分页
            put("pageSize", "1000")
        }
        HttpUtils.get().url(coreManager?.config?.ROOM_LIST_HIS!!)
            .params(params)
            .build()
            .execute(object : ListCallback<MucRoom>(MucRoom::class.java) {
                override fun onResponse(result: ArrayResult<MucRoom>) {
                    // Only resultCode 1 with non-null data is stored. Any other response just
                    // redisplays the local rooms.
                    if (result.resultCode == 1 && result.data != null) {
                        FriendDao.getInstance()
                            .addRooms(mHandler, mImId, result.data, object : OnCompleteListener2 {
                                override fun onLoading(progressRate: Int, sum: Int) {}
                                override fun onCompleted() {
                                    // 需要重新加入房间
                                    if (coreManager?.isLogin!!) {
                                        val roomData =
                                            FriendDao.getInstance().getAllRooms(mImId)
                                        for (i in roomData.indices) {
                                            coreManager?.joinMucChat(
                                                roomData[i].userId,
                                                roomData[i].timeSend
                                            )
                                        }
                                    }
                                    // Reloads after the rooms are stored and joined, so the list
                                    // shows the server data.
                                    loadData()
                                }
                            })
                    } else loadData()
                }

                // A network failure shows a toast and falls back to the cached rooms.
                override fun onError(call: Call, e: Exception) {
                    showToast(R.string.net_exception)
                    loadData()
                }
            })
    }

    /**
     * Reloads from the database on the main thread after a group is deleted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteGroup(event: DeleteGroupEvent?) {
        loadData()
    }
}
