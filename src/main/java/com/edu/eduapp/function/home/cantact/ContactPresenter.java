/*
 * Fetches contact data (departments, colleagues, classes taken, classmates and teachers) from the
 * server and passes each result to a ContactView. Every request builds a parameter map, adds the
 * language from LanguageUtil, runs through RxJavaUtils.applySchedulers, and is bound to the
 * lifecycle owner given to setLife. Every response is checked the same way. Status 1000 passes the
 * payload to the matching view callback, any other status passes the server message to onError,
 * and a transport failure passes its code string to onError. The presenter keeps no result state,
 * so the view owns whatever it receives.
 */
package com.edu.eduapp.function.home.cantact;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.ClassTakeBean;
import com.edu.eduapp.http.bean.ClassmateBean;
import com.edu.eduapp.http.bean.ColleagueBean;
import com.edu.eduapp.http.bean.DepartmentBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.TeacherBean;
import com.edu.eduapp.utils.LanguageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactPresenter {
    private Context context;
    private ContactView view;
    /**
     * Each request reads this field when it starts, so setLife must be called before the first
     * request. RxJavaUtils.autoDispose ties the subscription to this owner.
     */
    private LifecycleOwner lifecycleOwner;

    public void setLife(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * The lifecycle owner is not a constructor argument; setLife supplies it separately.
     */
    public ContactPresenter(Context c, ContactView v) {
        context = c;
        view = v;
    }

    /**
     * The screen implements this. Each success callback receives the unwrapped result, and onError
     * receives either a server message or a failure code.
     */
    public interface ContactView {
        void onDepartmentResponse(DepartmentBean department);

        void onColleagueResponse(List<ColleagueBean> colleagues);

        void onClassTakeResponse(List<ClassTakeBean> classTakes);

        void onClassmateResponse(List<ClassmateBean> classmates);

        void onTeacher(List<TeacherBean> teachers);

        void onError(String message);
    }

    /**
     * Sends the code as the "code" parameter and delivers the DepartmentBean to the view when the
     * status is 1000.
     */
    public void getDepartmentList(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        HttpHelper.getInstance().getDepartmentList(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<DepartmentBean>>() {
                    @Override
                    public void onSuccess(Result<DepartmentBean> result) {
                        // 1000 is the only status treated as success. For example, status 1001
                        // sends result.getMsg() to onError, and the view never sees the payload.
                        if (result.getStatus() == 1000) {
                            view.onDepartmentResponse(result.getResult());
                        } else {
                            view.onError(result.getMsg());
                        }
                    }

                    // Failures before a Result is available arrive here as a code string, and the
                    // view receives that string through onError like a server message.
                    @Override
                    public void onFail(String code) {
                        view.onError(code);
                    }
                });
    }

    /**
     * Calls the new colleague endpoint keyed by userId. Its result is typed as DepartmentBean, so
     * it reaches the view through onDepartmentResponse and not onColleagueResponse.
     */
    public void getColleagueList(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpHelper.getInstance().getNewColleagueList(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<DepartmentBean>>() {
                    @Override
                    public void onSuccess(Result<DepartmentBean> result) {
                        if (result.getStatus() == 1000) {
                            view.onDepartmentResponse(result.getResult());
                        } else {
                            view.onError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String code) {
                        view.onError(code);
                    }
                });
    }

    /**
     * Requests the classes taken for keyId and forwards the list to onClassTakeResponse as
     * received.
     */
    public void getClassTakeList(String keyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyId", keyId);
        HttpHelper.getInstance().getClassTakeList(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<ClassTakeBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ClassTakeBean>> result) {
                        if (result.getStatus() == 1000) {
                            view.onClassTakeResponse(result.getResult());
                        } else {
                            view.onError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String code) {
                        view.onError(code);
                    }
                });
    }

    /**
     * All three arguments go into the map. type is stored as a boxed Integer, while userId and
     * classCode stay strings.
     */
    public void getClassmateList(String userId, int type, String classCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", type);
        map.put("classCode", classCode);
        HttpHelper.getInstance().getClassmateList(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<ClassmateBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ClassmateBean>> result) {
                        if (result.getStatus() == 1000) {
                            view.onClassmateResponse(result.getResult());
                        } else {
                            view.onError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String code) {
                        view.onError(code);
                    }
                });
    }

    /**
     * Fetches the teachers for userId and follows the same status rule as the other requests,
     * delivering through onTeacher.
     */
    public void getTeacher(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpHelper.getInstance().getTeacherList(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<TeacherBean>>>() {
                    @Override
                    public void onSuccess(Result<List<TeacherBean>> result) {
                        if (result.getStatus() == 1000) {
                            view.onTeacher(result.getResult());
                        } else {
                            view.onError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String code) {
                        view.onError(code);
                    }
                });
    }
}
