/*
 * Sends files as multipart form posts and passes the outcome to a caller's listener. Alumni
 * pictures and arbitrary files report the uploaded files' addresses, chat and group avatars report
 * only success or failure, and ID-card pictures go to the face service's OCR endpoints. Each
 * public method builds its text fields with text() and its file parts with parts(). The three
 * upload kinds then share post(), which applies RxJavaUtils' schedulers and binds the request to
 * the owner given to the constructor. The reply's result code chooses between a listener's success
 * and fail callbacks, and a request failure reaches uploadFail with CallBack's message.
 */
package com.edu.eduapp.utils.picture;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.function.other.face.FaceHttpUtil;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.IDCardBean;
import com.edu.eduapp.http.bean.NewIDCardBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传图片、文件：到即时通讯的上传地址（地址来自即时通讯配置），或身份证识别。
 * The upload server answers {resultCode, resultMsg, data: {images, audios, videos, others}};
 * resultCode 1 is success, and the uploaded files' addresses (oUrl original, tUrl thumbnail) are
 * reported as the reply groups them (images, then audios, videos and others), which is the order
 * sent only when the files are of one kind, as every caller's are: the fields read here do not say
 * which address belongs to which file. Results are not delivered after owner is destroyed.
 */
public class UploadPicture {

    /**
     * Passed as the time-out to both service factories, HttpHelper's for uploads and
     * FaceHttpUtil's for ID cards.
     */
    private static final long TIME_OUT = 120;

    /**
     * Binds every request through autoDispose, and in uploadAvatar it is also where a Context is
     * looked for.
     */
    private final LifecycleOwner owner;

