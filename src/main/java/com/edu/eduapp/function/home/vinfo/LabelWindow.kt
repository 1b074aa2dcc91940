/*
 * Shows a full-width popup of text tags below an anchor view and reports the tapped tag's position
 * to a callback. The constructor inflates the layout, builds one round button per title and plays
 * a scale-in on the tag area; show() then sizes the window from the anchor's bottom edge to the
 * screen bottom. A tag tap first starts the dismissal, then calls whichever listener setOnClick
 * last stored.
 */
package com.edu.eduapp.function.home.vinfo

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView

import com.edu.eduapp.R
import com.edu.eduapp.utils.ScreenUtil
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class LabelWindow(val context: Context?,title:List<String>, select: Int?, tipText: String = "") : PopupWindow(context), View.OnClickListener {
    private var flowLayout:TagFlowLayout?=null
    /**
     * Receives the zero-based index into title of the tapped tag; while null, a tag tap only
     * dismisses the window.
     */
    private var listener:((Int)->Unit)?=null

    init {
        val inflater = context?.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.popup_label, null)
        contentView as ViewGroup
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        // Focusable so the window takes input; outside touches do not close it, so closing relies
        // on the background view, the close button or a tag tap.
        isFocusable = true
        isOutsideTouchable = false
        animationStyle = R.style.empty_Anim
        setBackgroundDrawable(ColorDrawable(0x66000000))

        contentView.findViewById<View>(R.id.background).setOnClickListener(this@LabelWindow)
        val tip = contentView.findViewById<TextView>(R.id.tipInfo)
        if (tipText.isNotEmpty()){
            tip.text = tipText
        }
        contentView.findViewById<QMUIAlphaImageButton>(R.id.close).setOnClickListener(this@LabelWindow)
        flowLayout = contentView.findViewById(R.id.flowLayout)
        flowLayout?.run {
            adapter = object : TagAdapter<String>(title) {
                override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                    val v = LayoutInflater.from(this@LabelWindow.context).inflate(R.layout.popup_label_item, flowLayout, false)
                    (v as QMUIRoundButton).run {
                        text = s
                        // Only the tag whose position equals select gets the theme text colour; a
                        // null select, or one outside the list, leaves every tag in its default
                        // colour.
                        if (select != null && select==position){
                            setTextColor(this@LabelWindow.context!!.resources.getColor(R.color.themeColor))
                        }
                    }
                    return v
                }
            }
        }

        flowLayout?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                dismiss()
                listener?.invoke(position)
                return true
            }
        })

        flowLayout?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_scale_in))
    }

    /**
     * Does nothing when view is null. Example: a 2000 px screen, an anchor at top 300 that is 100
     * px tall and a 120 px navigation bar give a height of 2000 - 400 - 120 = 1480.
     */
    fun show(view: View?, activity: Activity) {
        if (view != null) {
            val screenHeight = ScreenUtil.getScreenHeight(activity)
            val position = IntArray(2)
            view.getLocationOnScreen(position)
            val top = position[1]
            var height: Int
            // Leave room for the navigation bar when it is shown
            height = if (ScreenUtil.isNavigationBarShow(activity)) {
                val navigationBarHeight = ScreenUtil.getNavigationBarHeight(activity)
                screenHeight - (top + view.height) - navigationBarHeight
            } else {
                screenHeight - (top + view.height)
            }
            setHeight(height)
            showAsDropDown(view, 0, 0)
        }
    }

    fun setOnClick(listener:(Int)->Unit){
        this.listener = listener
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.background,R.id.close->dismiss()
        }
    }

    /**
     * Closes the window at once, skipping the scale-out animation that dismiss plays.
     */
    fun dismissDialog(){
        super.dismiss()
    }

    /**
     * Every dismissal, including those from the background, the close button and tag taps, keeps
     * the window open for 200 ms while the scale-out plays. Handler() binds to the calling
     * thread's looper, so this must run on a thread that has one.
     */
    override fun dismiss() {
        flowLayout?.clearAnimation()

        flowLayout?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_scale_out))
        Handler().postDelayed({
            dismissDialog()
        },200L)
    }
}
