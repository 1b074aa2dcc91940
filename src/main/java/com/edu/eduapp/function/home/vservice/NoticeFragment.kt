/*
 * Shows one push notice on a pager page. getInstance stores a NoticeBean in the fragment arguments
 * under "notice", and onViewCreated reads it back to fill in the subscription name, title,
 * optional picture and a type icon. Tapping the item opens either a web page or a message detail
 * screen, then calls the host PushActivity's finishPage with the notice. The host activity must be
 * a PushActivity, because the click handler casts to it.
 */
package com.edu.eduapp.function.home.vservice

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.edu.eduapp.R
import com.edu.eduapp.databinding.DialogViewpagerViewBinding
import com.edu.eduapp.function.chat.SeeMoreInfoActivity
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.http.bean.NoticeBean
import com.edu.eduapp.koltin.extend.getDrawable
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.xmpp.util.DisplayUtil

class NoticeFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    lateinit var bind: DialogViewpagerViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = DialogViewpagerViewBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // getInstance always puts this key, and the cast throws if the value is missing or of
            // another type.
            val bean: NoticeBean = it.getSerializable("notice") as NoticeBean
            bind.subName.text = bean.mpNme
            bind.title.text = bean.title
            val img = bean.img
            // A null or empty image hides the picture view instead of loading it.
            if (TextUtils.isEmpty(img)) {
                bind.picture.visibility = View.GONE
            } else {
                GlideUtil.AlumniPicture(bind.picture, context, img)
            }
            // If the icon lookup fails, the error is only logged and the name shows without an
            // icon.
            try {
                val drawable = getTypeRes(bean.mpType).getDrawable(requireContext())
                // setCompoundDrawables draws nothing without bounds, so the icon gets a 10 dp
                // square, converted to pixels.
                val with = DisplayUtil.dip2px(context, 10f)
                drawable?.setBounds(0, 0, with, with)
                bind.subName.setCompoundDrawables(null, null, drawable, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            bind.noticeItem.setOnClickListener {
                if (bean.isWithdraw) {
                    showToast("消息已撤回")
                } else {
                    // A URL wins over a message id, and if both are empty the tap does nothing.
                    when {
                        !TextUtils.isEmpty(bean.url) -> {
                            WebViewActivity.intentActivity(context, bean.title, bean.url)
                            (activity as PushActivity).finishPage(bean)
                        }

                        !TextUtils.isEmpty(bean.messageId) -> {
                            val intent = Intent(context, SeeMoreInfoActivity::class.java)
                            intent.putExtra("messageId", bean.messageId)
                            startActivity(intent)
                            (activity as PushActivity).finishPage(bean)
                        }
                    }
                }
            }
        }
    }

    /**
     * Types 3, 4 and 5 each get their own icon, and any other value, such as 0, reuses the icon
     * for 4.
     */
    private fun getTypeRes(mpTyp: Int): Int {
        return when (mpTyp) {
            3 -> R.drawable.edu_subscribe1
            4 -> R.drawable.edu_subscribe2
            5 -> R.drawable.edu_subscribe
            else -> R.drawable.edu_subscribe2
        }
    }

    companion object {
        fun getInstance(bean: NoticeBean): NoticeFragment {
            val noticeFragment = NoticeFragment()
            val bundle = Bundle()
            bundle.putSerializable("notice", bean)
            noticeFragment.arguments = bundle
            return noticeFragment
        }
    }
}
