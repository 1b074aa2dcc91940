/*
 * Shows up to three overlapping round avatars of the people who praised something, with a rounded
 * label behind them that gives the praise count. setHeaderList rebuilds every child on each call.
 * It creates the avatars with getImage and the label with setPraise, and inserts each view at
 * index 0. Because of that, views added earlier are drawn above views added later. All sizes are
 * raw pixel values.
 */
package com.edu.eduapp.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.edu.eduapp.R
import com.edu.eduapp.http.bean.DetailsPraise
import com.edu.eduapp.koltin.extend.getColor
import com.edu.eduapp.koltin.extend.getDrawableIcon
import com.edu.eduapp.utils.GlideUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class AlumniAvertView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Side length of each avatar in pixels; it is also the height of the label.
     */
    private var viewHeight = 70
    /**
     * Overlap between neighbouring avatars: 70 / 4 = 17, so each avatar starts 53 px after the
     * previous one.
     */
    private var viewMargin = viewHeight / 4
    fun initView() {
        removeAllViews()
    }

    /**
     * 最多显示三个头像
     */
    fun setHeaderList(data: List<DetailsPraise>?, prasie: Int) {
        // Clearing first means repeated calls replace the avatars instead of stacking them. A null
        // or empty list leaves the view blank, with no label.
        removeAllViews()
        if (data.isNullOrEmpty()) {
            return
        }
        val list = ArrayList<DetailsPraise>()
        // Keeps only the first three items; return@forEach skips the rest but does not stop the
        // loop.
        data.forEach { praise ->
            if (list.size < 3) {
                list.add(praise)
            } else {
                return@forEach
            }
        }
        // The avatars get margins of 0, 53 and 106. Each is inserted at index 0, so the first
        // avatar ends up on top.
        list.forEachIndexed { index, detailsPraise ->
            addView(getImage(detailsPraise.photo, index * (viewHeight - viewMargin)), 0)
        }
        // The label starts at the last avatar's left edge, for example 106 with three avatars. It
        // is inserted last at index 0, so it lies under every avatar. Its left padding of 70 + 17
        // = 87 pushes the text past that avatar.
        addView(setPraise(prasie, (list.size - 1) * (viewHeight - viewMargin)), 0)
    }

    fun getImage(url: String? = null, marginStart: Int = 0): ImageView {

        val image: ImageView = QMUIRadiusImageView(context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = viewHeight
        layoutParams.height = viewHeight
        layoutParams.marginStart = marginStart
        image.layoutParams = layoutParams
        // This placeholder remains when url is null.
        image.setImageResource(R.drawable.default_circle_header)
        (image as QMUIRadiusImageView).borderColor = getColor(R.color.white, context)
        (image as QMUIRadiusImageView).borderWidth = 2
        if (url != null) {
            GlideUtil.circleHead(image, context, url)
        }
        return image
    }

    fun setPraise(number: Int, marginStart: Int = 0): TextView {
        val praise = TextView(context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.height = viewHeight
        layoutParams.marginStart = marginStart
        praise.layoutParams = layoutParams
        praise.gravity = Gravity.CENTER
        praise.setPadding(viewHeight + viewHeight / 4, 0, viewHeight / 4, 0)
        praise.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        praise.setTextColor(resources.getColor(R.color.edu_text_color_gray_1));
        // The leading word is added only when the count is above three, the most avatars shown; a
        // count of exactly 3 uses the plain form.
        if (number > 3) {
            praise.text = "等${number}人觉得很赞"
        } else {
            praise.text = "${number}人觉得很赞"
        }
        praise.background = context.getDrawableIcon(R.drawable.alumni_avert_view_background)
        return praise
    }
}