    public UploadPicture(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * 校友头像：替换之前上传的图片
     */
    public void ReUploadPic(String url, List<File> files, UploadListener listener) {
        // Each call gets its own map from alumniParams, so the flag put here never reaches another
        // upload.
        Map<String, RequestBody> params = alumniParams();
        // removeBefore is the only field in which this upload differs from alumniPicture: "Y"
        // here, "N" there.
        params.put("removeBefore", text("Y"));
        upload(url, params, files, listener);
    }

    /**
     * 校友圈图片
     */
    public void alumniPicture(String url, List<File> files, UploadListener listener) {
        Map<String, RequestBody> params = alumniParams();
        params.put("removeBefore", text("N"));
        upload(url, params, files, listener);
    }

    /**
     * 任意文件
     */
    public void upLoadFile(String url, List<File> files, UploadListener listener) {
        // Only the file parts are sent, with no text fields at all.
        upload(url, new HashMap<>(), files, listener);
    }

    /**
     * 即时通讯头像：当前用户
     */
    public void uploadAvatar(String url, File file, UpHeadListener listener) {
        Map<String, RequestBody> params = new HashMap<>();
        // An Activity owner is itself the Context. A Fragment owner gives its own context, which
        // is null while it is not attached. Any other owner gives null.
        Context context = owner instanceof Context ? (Context) owner
                : owner instanceof Fragment ? ((Fragment) owner).getContext() : null;
        // Without a Context the user id is not read, and text() sends the field empty.
        params.put("userId", text(context != null ? UserSPUtil.getString(context, UserSPUtil.USER_IM) : ""));
        uploadHead(url, params, file, listener);
    }

    /**
     * 群头像
     */
    public void uploadMucAvatar(String url, String roomJid, File file, UpHeadListener listener) {
        Map<String, RequestBody> params = new HashMap<>();
        // A null room jid is sent as an empty field, because text() maps null to "".
        params.put("jid", text(roomJid));
        uploadHead(url, params, file, listener);
    }

    /**
     * 身份证识别：有认证批次时用新接口，结果交给newUploadSuccess，否则交给uploadSuccess
     */
    public void upIDCard(Context context, String batchId, File file, UpIDCardListener listener) {
        Map<String, RequestBody> params = new HashMap<>();
        // Unlike uploadAvatar, which reads the IM id, this reads the USER_ID preference.
        params.put("userId", text(UserSPUtil.getString(context, UserSPUtil.USER_ID)));
        // A null file is skipped by parts(), so the request then carries no file part.
        List<MultipartBody.Part> parts = parts(Collections.singletonList(file));
        // Called before either request is made; both branches below end in one of the listener's
        // result callbacks.
        listener.showLoading();
        // TextUtils.isEmpty is true for both null and "", so either sends the request without a
        // batch field.
        if (TextUtils.isEmpty(batchId)) {
            FaceHttpUtil.getService(TIME_OUT).getOCRInfo(params, parts)
                    .compose(RxJavaUtils.applySchedulers())
                    .as(RxJavaUtils.autoDispose(owner))
                    .subscribe(new CallBack<Result<IDCardBean>>() {
                        @Override
                        public void onSuccess(Result<IDCardBean> result) {
                            // A status of 1000 alone is not enough: with a null result the call
                            // goes to uploadFail with the reply's message.
                            if (result.getStatus() == 1000 && result.getResult() != null) {
                                listener.uploadSuccess(result.getResult());
                            } else {
                                listener.uploadFail(result.getMsg());
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            listener.uploadFail(msg);
                        }
                    });
        } else {
            // verifyBatchId is only sent on this branch, and it is what makes the reply a
            // NewIDCardBean.
            params.put("verifyBatchId", text(batchId));
            FaceHttpUtil.getService(TIME_OUT).getOCRInfoNew(params, parts)
                    .compose(RxJavaUtils.applySchedulers())
                    .as(RxJavaUtils.autoDispose(owner))
                    .subscribe(new CallBack<Result<NewIDCardBean>>() {
                        @Override
                        public void onSuccess(Result<NewIDCardBean> result) {
                            if (result.getStatus() == 1000 && result.getResult() != null) {
                                listener.newUploadSuccess(result.getResult());
                            } else {
                                listener.uploadFail(result.getMsg());
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            listener.uploadFail(msg);
                        }
                    });
        }
    }

    /**
     * Builds the two fields shared by ReUploadPic and alumniPicture in a new map, so callers may
     * add to it freely.
     */
    private Map<String, RequestBody> alumniParams() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("fileType", text("1"));
        params.put("appName", text("alumni"));
        return params;
    }

    private void upload(String url, Map<String, RequestBody> params, List<File> files, UploadListener listener) {
        // The loading hook runs before the request. UploadListener's default does nothing, so
        // callers that show no progress can ignore it.
        listener.showLoading();
        post(url, params, files).subscribe(new CallBack<uploadBean>() {
            @Override
            public void onSuccess(uploadBean result) {
                // getFiles never returns null, so list is null only when result is.
                List<DataBean> list = result == null ? null : result.getFiles();
                // The && order makes result non-null before getResultCode and list are used. For
                // example, a reply with resultCode 1 but no data yields an empty list and goes to
                // uploadFail with its message.
                if (result != null && result.getResultCode() == 1 && !list.isEmpty()) {
                    listener.uploadSuccess(list);
                } else {
                    // A null reply has no message, so the failure text is "".
                    listener.uploadFail(result == null ? "" : result.getResultMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                listener.uploadFail(msg);
            }
        });
    }

    private void uploadHead(String url, Map<String, RequestBody> params, File file, UpHeadListener listener) {
        // A single file in a singleton list; a null file gives a post with no file part.
        // UpHeadListener has no loading hook, so none is called.
        post(url, params, Collections.singletonList(file)).subscribe(new CallBack<uploadBean>() {
            @Override
            public void onSuccess(uploadBean result) {
                // Only the result code is checked here; the reply's file lists are not read for
                // avatars.
                if (result != null && result.getResultCode() == 1) {
                    listener.uploadSuccess();
                } else {
                    listener.uploadFail(result == null ? "" : result.getResultMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                listener.uploadFail(msg);
            }
        });
    }

    /**
     * The url is used as given, so each caller supplies the full upload address. The file parts
     * are built here, so upload and uploadHead only pass files.
     */
    private Observable<uploadBean> post(String url, Map<String, RequestBody> params, List<File> files) {
        return HttpHelper.getService(TIME_OUT).uploadPic(url, params, parts(files))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(owner));
    }

    /**
     * Wraps a value as a text/plain form field; null becomes an empty string.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * Builds one part per non-null file in list order. An empty or all-null list gives no parts.
     */
    private static List<MultipartBody.Part> parts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            if (file == null) continue;
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // Every part uses the form name "file" with the file's own name, so several files are
            // sent as repeated "file" parts.
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }

    public interface UploadListener {
        default void showLoading() {
        }

        void uploadSuccess(List<DataBean> list);

        void uploadFail(String msg);
    }

    public interface UpHeadListener {
        void uploadSuccess();

        void uploadFail(String msg);
    }

    /**
     * uploadSuccess answers the request made without a batch id and newUploadSuccess the one made
     * with it; every other outcome goes to uploadFail.
     */
    public interface UpIDCardListener {
        void showLoading();

        void uploadSuccess(IDCardBean bean);

        void newUploadSuccess(NewIDCardBean bean);

        void uploadFail(String msg);
    }

    /**
     * 上传服务器的应答
     */
    public static class uploadBean {
        private int resultCode;
        private String resultMsg;
        private Data data;

        public int getResultCode() {
            return resultCode;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        /**
         * All uploaded files: images, then audios, videos and others.
         */
        List<DataBean> getFiles() {
            // A new list on each call. If data is missing the list is empty, which upload() treats
            // as failure.
            List<DataBean> list = new ArrayList<>();
            if (data == null) return list;
            if (data.images != null) list.addAll(data.images);
            if (data.audios != null) list.addAll(data.audios);
            if (data.videos != null) list.addAll(data.videos);
            if (data.others != null) list.addAll(data.others);
            return list;
        }

        /**
         * One list per kind of upload. Any list the reply leaves out stays null and is skipped by
         * getFiles.
         */
        private static class Data {
            private List<DataBean> images;
            private List<DataBean> audios;
            private List<DataBean> videos;
            private List<DataBean> others;
        }
    }

    /**
     * 一个已上传的文件：oUrl 原文件地址，tUrl 缩略图地址
     */
    public static class DataBean {
        private String oUrl;
        private String tUrl;

        public String getOUrl() {
            return oUrl;
        }

        public String getTUrl() {
            return tUrl;
        }
    }
}
