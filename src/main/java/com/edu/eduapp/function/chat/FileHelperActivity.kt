/*
 * Screen whose send button either goes back to the chat it came from or opens ChatActivity. When
 * the "from" extra equals CHAT, the screen just finishes and returns to that chat. Any other
 * value, or no extra at all, starts a new chat.
 */
package com.edu.eduapp.function.chat

import android.content.Intent
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityFileHelperBinding
import com.edu.eduapp.xmpp.db.dao.FriendDao
import java.io.Serializable

class FileHelperActivity : ViewActivity<ActivityFileHelperBinding>() {

    companion object {
        const val FROM = "from"
        const val CHAT = "chat"
    }

    override fun setLayout() {
        setBind(ActivityFileHelperBinding.inflate(layoutInflater))
    }

    override fun initView() {
        val from = intent.getStringExtra(FROM)
        bind.sendMsg.setOnClickListener {
            if (from == CHAT) {
                finish()
                return@setOnClickListener
            }
            startActivity(
                Intent(
                    this,
                    ChatActivity::class.java
                ).apply {
                    // The friend is looked up by imId and a fixed id string. A null result is
                    // passed on as a null "friend" extra.
                    putExtra("friend", FriendDao.getInstance().getFriend(imId,"30001") as Serializable?)
                }
            )
        }
    }
}
