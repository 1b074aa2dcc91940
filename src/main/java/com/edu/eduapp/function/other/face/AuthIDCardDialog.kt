/*
 * Asks the user to confirm the name and ID number passed in the "name" and "idCard" arguments, in
 * a bottom dialog that cannot be cancelled. The window setup matches AuthFailedDialog: full width,
 * at the bottom, animated, with no title. Each of the two buttons dismisses the dialog and then
 * runs its own optional callback. A callback that was never set just makes the button close the
 * dialog.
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
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.edu.eduapp.R
import com.edu.eduapp.base.NoLeakDialog

class AuthIDCardDialog : DialogFragment() {

    private lateinit var rootView: View
    /**
     * These callbacks are nullable, so they are invoked with ?. and may stay unset.
     */
    private var block: (() -> Unit)? = null
    private var again: (() -> Unit)? = null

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
        // The layout is inflated with no parent, so the root's layout params from the XML are
        // dropped; the width is set on the window instead.
        rootView = inflater.inflate(R.layout.auth_id_card_layout, null)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.BottomDialog_Animation)

        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        return rootView
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        window!!.setLayout(resources.displayMetrics.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If an argument is missing, string concatenation shows the label followed by the literal
        // text "null".
        rootView.findViewById<TextView>(R.id.userName).text = "姓名：" + arguments?.getString("name")
        rootView.findViewById<TextView>(R.id.userIdCard).text = "证件号码：" + arguments?.getString("idCard")
        // The confirm button closes the dialog and then runs the setDefine callback.
        rootView.findViewById<TextView>(R.id.define).setOnClickListener {
            dismiss()
            block?.invoke()
        }
        // The retry button closes the dialog and then runs the setAgain callback.
        rootView.findViewById<TextView>(R.id.againAuth).setOnClickListener {
            dismiss()
            again?.invoke()
        }
    }

    fun setDefine(block: () -> Unit) {
        this.block = block
    }

    fun setAgain(again: () -> Unit) {
        this.again = again
    }
}
