/*
 * Small Android helpers used across the app: starting activities, reading trimmed text, showing
 * toasts and dialogs, resolving resources, opening fixed pages in WebViewActivity, copying to the
 * clipboard, loading images with Glide, and converting or tinting text and images. Most extensions
 * have a top-level twin whose @JvmName ends in Of and which only forwards to the extension, so
 * Java callers get a plain static method. Dialog helpers pass their message in a Bundle under the
 * key text and attach click listeners after show. None of the helpers keep state between calls.
 */
package com.edu.eduapp.koltin.extend

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.R
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.dialog.NoTitleDialog
import com.edu.eduapp.dialog.TipsDialog
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.utils.DensityUtil
import com.edu.eduapp.utils.ToastUtil

import org.apache.commons.lang.StringEscapeUtils

/** 扩展 简单版的跳转 */
@JvmName("intentOf") fun intent(context: Context, cls: Class<*>) = context.intent(cls)
/**
 * No intent flags are added, so the platform's usual rules for starting an activity from this kind
 * of context apply unchanged.
 */
fun Context.intent(cls: Class<*>) = this.startActivity(Intent(this, cls))

/** 扩展 简单版的跳转 */
@JvmName("intentOf") fun intent(activity: Activity, cls: Class<*>) = activity.intent(cls)
/**
 * For an Activity receiver Kotlin picks this more specific overload over the Context one, and the
 * behaviour is the same.
 */
fun Activity.intent(cls: Class<*>) = this.startActivity(Intent(this, cls))

/** 扩展 简单版的跳转 */
fun Fragment.intent(cls: Class<*>) = this.startActivity(Intent(this.context, cls))

/** 扩展 EditText.getText().toString()*/
fun EditText.toText() = this.text.toString().trim()

/** 扩展 TextView.getText().toString()*/
fun TextView.toText() = this.text.toString().trim()

/** 扩展 字符串为null或空时返回true*/
fun TextUtils.isNotEmpty(string: String?) = string == null || string.isEmpty()

/** 扩展 Context获取图标*/
fun Context.getDrawableIcon(icon: Int) = ResourcesCompat.getDrawable(resources, icon, theme)

/**
 * A null text is ignored and no toast is shown.
 */
@JvmName("showToastOf") fun showToast(text: String?) { text?.showToast() }
fun String.showToast() {
    ToastUtil.show(this)
}

@JvmName("showToastOf") fun showToast(resId: Int) = resId.showToast()
fun Int.showToast() {
    ToastUtil.show(this)
}

/**提示*/
fun String.showSuccessToast() {
    // Inflates with a null parent and the application context, so the root's layout params in the
    // XML are not applied.
    val invoiceCopyTip = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.invoive_copy_tip, null)
    invoiceCopyTip.findViewById<TextView>(R.id.content).text = this
    Toast(MyApplication.getContext()).apply {
        duration = Toast.LENGTH_SHORT
        setGravity(17, 0, 0)
        view = invoiceCopyTip
    }.show()
}

/**提示**/
fun String.showDialog(TAG: String, manager: FragmentManager, yes: () -> Unit) {
    // The message travels as the text argument; yes runs only when the right button is clicked.
    NoTitleDialog().also {
        val bundle = Bundle()
        bundle.putString("text", this)
        it.arguments = bundle
        it.show(manager, TAG)
        it.setRightListener(object : NoTitleDialog.RightListener {
            override fun rightOnClick() {
                yes.invoke()
            }
        })
    }
}

/**提示**/
fun String.showPromptMsg(TAG:String,manager: FragmentManager) {
    TipsDialog().also {
        val bundle = Bundle()
        bundle.putString("text", this)
        it.arguments = bundle
        it.show(manager, TAG)
    }
}

/**提示**/
@JvmName("showErrorTipsOf") fun showErrorTips(text: String, manager: FragmentManager, yes: (() -> Unit)? = null) = text.showErrorTips(manager, yes)
/**
 * The dialog is always added under the tag error; inside let the lambda is named lis, so it still
 * refers to the dialog, and no OK listener is attached when yes is null.
 */
fun String.showErrorTips(manager: FragmentManager, yes: (() -> Unit)? = null) {
    TipsDialog().also {
        val bundle = Bundle()
        bundle.putString("text", this)
        it.arguments = bundle
        it.show(manager, "error")
        yes?.let {lis->
            it.setOkListener(object : TipsDialog.OkListener {
                override fun ok() {
                    lis.invoke()
                }
            })
        }
    }
}

/** int类型转drawable*/
@JvmName("getDrawableOf") fun getDrawable(resId: Int, context: Context): Drawable? = resId.getDrawable(context)
/**
 * Passing a null theme inflates the drawable without any theme, unlike getDrawableIcon, which uses
 * this context's theme; the result can be null.
 */
