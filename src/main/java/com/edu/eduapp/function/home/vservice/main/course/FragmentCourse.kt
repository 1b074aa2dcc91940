/*
 * Loads and shows one day's course list for the signed-in user through a chain of requests. On
 * first resume it shows a loading state and fetches the course config. That result either goes
 * straight to the course request or first checks the user's info. The course request takes its
 * week label and two timestamps from setWeek, and its school year, semester, week count, total
 * weeks and next-semester tab from FragmentMainService. Every outcome ends in an adapter state
 * and, when the course request is reached, a row count passed to loadingList. The isInit flag
 * makes the view inflate and the data load only once per instance.
 */
package com.edu.eduapp.function.home.vservice.main.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.LogUtil
import com.edu.eduapp.databinding.FragmentServiceCourseViewBinding
import com.edu.eduapp.function.home.vservice.main.FragmentMainService
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.CalendarBean
import com.edu.eduapp.http.bean.CourseBean
import com.edu.eduapp.http.bean.CourseBody
import com.edu.eduapp.http.bean.CourseConfigBean
import com.edu.eduapp.http.bean.CourseConfigBody
import com.edu.eduapp.http.bean.CourseInfoBean
import com.edu.eduapp.http.bean.CourseInfoBody
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.utils.share_data.UserSPUtil
import java.util.Calendar
import java.util.Date

class FragmentCourse : Fragment() {

    companion object {
        /**
         * No arguments are passed here, so the caller must supply the schedule values afterward
         * through setWeek.
         */
        fun getInstance(): FragmentCourse {
            val fragment = FragmentCourse()
            return fragment
        }
    }

    lateinit var bind: FragmentServiceCourseViewBinding
    private lateinit var adapter: FragmentCourseAdapter
    /**
     * onResume sets this to true after the first request. After that, a later onCreateView skips
     * inflating and returns the root of the binding it already has.
     */
    public var isInit = false
    private var week: String? = null
    private var firstTime: Long = 0
    private var nowTime: Long = 0

    private fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragmentServiceCourseViewBinding {
        return FragmentServiceCourseViewBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null container fails on the non-null assertion. That failure is caught and logged, and
        // the fragment then has no view.
        try {
            if (!isInit) {
                bind = setLayout(inflater, container!!)
                initView()
            }

        } catch (e: Exception) {
            LogUtil.e("FragmentCourse", e.message)
            return null
        }
        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Loading starts on resume rather than in onCreateView, and only the first time.
        if (!isInit) {
            isInit = true
            initInterfaceData()
        }
    }

    private fun initView() {
        adapter = FragmentCourseAdapter(requireContext())
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.adapter = adapter
    }

    /**
     * A single row whose oneDataType is non-zero counts as 2, which matches the 2 that the message
     * states pass to loadingList. Otherwise the adapter's real count is returned, so one row with
     * oneDataType 0 gives 1.
     */
    val itemCount: Int get() {
        return if (adapter.itemCount == 1 && adapter.oneDataType != 0) {
            2
        } else adapter.itemCount
    }

    private fun initInterfaceData() {
        try {
            // The loading row is shown before the config request so the list is not blank while it
            // runs.
            adapter.setLoading()
            getConfig()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must be called before the first resume. Otherwise getCourse works with a null week label and
     * timestamps of 0.
     */
    fun setWeek(
        week: String?,
        firstTime: Long,
        nowTime: Long
    ) {
        this.week = week
        this.firstTime = firstTime
        this.nowTime = nowTime
    }

    /**
     * 获取当前是第几周
     */
    private fun getWeek(): Int {
        val firstDate = Date(firstTime)
        val firstCalendar = Calendar.getInstance()
        firstCalendar.firstDayOfWeek = Calendar.MONDAY
        firstCalendar.time = firstDate
        val firstWeek = firstCalendar[Calendar.WEEK_OF_YEAR]
        val nowDate = Date(nowTime)
        val nowCalendar = Calendar.getInstance()
        nowCalendar.firstDayOfWeek = Calendar.MONDAY
        nowCalendar.time = nowDate
        val nowWeek = nowCalendar[Calendar.WEEK_OF_YEAR]
        return if (nowWeek > firstWeek) FragmentMainService.weekCount.toInt() + 1 else FragmentMainService.weekCount.toInt()
    }

    /**
     * Status 1000 counts as success. An is_binding_account of "0" goes straight to getCourse, and
     * any other value goes through getInfo first. Any other status or a failed request shows the
     * server's message.
     */
    private fun getConfig() {
        HttpHelper.getInstance().getCourseConfig(
            CombAppConfig.getCourseConfig(),
            CourseConfigBody(UserSPUtil.getString(context, "identity"))
        )
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<CourseConfigBean>>() {

                override fun onSuccess(result: Result<CourseConfigBean>) {
                    if (result.status == 1000) {
                        if (result.result.is_binding_account == "0")
                            getCourse()
                        else getInfo()
                    } else {
                        adapter.setNotCourse(result.msg)
                    }

                }

                override fun onFail(msg: String) {
                    adapter.setNotCourse(msg)
                }
            })
    }

    /**
     * 获取用戶信息
     */
    private fun getInfo() {
        val body = CourseInfoBody()
        body.teaKeyId = UserSPUtil.getString(context, "keyId")
        HttpHelper.getInstance().getCourseInfo(
            CombAppConfig.getCourseInfo(),
        body)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<CourseInfoBean>>() {

                override fun onSuccess(result: Result<CourseInfoBean>) {
                    if (result.status == 1000) {

                        // Types 0 and 2 stop here with a message asking the user to bind a
                        // teaching staff number. Every other type goes on to load the course list.
                        if (result.result.type == 0 || result.result.type == 2) {
                            adapter.setBanCourse("请前往绑定教务工号后，再查看课表")
                        } else {
                            getCourse()
                        }
                    } else {
                        adapter.setNotCourse(result.msg)
                    }
                }

                override fun onFail(msg: String) {
                    adapter.setNotCourse(msg)
                }
            })
    }

