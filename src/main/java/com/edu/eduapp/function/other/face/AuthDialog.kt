/*
 * Shows a face-authentication result as a bottom dialog: the live face photo plus a horizontal
 * strip of comparison photos. initView reads the result from the arguments, fills the strip
 * through AuthPhoneAdapter, and starts a countdown. The back key, the continue button and the end
 * of the countdown all run the same callback set through setDefine. onDismiss cancels the timer,
 * so it cannot fire after the dialog is gone.
 */
package com.edu.eduapp.function.other.face

import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.base.BaseBottomDialog
import com.edu.eduapp.databinding.DialogAuthCompleteLayoutBinding
import com.edu.eduapp.http.bean.FaceAuthBean
import com.edu.eduapp.koltin.extend.setImage

class AuthDialog : BaseBottomDialog<DialogAuthCompleteLayoutBinding>(),
    View.OnClickListener {

    private var block: (() -> Unit)? = null
    var authSuccess: (() -> Unit)? = null

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?) {
        bind = DialogAuthCompleteLayoutBinding.inflate(inflater, container, false)
    }

    private lateinit var result: FaceAuthBean
    private var adapter: AuthPhoneAdapter? = null

    override fun initView() {
        dialog?.setCanceledOnTouchOutside(false)
        // The back key is consumed and sent to the same callback, so it never cancels the dialog
        // directly.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    block?.invoke()
                    return true
                }
                return false
            }
        })

        // A FaceAuthBean must be put in the arguments under "result" before showing; if it is
        // missing, this cast throws.
        result = arguments?.getSerializable("result") as FaceAuthBean
        bind.sitePhotos.setImage(result.liveFace, 8)
        bind.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = AuthPhoneAdapter(context, result.isArtificial)
        bind.recyclerView.adapter = adapter
        adapter?.initData(result.verifyPhotoList)

        bind.continueAuth.setOnClickListener(this@AuthDialog)
        startDownTimer()
    }

    private var countDownTimer: CountDownTimer? = null
    private var timer: Long = 5L

    private fun startDownTimer() {
        timer = 10
        // The extra 500 ms makes the first tick read 10s and not 9s: 10500 / 1000 = 10 with
        // integer division.
        countDownTimer = object : CountDownTimer(timer * 1000 + 500, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Seconds left are truncated, e.g. 9499 ms shows "9s".
                bind.continueAuth.text = "完成（" + millisUntilFinished / 1000 + "s）"
            }

            // When the countdown runs out, it acts as an automatic press of the continue button.
            override fun onFinish() {
                block?.invoke()
            }
        }
        countDownTimer?.start()
    }

    fun setDefine(block: () -> Unit) {
        this.block = block
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.continueAuth -> {
                block?.invoke()
            }
        }
    }

    /**
     * The timer is cancelled before the dismissal goes on, so no later tick writes to the binding.
     */
    override fun onDismiss(dialog: DialogInterface) {
        clearFinal()
        super.onDismiss(dialog)
    }

    private fun clearFinal() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
