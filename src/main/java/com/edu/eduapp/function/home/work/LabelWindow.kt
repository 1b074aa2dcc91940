/*
 * A full-width popup that shows a list of titles as tappable tags in a TagFlowLayout. The tag at
 * index select is tinted with the theme colour, and a non-empty tipText replaces the layout's tip.
 * Tapping a tag dismisses the popup and then passes its position to the callback given to
 * setOnClick. Tapping the background or the close button only dismisses it.
 */
package com.edu.eduapp.function.home.work

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.edu.eduapp.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class LabelWindow(context: Context?, title: MutableList<String>, select:Int?, tipText:String=""): PopupWindow(context),View.OnClickListener {
    private var listener: ((Int) -> Unit)? = null

    init {
        // The cast to a non-null LayoutInflater throws when context is null, so callers must pass
        // a real context.
        val layoutInflater: LayoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: ViewGroup = layoutInflater.inflate(R.layout.popup_label_web, null) as ViewGroup

        contentView = view
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it. The
        // transparent drawable supplies the background the window needs without drawing one.
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = R.style.Buttom_Popwindow
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<View>(R.id.background).setOnClickListener(this)
        val tipView: TextView = view.findViewById(R.id.tipInfo)
        // An empty tipText leaves whatever text the layout defines.
        if (tipText.isNotEmpty()) {
            tipView.text = tipText
        }
        view.findViewById<QMUIAlphaImageButton>(R.id.close).setOnClickListener(this)
        val layout: TagFlowLayout = view.findViewById<TagFlowLayout>(R.id.flowLayout)
        val adapter = object : TagAdapter<String>(title) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val mFlatButton =
                    LayoutInflater.from(context).inflate(R.layout.popup_label_item, layout, false) as QMUIRoundButton
                mFlatButton.apply {
                    text = t
                    // Only an exact index match is tinted. For example, select = 2 colours the
                    // third tag, and a null select colours none.
                    if (select != null && select == position) {
                        setTextColor(context!!.resources.getColor(R.color.themeColor))
                    }
                }
                return mFlatButton
            }
        }
        layout.adapter = adapter
        // The popup is dismissed before the callback runs. Returning true marks the tap as
        // handled.
        layout.setOnTagClickListener { view1, position, parent ->
            dismiss()
            listener?.invoke(position)
            true
        }
    }

    fun show(view: View) {
        Log.e("tag", " view width: " + view.width + "  height: " + view.height)
        val offsetX = 0
        val offsetY = 0
        // The popup is anchored below view with no offset.
        showAsDropDown(
            view,
            offsetX,
            offsetY
        )
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun setOnClick(listener: ((Int) -> Unit)) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        // Only the background and close views are wired to this listener. Tag taps go through the
        // flow layout's own listener.
        if (v.id == R.id.background || v.id == R.id.close) {
            dismiss()
            return
        }
    }
}