    /**
     * 获取课表
     */
    fun getCourse() {
        // The timing event started here is ended in both onSuccess and onFail.
        TalkingTools.onEventTimeStart("课表加载")
        val body = CourseBody()
        body.account = UserSPUtil.getString(context, "keyId")
        body.schoolYear = FragmentMainService.schoolYear
        body.semester = FragmentMainService.semester
        // The week number is computed at request time from the timestamps stored by setWeek.
        body.weekNumQuery = getWeek().toString()
        body.week = week
        body.identity = UserSPUtil.getString(context, "identity")
        HttpHelper.getInstance().getCourse(
            CombAppConfig.getCourse(),
            body

        )
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<List<CourseBean>>>() {

                override fun onSuccess(result: Result<List<CourseBean>>) {
                    TalkingTools.onEventTimeEnd("课表加载")
                    if (result.status == 1000) {
                        // An empty or null list is not shown as empty right away if the computed
                        // week has reached totalWeekCount and a next-semester tab exists. In that
                        // case the next semester is queried instead. For example, with 20 total
                        // weeks and getWeek returning 20, getNetTabCourse runs.
                        if (result.result == null || result.result.isEmpty()) {
                            if (getWeek() >= FragmentMainService.totalWeekCount) {
                                if (FragmentMainService.nextTab != null) {
                                    getNetTabCourse(FragmentMainService.nextTab!!)
                                } else {
                                    adapter.setNotCourse("今日暂无课程安排")
                                    // Every message state reports 2 rows, which matches how
                                    // itemCount counts a placeholder row.
                                    loadingList?.invoke(2)
                                }
                            } else {
                                adapter.setNotCourse("今日暂无课程安排")
                                loadingList?.invoke(2)
                            }

                        } else {
                            adapter.initData(result.result)
                            // With real data, the size of the course list is reported.
                            loadingList?.invoke(result.result.size)
                        }
                    } else {
                        adapter.setNotCourse(result.msg)
                        loadingList?.invoke(2)
                    }

                }

                override fun onFail(msg: String) {
                    TalkingTools.onEventTimeEnd("课表加载")
                    adapter.setNotCourse(msg)
                    loadingList?.invoke(2)
                }
            })
    }

    /**
     * Queries week 1 of the given next semester, with no week label set on the body. The courses
     * it returns are not displayed. A non-empty result only adds the true flag to the no-courses
     * message, and every other outcome shows that message without the flag.
     */
    fun getNetTabCourse(bean: CalendarBean.NextSemesterBean) {
        val body = CourseBody()
        body.account = UserSPUtil.getString(context, "keyId")
        body.schoolYear = bean.schoolYear
        body.semester = bean.semesterValue
        body.weekNumQuery = "1"
        body.identity = UserSPUtil.getString(context, "identity")
        HttpHelper.getInstance().getCourse(
            CombAppConfig.getCourse(),
            body
        )
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<List<CourseBean>>>() {

                override fun onSuccess(result: Result<List<CourseBean>>) {

                    if (result.status == 1000) {
                        if (result.result != null && !result.result.isEmpty()) {
                            adapter.setNotCourse("今日暂无课程安排", true)
                            loadingList?.invoke(2)
                        } else {
                            adapter.setNotCourse("今日暂无课程安排")
                            loadingList?.invoke(2)
                        }
                    } else {
                        adapter.setNotCourse("今日暂无课程安排")
                        loadingList?.invoke(2)
                    }
                }

                override fun onFail(msg: String) {
                    adapter.setNotCourse("今日暂无课程安排")
                    loadingList?.invoke(2)
                }
            })
    }

    /**
     * An optional listener set by the owner, which receives the row count once a course load
     * finishes. If it is null, nothing is notified.
     */
    var loadingList: ((Int) -> Unit) ? =null
}
