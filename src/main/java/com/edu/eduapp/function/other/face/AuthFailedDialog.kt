/*
 * Shows a failed face authentication as a bottom dialog that cannot be cancelled, with the error
 * text taken from the "errorInfo" argument. onCreateView makes the window full width, anchored at
 * the bottom and animated. onResume then sets its size again and removes the default background.
 * Each button dismisses the dialog and then runs a callback from the caller. Both callbacks are
 * lateinit, so setDefine and setFinish must both be called before a tap; otherwise it throws.
 */
package com.edu.eduapp.function.other.face

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.edu.eduapp.R
import com.edu.eduapp.base.NoLeakDialog
import com.edu.eduapp.databinding.AuthFaceFailedLayoutBinding

class AuthFailedDialog : DialogFragment() {

    private lateinit var bind: AuthFaceFailedLayoutBinding
    private lateinit var block: () -> Unit
    private lateinit var finish: () -> Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return NoLeakDialog(requireContext(), theme).also {
            it.setHostFragmentReference(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = AuthFaceFailedLayoutBinding.inflate(inflater, container, false)
        // This runs in onCreateView, before the fragment attaches the view as the dialog's
        // content, which is when this request still takes effect.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.BottomDialog_Animation)

        dialog?.setCanceledOnTouchOutside(false)
        // With cancelling off, back and outside taps do nothing, so the two buttons are the only
        // way out.
        isCancelable = false
        return bind.root
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        // On every resume the window is set to the full display width, with height wrapping the
        // content.
        window!!.setLayout(resources.displayMetrics.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errinfo = arguments?.getString("errorInfo")
        bind.errorInfo.text = errinfo

        // The dialog is dismissed first, and then the caller's "back" action runs.
        bind.backPage.setOnClickListener {
            dismiss()
            block()
        }

        // The dialog is dismissed first, and then the caller's finish action runs.
        bind.finish.setOnClickListener {
            dismiss()
            finish()
        }
    }

    fun setDefine(block: () -> Unit) {
        this.block = block
    }

    fun setFinish(finish: () -> Unit) {
        this.finish = finish
    }
}
