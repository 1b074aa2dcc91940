/*
 * Feeds a RecyclerView with either a list of course rows or one placeholder row for the loading,
 * ban or no-course state. Each set method replaces all data with a single CourseBean whose
 * dataType holds one of the negative constants. onCreateView compares viewType against those
 * constants to choose a layout, and falls back to the course item layout for anything else.
 * bindView then fills only course rows and the no-course row. The loading and ban rows show fixed
 * layouts, and their only behaviour comes from the click listeners set when their holders are
 * created.
 */
package com.edu.eduapp.function.home.vservice.main.course

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.edu.eduapp.R
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.FragmentServiceCourseEmptyBanBinding
import com.edu.eduapp.databinding.FragmentServiceCourseEmptyBinding
import com.edu.eduapp.databinding.FragmentServiceCourseViewItemBinding
import com.edu.eduapp.function.home.vservice.main.FragmentMainService
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.http.bean.CourseBean

class FragmentCourseAdapter(var context: Context) :
    BaseAdapter<CourseBean>(context) {
    /**
     * 设置为 非课程状态 -1 只有一个视图
     *
     * @param showNewCourse 是否展示 【新课程】按钮
     */

    fun setNotCourse(msg: String? = "", showNewCourse: Boolean = false) {
        // Clearing before adding leaves exactly one row, so the placeholder never sits beside
        // course rows. With default arguments the row gets an empty message, which bindView turns
        // into the default text, and the new-course button stays hidden.
        val courseBean: CourseBean = CourseBean()
        courseBean.dataType = NOT_COURSE
        courseBean.emptyMsg = msg
        courseBean.isShowNewCourse = showNewCourse
        data.clear()
        data.add(courseBean)
        notifyDataSetChanged()
    }

    // 缺省页面
    fun setLoading() {
        // The loading row carries no message or flags, because LOADINGViewHolder binds nothing.
        val courseBean: CourseBean = CourseBean()
        courseBean.dataType = LOADING
        data.clear()
        data.add(courseBean)
        notifyDataSetChanged()
    }

    fun setBanCourse(msg: String? = "") {
        // The message is stored on the bean, but bindView does not write it to the ban layout.
        val courseBean: CourseBean = CourseBean()
        courseBean.dataType = NOT_BAN_COURSE
        courseBean.emptyMsg = msg
        data.clear()
        data.add(courseBean)
        notifyDataSetChanged()
    }

    /**
     * Reads only the first row, so it reports the placeholder state after one set method. It needs
     * at least one row in data.
     */
    val oneDataType: Int
        get() = data[0].dataType


    /**
     * The checks run in a fixed order, and any viewType that is not one of the three constants
     * gets a course item.
     */
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LOADING) {
            val loadingView: View = inflater.inflate(R.layout.item_main_service_course_loading, parent, false)
            return LOADINGViewHolder(loadingView)
        }
        if (viewType == NOT_BAN_COURSE) {
            val ban: FragmentServiceCourseEmptyBanBinding =
                FragmentServiceCourseEmptyBanBinding.inflate(inflater, parent, false)
            return BanEmptyViewHolder(ban)
        }
        if (viewType == NOT_COURSE) {
            val bind: FragmentServiceCourseEmptyBinding =
                FragmentServiceCourseEmptyBinding.inflate(inflater, parent, false)
            return EmptyViewHolder(bind)
        }
        val bind: FragmentServiceCourseViewItemBinding =
            FragmentServiceCourseViewItemBinding.inflate(inflater, parent, false)
        return CourseHolder(bind)
    }

    override fun bindView(
        holder: RecyclerView.ViewHolder,
        bean: CourseBean,
        position: Int
    ) {
        if (holder is CourseHolder) {
            holder.bindData(bean)
        }
        if (holder is EmptyViewHolder) {
            // Visibility is set in both branches because holders are reused, and a row shown
            // earlier with the button could otherwise keep it.
            if (bean.isShowNewCourse()) {
                holder.bind.newCourse.visibility = View.VISIBLE
            } else {
                holder.bind.newCourse.visibility = View.GONE
            }
            // Covers both a null and an empty message. For example, the defaults of setNotCourse
            // show "今日暂无课程安排".
            if (TextUtils.isEmpty(bean.emptyMsg)) {
                holder.bind.msg.text = "今日暂无课程安排"
            } else {
                holder.bind.msg.text = bean.emptyMsg
            }
        }
    }

    inner class CourseHolder constructor(bind: FragmentServiceCourseViewItemBinding) :
        RecyclerView.ViewHolder(bind.getRoot()) {
        var bind: FragmentServiceCourseViewItemBinding

        init {
            this.bind = bind
        }

        fun bindData(bean: CourseBean) {
            // The comma list is reduced to its first and last entries. For example, "3,4,5" shows
            // "3-5" and a single "2" shows "2-2".
            val pickNumber = bean.getPickNumber()
            val list: List<String> = pickNumber.split(",")
            this.bind.keCount.text = list[0].toString() + "-" + list[list.size - 1]
            this.bind.keName.text = bean.getCourseName()
            this.bind.keAddress.text = bean.getRoom()
            this.bind.keTeacher.text = bean.getTeaName()
        }
    }

    inner class LOADINGViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    inner class BanEmptyViewHolder constructor(bind: FragmentServiceCourseEmptyBanBinding) :
        RecyclerView.ViewHolder(bind.root) {
        var bind: FragmentServiceCourseEmptyBanBinding

        init {
            this.bind = bind
            // The listener is attached once per holder rather than on every bind, so reuse does
            // not stack listeners. Being an inner class, the holder uses the adapter's context to
            // open the web page.
            bind.newCourse.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    WebViewActivity.intentActivity(context, "", FragmentMainService.tabUrl)
                }
            })
        }
    }

    inner class EmptyViewHolder constructor(bind: FragmentServiceCourseEmptyBinding) :
        RecyclerView.ViewHolder(bind.root) {
        var bind: FragmentServiceCourseEmptyBinding

        init {
            this.bind = bind
            // Same navigation as the ban holder. The button can still be clicked only while
            // bindView has left it visible.
            bind.newCourse.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    WebViewActivity.intentActivity(context, "", FragmentMainService.tabUrl)
                }
            })
        }
    }

    companion object {
        /**
         * These values are negative, which keeps them apart from the viewType of ordinary course
         * rows that reach the default branch.
         */
        const val LOADING = -3
        const val NOT_BAN_COURSE = -2
        const val NOT_COURSE = -1
    }
}
