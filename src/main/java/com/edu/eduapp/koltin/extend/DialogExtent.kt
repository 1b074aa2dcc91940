/*
 * Helpers that show the app's confirmation and tip dialogs. The FragmentManager helpers build a
 * dialog fragment, pass all text through its arguments Bundle, show it, and then attach optional
 * lambdas to its button listeners. Most of them use a timestamp tag, so repeated calls get
 * distinct tags. The Context helpers build QMUI custom dialogs from a layout and wire their
 * buttons by view id.
 */
package com.edu.eduapp.koltin.extend

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.edu.eduapp.R
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.dialog.NoTitleDialog
import com.edu.eduapp.dialog.TipsDialog
import com.edu.eduapp.dialog.TipsPUBDialog
import com.edu.eduapp.dialog.TipsTitleDialog
import com.edu.eduapp.dialog.WaringTipsDialog
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

fun FragmentManager.showDialog(
    text: String,
    left: String = "",
    right: String = "",
    rightColor: String = "",
    yes: (() -> Unit)? = null
) {
    // The left and right labels and the right colour default to empty strings. Only the right
    // button is wired, and it calls yes if one is given.
    val dialog = NoTitleDialog()
    val bundle = Bundle()
    bundle.putString("text", text)
    bundle.putString("left", left)
    bundle.putString("right", right)
    bundle.putString("rightColor", rightColor)
    dialog.arguments = bundle
    // show() only schedules the fragment transaction, so the listener set on the next line is in
    // place before the dialog can be tapped.
    dialog.show(this, "showText" + System.currentTimeMillis())
    dialog.setRightListener(object : NoTitleDialog.RightListener {
        override fun rightOnClick() {
            //点击确定
            yes?.invoke()
        }
    })

}

/**
 * 设置颜色的dialog
 */
fun FragmentManager.showDialogColor(
    text: String,
    left: String = "",
    right: String = "",
    leftColor: String = "",
    rightColor: String = "",
    leftListener: (() -> Unit)? = null,
    rightListener: (() -> Unit)? = null
) {
    // Same as showDialog, but it also passes leftColor and wires the left button to leftListener.
    val dialog = NoTitleDialog()
    val bundle = Bundle()
    bundle.putString("text", text)
    bundle.putString("left", left)
    bundle.putString("right", right)
    bundle.putString("leftColor", leftColor)
    bundle.putString("rightColor", rightColor)
    dialog.arguments = bundle
    dialog.show(this, "showText" + System.currentTimeMillis())
    dialog.setLeftListener(object : NoTitleDialog.LeftListener {
        override fun LeftOnClick() {
            leftListener?.invoke()
        }
    })
    dialog.setRightListener(object : NoTitleDialog.RightListener {
        override fun rightOnClick() {
            //点击确定
            rightListener?.invoke()
        }
    })
}

fun FragmentManager.showTitleDialog(
    dialogTitle: String,
    text: String,
    left: String = "",
    right: String = "",
    yes: (() -> Unit)? = null
) {
    // This is a titled dialog; only its right button gets a callback, yes.
    val dialog = TipsPUBDialog()
    val bundle = Bundle()
    bundle.putString("title", dialogTitle)
    bundle.putString("text", text)
    bundle.putString("left", left)
    bundle.putString("right", right)
    dialog.arguments = bundle
    dialog.show(this, "showText" + System.currentTimeMillis())
    dialog.setRightListener(object : TipsPUBDialog.RightListener {
        override fun rightOnClick() {
            //点击确定
            yes?.invoke()
        }
    })
}

/**
 * 带一个按钮的dialog
 * 默认内容“好的”
 */
fun FragmentManager.showTitlePrompt(dialogTitle: String, content: String, btn: String = "好的") {
    // This is a single-button dialog. Its label goes under the key define, and no click callback
    // is offered.
    val dialog = TipsTitleDialog()
    val bundle = Bundle()
    bundle.putString("title", dialogTitle)
    bundle.putString("text", content)
    bundle.putString("define", btn)
    dialog.arguments = bundle
    dialog.show(this, "${System.currentTimeMillis()}")
}

/**
 * 展示一个提示框
 */
