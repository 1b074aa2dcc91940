/*
 * Keeps the alumni-circle switches and names in ConfigMMKV and builds the circle's tab icon.
 * savaConfig stores the values from an AlumniConfig under the keys the getters read, then hands
 * both icon URLs to DownFxPicture. getDrawableTop reads the Pictures/fxIcon folder under the app's
 * external files directory. It turns that folder's fxSelect and fxUnSelect entries into 75dp
 * square drawables and joins them into a selector.
 */
package com.edu.eduapp.function.home.vfx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.widget.TextView
import com.edu.eduapp.R
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.http.bean.AlumniConfig
import com.edu.eduapp.koltin.extend.getSelector
import com.edu.eduapp.service.DownFxPicture
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.xmpp.util.DisplayUtil
import java.io.File

object AlumniIconUtil {
    const val FILE_UNSELECT = "fxUnSelect"
    const val FILE_SELECT = "fxSelect"
    const val FILE_NAME = "fxIcon"
    /**
     * Defaults to 1, so the circle counts as open until a saved status other than 1 turns it off.
     */
    fun isOpenAlumni(): Boolean {
        return ConfigMMKV.getInt("alumni_status", 1) == 1
    }

    /**
     * Unlike isOpenAlumni this defaults to 0, so the personal module stays off until a 1 is saved.
     */
    fun isOpenAlumniModel(): Boolean{
        return ConfigMMKV.getInt("alumni_my_info", 0) == 1
    }

    fun savaConfig(config: AlumniConfig) {
        ConfigMMKV.put("alumni_status", config.alumniMomentsStatus) //校友圈开关
        ConfigMMKV.put("alumni_name_tab", config.alumniMomentsMenuTitle) //校友圈名称
        ConfigMMKV.put("alumni_my_info", config.myDynamicStatus) //个人动态模块开关
        ConfigMMKV.put("alumni_my_list_name", config.displayName) //个人动态展示名称
        //图标
        val alumniSelect = config.activatedIcon
        val alumniUnSelect = config.idelIcon
        isExists(alumniSelect, alumniUnSelect)
    }


    fun setAlumniName(textView: TextView) {
        textView.text = ConfigMMKV.getString("alumni_my_list_name")
    }

    /**
     * Checks nothing here; it only passes both URLs, selected icon first, to
     * DownFxPicture.startService.
     */
    fun isExists(selectUrl: String, unSelectUrl: String) {
        DownFxPicture.startService( selectUrl, unSelectUrl)
    }

    fun getDrawableTop(context: Context): Drawable? {
        try {
            val file: File? =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + FILE_NAME)
            var selectDr: Drawable? = null
            var unSelectDr: Drawable? = null

            // If the folder is missing, cannot be listed or is empty, the method returns null.
            if (file?.exists() == true) {
                val files: Array<File>? = file.listFiles()
                if (files?.isNotEmpty() == true) {
                    for (i in files.indices) {
                        if (files[i].name == FILE_SELECT) {
                            selectDr = getDrawable(context, files[i])
                        } else if (files[i].name == FILE_UNSELECT) {
                            unSelectDr = getDrawable(context, files[i])
                        }
                    }
                    // If fxSelect or fxUnSelect was not found, the !! throws and the catch below
                    // makes the method return null.
                    return getSelector(
                        context,
                        selectDr!!,
                        unSelectDr!!
                    )
                }
            }
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * Treats file as a folder and decodes its first listed child; an empty or unlistable folder
     * falls back to the bundled select or unselected tab icon, chosen by the folder's name.
     */
    private fun getDrawable(context: Context, file: File): Drawable? {
        val files = file.listFiles()

        return if (files?.isNotEmpty() == true) {
            // listFiles gives no guaranteed order, so with several images in the folder any one of
            // them may be used.
            val bit =
                BitmapFactory.decodeFile(file.listFiles()[0].absolutePath)
            val resource = centerSquareScaleBitmap(
                bit,
                DisplayUtil.dip2px(MyApplication.getContext(), 75f/*这里是 75dp 因为是 75 * 75 的*/)
            )
            BitmapDrawable(resource)

        } else {
            if (file.name == FILE_SELECT) {
                context.resources.getDrawable(R.drawable.tab_main_fx_select)
            } else {

                context.resources.getDrawable(R.drawable.tab_main_fx)
            }
        }
    }

    /**
     * 等比缩放bitmap
     *
     * @param src  原始Bitmap
     * @param edge 等比缩放长宽的大小
     */
    private fun centerSquareScaleBitmap(src: Bitmap?, edge: Int): Bitmap? {
        if (src == null || edge <= 0) {
            return null
        }
        val srcWidth = src.width
        val srcHeight = src.height
        var result: Bitmap? = null


        //压缩到一个最小长度是edge的bitmap
        if (srcWidth > edge && srcHeight > edge) { //如果宽与高都大于想要的，压缩后宽与高均大于edge
            // Example: 300x200 with edge 150 gives 300*150/200 = 225 by 200*150/200 = 150; the
            // branch below pins the shorter side to exactly edge.
            var scaledWidth = srcWidth * edge / Math.min(srcWidth, srcHeight)
            var scaledHeight = srcHeight * edge / Math.min(srcWidth, srcHeight)
            if (srcWidth > srcHeight) { //高最小，高为edge
                scaledHeight = edge
            } else { //宽最小，宽为edge
                scaledWidth = edge
            }
            try {
                result = Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, true)
            } catch (e: Exception) {
                return null
            }
        } else { //如果宽或高小于等于想要的大小，通过matrix放大图片
            val matrix = Matrix()
            val scale: Float
            // Scales so the shorter side becomes edge, e.g. 100x60 with edge 150 gives 2.5 and
            // 250x150; it also enlarges when only one side exceeds edge, like 300x100 to 450x150.
            scale = if (srcWidth > srcHeight) {
                edge.toFloat() / srcHeight
            } else {
                edge.toFloat() / srcWidth
            }
            matrix.postScale(scale, scale)
            result = Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, false)
        }
        // Crops the centred edge-by-edge square: for 225x150 and edge 150, x = 37 and y = 0.
        val resultWidth = result.width
        val resultHeight = result.height
        //开始截取
        val x: Int = (resultWidth - edge) / 2
        val y: Int = (resultHeight - edge) / 2
        // A crop that runs past the scaled bitmap throws here and is returned as null.
        try {
            result = Bitmap.createBitmap(result, x, y, edge, edge)
        } catch (e: Exception) {
            return null
        }
        return result
    }
}
