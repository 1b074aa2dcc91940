/*
 * Requests the data that the invite screens need from the server: the department tree, class
 * lists, classmates, teachers and a paged contact search. Each request builds a parameter map and
 * adds the current app language. It runs on the schedulers from RxJavaUtils and is disposed
 * through the lifecycle owner held at call time. Status 1000 delivers the result to the view, and
 * other statuses and transport failures go to onError. The department-side calls report to
 * DeptView and the search call to SearchView, while each constructor fills only one of them. A
 * presenter therefore serves only the calls that match the view it was built with, and setLife
 * should run before the first request.
 */
package com.edu.eduapp.function.home.vmsg.invite;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.ClassTakeBean;
import com.edu.eduapp.http.bean.ClassmateBean;
import com.edu.eduapp.http.bean.ColleagueBean;
import com.edu.eduapp.http.bean.DepartmentBean;
import com.edu.eduapp.http.bean.ImUserInfoBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.TeacherBean;
import com.edu.eduapp.utils.LanguageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class InvitePresenter {
    private Context context;
    /**
     * Set only by the DeptView constructor. The department, class, classmate and teacher requests
     * all report here.
     */
    private DeptView deptView;
    /**
     * Set only by the SearchView constructor. Only searchContact reports here.
     */
    private SearchView searchView;
    private LifecycleOwner lifecycleOwner;

    InvitePresenter(Context context, DeptView deptView) {
        this.context = context;
        this.deptView = deptView;
    }

    InvitePresenter(Context context, SearchView searchView) {
        this.context = context;
        this.searchView = searchView;
    }

    /**
     * Each request reads this field when it is made and hands it to autoDispose, so requests are
     * tied to whatever owner is set at that moment.
     */
    public void setLife(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * The department code is logged, then sent unchanged under the key "code".
     */
    void getDepartmentList(String code) {
        Map<String, Object> params = new HashMap<>();
        LogUtil.d(getClass(), code);
        params.put("code", code);
        HttpHelper.getInstance().getDepartmentList(params, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<DepartmentBean>>() {
                    @Override
                    public void onSuccess(Result<DepartmentBean> result) {
                        // Only status 1000 is passed on as data. Any other status sends the
                        // server's message through onError, the same callback used for transport
                        // failures, so the view has a single error path.
                        if (result.getStatus() == 1000) {
                            deptView.onDepartmentResponse(result.getResult());
                        } else {
                            deptView.onError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        deptView.onError(msg);
                    }
                });
    }

    /**
     * The key id is sent as "keyId", and the returned list goes to onClassTakeResponse.
     */
    void getClassTakeList(String keyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyId", keyId);
        HttpHelper.getInstance().getClassTakeList(params, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<ClassTakeBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ClassTakeBean>> result) {
                        if (result.getStatus() == 1000) {
                            deptView.onClassTakeResponse(result.getResult());
                        } else {
                            deptView.onError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        deptView.onError(msg);
                    }
                });
    }

    /**
     * type is sent as an integer beside the user id and class code. The server decides which
     * classmates match.
     */
    void getClassmateList(String userId, int type, String classCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", type);
        params.put("classCode", classCode);
        HttpHelper.getInstance().getClassmateList(params, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<ClassmateBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ClassmateBean>> result) {
                        if (result.getStatus() == 1000) {
                            deptView.onClassmateResponse(result.getResult());
                        } else {
                            deptView.onError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        deptView.onError(msg);
                    }
                });
    }

    /**
     * The teacher list comes from getTeacherList with only the user id, and its result goes to
     * onTeacher.
     */
    void getTeacher(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        HttpHelper.getInstance().getTeacherList(params, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<TeacherBean>>>() {
                    @Override
                    public void onSuccess(Result<List<TeacherBean>> result) {
                        if (result.getStatus() == 1000) {
                            deptView.onTeacher(result.getResult());
                        } else {
                            deptView.onError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        deptView.onError(msg);
                    }
                });
    }

    //联系人搜索
    void searchContact(String userId, String searchStr, int index, int sqlRows) {
        // index is the page number and sqlRows the page size. For example, searchContact(u, "li",
        // 2, 20) asks for the second page of 20 matches for "li".
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("userName", searchStr);
        params.put("pageSize", sqlRows);
        params.put("pageIndex", index);
        HttpHelper.getInstance().searchContact(params, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<ImUserInfoBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ImUserInfoBean>> result) {
                        if (result.getStatus() == 1000) {
                            // searchStr is echoed back unchanged so the view can ignore replies
                            // for a query the user has since edited.
                            searchView.onResponse(result.getResult(), searchStr);
                        } else if (result.getStatus() == 1002) {
                            searchView.onResponse(null, searchStr);
                        } else {
                            searchView.onError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        searchView.onError(msg);
                    }
                });
    }


    /**
     * Callbacks for the department and class browsing requests. Every request ends in one of the
     * response methods or in onError.
     */
    public interface DeptView {
        void onColleagueResponse(List<ColleagueBean> beans);

        void onClassTakeResponse(List<ClassTakeBean> beans);

        void onTeacher(List<TeacherBean> beans);

        void onClassmateResponse(List<ClassmateBean> beans);

        void onDepartmentResponse(DepartmentBean beans);

        void onError(String msg);
    }

    /**
     * Callbacks for contact search. keyword carries the query the reply belongs to.
     */
    public interface SearchView {
        void onResponse(List<ImUserInfoBean> imUserInfoBeans, String keyword);

        void onError(String msg);
    }

}