fun FragmentManager.showPromptMsg(text: String) {
    // This dialog has no callbacks. Its tag prefix, prompt, is shared with showWaringTip.
    val dialog = TipsDialog()
    val bundle = Bundle()
    bundle.putString("text", text)
    dialog.arguments = bundle
    dialog.show(this, "prompt" + System.currentTimeMillis())
}

/**
 * 提示框展示
 */
fun FragmentManager.showWaringTip(text: String, onOk: (() -> Unit)? = null) {
    val dialog = WaringTipsDialog()
    val bundle = Bundle()
    bundle.putString("text", text)
    dialog.arguments = bundle
    dialog.show(this, "prompt" + System.currentTimeMillis())
    // The OK listener is set only when onOk is non-null; with null, this helper attaches no
    // listener.
    onOk?.let {
        dialog.setOkLisenter(object : WaringTipsDialog.OkLisenter {
            override fun ok() {
                it()
            }
        })
    }
}

/**
 * Asks the user to log in again in a dialog that back press and outside taps cannot cancel.
 * Confirm dismisses it and calls MyApplication logout; cancel only dismisses.
 */
fun Context.goLogin() {
    val builder = QMUIDialog.CustomDialogBuilder(this)
    builder.setSkinManager(QMUISkinManager.defaultInstance(this))
    builder.setLayout(R.layout.activity_login_tips)
    val dialog = builder.create()
    dialog.setCancelable(false)
    // findViewById can return null, so the ?. calls skip the wiring when the layout lacks the id.
    val define = dialog.findViewById<TextView>(R.id.define)
    define?.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            MyApplication.getInstance().logout()
        }
    })
    val cancel = dialog.findViewById<TextView>(R.id.cancel)
    cancel?.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    })
    dialog.show()
}

/**
 * 查看核验码
 */
fun Context.showView(text: String, bitmap: Bitmap) {
    // Shows text and a code bitmap in the dialog_prove_one_code layout. Tapping the image is the
    // only dismiss wired here.
    val builder = QMUIDialog.CustomDialogBuilder(this)
    builder.setSkinManager(QMUISkinManager.defaultInstance(this))
    builder.setLayout(R.layout.dialog_prove_one_code)
    val dialog = builder.create()
    val codeText = dialog.findViewById<TextView>(R.id.codeText)
    codeText?.text = text

    val codeImg = dialog.findViewById<ImageView>(R.id.codeImg)
    codeImg?.setImageBitmap(bitmap)

    codeImg?.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    })
    dialog.show()
}

/**
 * 提示词
 */
fun Context.showToastView(text: String, bitmap: Bitmap) {
    // Uses the same layout, binding and dismiss-on-image-tap as showView, under a different name.
    val builder = QMUIDialog.CustomDialogBuilder(this)
    builder.setSkinManager(QMUISkinManager.defaultInstance(this))
    builder.setLayout(R.layout.dialog_prove_one_code)
    val dialog = builder.create()
    val codeText = dialog.findViewById<TextView>(R.id.codeText)
    codeText?.text = text

    val codeImg = dialog.findViewById<ImageView>(R.id.codeImg)
    codeImg?.setImageBitmap(bitmap)

    codeImg?.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    })
    dialog.show()
}

/**
 * 常用弹框，确定，取消
 */
fun FragmentManager.publicDialog(
    content: String, title: String = "提示", left: String = "取消", right: String = "确定",
    leftBtn: (() -> Unit)? = null, rightBtn: (() -> Unit)? = null
) {
    // The defaults are the title 提示 (prompt) and the buttons 取消 (cancel) and 确定 (confirm). Each
    // button runs its lambda if one is given.
    val dialog = TipsPUBDialog()
    val bundle = Bundle()
    bundle.putString("title", title)
    bundle.putString("text", content)
    bundle.putString("left", left)
    bundle.putString("right", right)
    dialog.arguments = bundle
    // The fixed tag dialogText means every dialog from this helper shares one tag, unlike the
    // timestamped tags above.
    dialog.show(this, "dialogText")
    dialog.setLeftListener(object : TipsPUBDialog.LeftListener {
        override fun leftOnClick() {
            leftBtn?.invoke()
        }
    })
    dialog.setRightListener(object : TipsPUBDialog.RightListener {
        override fun rightOnClick() {
            rightBtn?.invoke()
        }
    })
}
