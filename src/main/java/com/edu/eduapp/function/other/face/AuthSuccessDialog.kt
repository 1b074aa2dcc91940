/*
 * Shows a bottom-anchored, non-cancelable dialog that confirms a successful face authentication,
 * filling its labels from string arguments. onCreateView configures the window, onResume sizes it,
 * and onViewCreated binds the data and starts a countdown. The back button and the end of the
 * countdown both run the callback from setDefine, so the caller must set it before the view is
 * created. dismiss and onDestroyView cancel the timer.
 */
package com.edu.eduapp.function.other.face

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.edu.eduapp.R
import com.edu.eduapp.base.NoLeakDialog
import com.edu.eduapp.databinding.AuthFaceSuccessLayoutBinding
import com.edu.eduapp.koltin.extend.setImage

class AuthSuccessDialog : DialogFragment() {


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = NoLeakDialog(requireContext(), theme)
        dialog.setHostFragmentReference(this)
        return dialog
    }

    private lateinit var bind: AuthFaceSuccessLayoutBinding

    /**
     * This is lateinit, so a click or the timer finishing before setDefine is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var block: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = AuthFaceSuccessLayoutBinding.inflate(inflater, container, false)
        // The title feature must be removed before the dialog's content view is set, and
        // DialogFragment sets it only after onCreateView returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = dialog?.window!!
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT   // 设置宽度
        window.attributes = attributes
        window.setGravity(Gravity.BOTTOM)

        window.setWindowAnimations(R.style.BottomDialog_Animation)

        dialog?.setCanceledOnTouchOutside(false)

        // Together with the line above, this blocks both outside touches and the back key, so only
        // the callback or dismiss closes the dialog.
        isCancelable = false
        return bind.root
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window!!
        // The window is sized here, once the dialog is showing, to the display's full pixel width
        // and the content's height.
        window.setLayout(
            resources.displayMetrics.widthPixels,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background leaves only the layout's own drawing visible.
        val background = ColorDrawable(Color.TRANSPARENT)
        dialog!!.window!!.setBackgroundDrawable(background)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.userName.text = "姓名：${arguments?.getString("USER_NAME")}"
        bind.userIdCard.text = "证件号码：${arguments?.getString("USER_CARD")}"
        // A missing or unknown type leaves userXh at its layout default, and only NEW_STUDENT
        // reveals the userKsh line.
        when (arguments?.getString("USER_TYPE")) {
            "STUDENT" -> {
                bind.userXh.text = "学号：${arguments?.getString("USER_KEY_ID")}"
            }

            "TEACHER" -> {
                bind.userXh.text = "工号：${arguments?.getString("USER_KEY_ID")}"
            }

            "NEW_STUDENT" -> {
                bind.userKsh.visibility = View.VISIBLE
                bind.userKsh.text = "考生号：${arguments?.getString("USER_KSH")}"
                bind.userXh.text = "学号：${arguments?.getString("USER_KEY_ID")}"
            }
        }

        bind.userIdentityName.text = arguments?.getString("USER_TYPE_NAME")
        bind.backPage.setOnClickListener {
            block()
        }
        //设置头像
        val picUrl = arguments?.getString("USER_HEADER_URL")
        // A null or empty URL hides the avatar and rewrites the name line to add the type name in
        // parentheses.
        if (TextUtils.isEmpty(picUrl)){
            bind.headerLayout.visibility = View.GONE
            bind.userName.text = "姓名：${arguments?.getString("USER_NAME")}" +
                    "（${arguments?.getString("USER_TYPE_NAME")}）"
        }else{
            // 设置头像
            bind.header.setImage(picUrl,8)
        }

        countDownTimer.start()
    }

    fun setDefine(block: () -> Unit) {
        this.block = block
    }

    /**
     * This runs for 10500 ms with 1000 ms ticks. The first tick reads 10500 / 1000 = 10, so the
     * label counts down from 10s rather than 9s. onFinish then runs the callback.
     */
    var countDownTimer: CountDownTimer = object : CountDownTimer(10500, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            bind.backPage.text = "返 回（" + millisUntilFinished / 1000 + "s后自动返回）"
        }

        override fun onFinish() {
            block()
        }
    }

    /**
     * Cancelling here stops onFinish from running the callback after a manual dismissal.
     */
    override fun dismiss() {
        countDownTimer.cancel()
        super.dismiss()
    }

    /**
     * Cancelling here also stops onTick from writing to the binding after the view is gone.
     */
    override fun onDestroyView() {
        countDownTimer.cancel()
        super.onDestroyView()
    }
}