fun Int.getDrawable(context: Context): Drawable? {
	return ResourcesCompat.getDrawable(context.resources, this, null)
}

/** int类型转color*/
@JvmName("getColorOf") fun getColor(resId: Int, context: Context): Int = resId.getColor(context)
fun Int.getColor(context: Context): Int {
	return ContextCompat.getColor(context, this)
}

fun Context.getResourcesColor(i:Int): Int {
    return ContextCompat.getColor(this, i)
}

fun Activity.getResourcesColor(i:Int): Int {
    return ContextCompat.getColor(this, i)
}

/**前往安全中心*/
@JvmName("toWebViewSafeOf") fun toWebViewSafe(activity: Activity) = activity.toWebViewSafe()
fun Activity.toWebViewSafe() {
    val intent = Intent(this, WebViewActivity ::class.java).apply {
        // The page path is appended directly to CombAppConfig.COMB, so COMB must end where the
        // path can follow; WebViewActivity reads the url and name extras.
        putExtra("url", "${CombAppConfig.COMB}serviceCenter/#/sSafeAccount")
        putExtra("name", getString(R.string.edu_account_security))
    }
    startActivity(intent)
}

/**前往帮助中心*/
@JvmName("toWebViewHelperOf") fun toWebViewHelper(activity: Activity) = activity.toWebViewHelper()
fun Activity.toWebViewHelper() {
    val intent = Intent(this, WebViewActivity ::class.java).apply {
        putExtra("name", getString(R.string.edu_helper_feedback))
        putExtra("url", CombAppConfig.getCombHelperUrl())
    }
    startActivity(intent)
}

/**前往忘记密码*/
@JvmName("toWebViewsForgetOf") fun toWebViewsForget(activity: Activity) = activity.toWebViewsForget()
fun Activity. toWebViewsForget() {
    Intent(this, WebViewActivity::class.java).apply {
        // Inside apply, this is the Intent, so the label has to name the Activity as
        // this@toWebViewsForget to reach getString.
        putExtra("name", this@toWebViewsForget.getString(R.string.edu_forget_password_1))
        putExtra("url", CombAppConfig.COMB + "#/sForget")
    }.also {
        startActivity(it)
    }
}

/**复制*/
@JvmName("copyTextOf") fun copyText(context: Context, string: String) = context.copyText(string)
/**
 * setPrimaryClip replaces whatever the clipboard held before; the label simple text is only the
 * clip's description.
 */
fun Context.copyText(string: String) {
    // 获取ClipboardManager实例
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // 创建一个ClipData对象，这里以纯文本内容为例
    val clipData = ClipData.newPlainText("simple text", string)

    // 将ClipData设置到剪贴板
    clipboardManager.setPrimaryClip(clipData)
}

/**加载图片 圆角*/
fun ImageView. setImage(url: String?, radius: Int = 0){
    // A null or empty url returns before Glide runs, so the view keeps whatever it showed before
    // and the fallback drawable is not used for that case.
    if (TextUtils.isEmpty(url)) return

    // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped bitmap;
    // radius is in dp and is turned into pixels by DensityUtil.dip2px. RESOURCE caches the
    // transformed bitmap on disk, and skipMemoryCache makes every load bypass the memory cache.
    val options = RequestOptions()
        .transforms(
            CenterCrop(),
            RoundedCorners(DensityUtil.dip2px(context, radius))
        )
        .format(DecodeFormat.PREFER_ARGB_8888)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .fallback(R.drawable.default_picture_background)
        .placeholder(R.drawable.default_picture_background)
        .error(R.drawable.default_picture_error)
        .skipMemoryCache(true)

    // Glide.with(this) ties the request to the view, so it is cancelled if the view goes away.
    Glide.with(this).asBitmap().load(url).apply(options).into(this)
}

/**加载html*/
fun String.toHtml(): Spanned {
    // Both branches parse with the legacy rules; the mode flag is passed only on API levels that
    // accept it.
    val stringUrl: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
    return stringUrl
}

/**着色*/
fun ImageView. tintColor( color: Int){
    val drawableTint = drawable
    // color is a colour resource id, not a colour value.
    val colorTint: ColorStateList = ColorStateList.valueOf(resources.getColor(color))
    // mutate keeps the tint from spreading to other users of the same drawable's shared state.
    val mDrawableTint = DrawableCompat.wrap(drawableTint.mutate())
    DrawableCompat.setTintList(mDrawableTint, colorTint)
    setImageDrawable(mDrawableTint)
}

/**html反转义后设置文本*/
fun TextView. unescapeHtml( content: String?) {
    // A null content clears the text; otherwise HTML entities such as &amp; are turned back into
    // characters.
    if (content != null) {
        val htmlDecode = StringEscapeUtils.unescapeHtml(content)
        text = htmlDecode
    } else {
        text = ""
    }
}
