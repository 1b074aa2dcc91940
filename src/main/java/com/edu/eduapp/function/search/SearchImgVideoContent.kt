/*
 * Shows every message of types 2 and 6 exchanged with one peer in a four-column grid, newest
 * first. initData creates the adapter and reads the peer id from the intent and the account from
 * preferences. initView sets up the grid and the tap handler, then launches a single load that
 * merges both query results, sorts them and hands them to the adapter. Tapping a cell opens the
 * preview screen with the adapter's full list and the tapped position.
 */
package com.edu.eduapp.function.search

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivitySearchImgVideoBinding
import com.edu.eduapp.function.chat.listener.OnItemClickListener
import com.edu.eduapp.function.chat.preview.ChatPreviewActivity
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.bean.message.ChatMessage
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao
import java.util.Collections
import java.util.Comparator
import kotlinx.coroutines.launch

/**
 * 聊天记录获取全部图片视频
 */
class SearchImgVideoContent : ViewActivity<ActivitySearchImgVideoBinding>() {
    private var mAdapter: ImageVideoAdapter? = null

    private var friendId: String? = null
    private var mImId: String? = null

    override fun setLayout() {
        setBind(ActivitySearchImgVideoBinding.inflate(getLayoutInflater()))
    }

    override fun initData() {
        mAdapter = ImageVideoAdapter(this)
        friendId = getIntent().getStringExtra("friendId")
        mImId = UserSPUtil.getString(this, "imAccount")
    }

    override fun initView() {
        // Four cells per row.
        getBind().sImageVideoRcy.setLayoutManager(GridLayoutManager(this, 4))
        getBind().sImageVideoRcy.setAdapter(mAdapter)
        mAdapter?.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent(
                    this@SearchImgVideoContent,
                    ChatPreviewActivity::class.java
                )
                intent.putExtra("position", position)
                // Passes the adapter's whole list, cast to Parcelables, so that the position sent
                // above indexes the same list in the preview.
                intent.putParcelableArrayListExtra(
                    "chatList",
                    mAdapter?.getData() as ArrayList<out Parcelable?>
                )
                // The peer id is passed on as fromUserId.
                intent.putExtra("fromUserId", friendId)
                startActivity(intent)
            }
        })

        // The loading state is shown before the queries run. It is finished once the list is
        // built, whether or not it is empty.
        getBind().loadingView.loading()
        launch{

            val list = java.util.ArrayList<ChatMessage>()
            val imgList: List<ChatMessage> = ChatMessageDao.getInstance().queryChatMessageByType(
                mImId,
                friendId, 2
            )
            val videoList: List<ChatMessage> = ChatMessageDao.getInstance().queryChatMessageByType(
                mImId,
                friendId, 6
            )
            // Type 2 results are appended first and type 6 after. The sort below then interleaves
            // them by time: for example, an image at 100.5 and a video at 200.1 end up video
            // first.
            list.addAll(imgList)
            list.addAll(videoList)
            // This sorts in descending order of doubleTimeSend. The values are compared directly,
            // so any gap, however small, decides the order.
            Collections.sort(
                list,
                Comparator { lhs, rhs ->
                    rhs.doubleTimeSend.compareTo(lhs.doubleTimeSend)
                })
            getBind().loadingView.loadingFinish()
            // An empty result shows the empty state and leaves the adapter untouched.
            if (list.isEmpty()) {
                getBind().loadingView.setEmpty()
            } else {
                mAdapter?.addData(list)
            }
        }

    }
}
