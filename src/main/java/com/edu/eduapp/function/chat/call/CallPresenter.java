/*
 * Sends join and quit meeting requests through HttpUtils and reports each outcome to a CallView.
 * Both requests use the caller's URL and parameters. A result code of 1 counts as success; any
 * other code, or a failed request, is passed to onError with a message string.
 */
package com.edu.eduapp.function.chat.call;

import android.content.Context;

import com.edu.eduapp.R;
import com.edu.eduapp.http.bean.QuitMeetingBean;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;

import java.util.Map;

import okhttp3.Call;

class CallPresenter {

    private Context context;
    private CallView view;

    CallPresenter(Context context, CallView view) {
        this.context = context;
        this.view = view;
    }

    void join(String url, Map<String, String> params) {
        HttpUtils.get().url(url).params(params).build().execute(new BaseCallback<String>(String.class) {
            @Override
            public void onResponse(ObjectResult<String> result) {
                if (result.getResultCode() == 1) {
                    view.onJoinResponse();
                } else {
                    // A failed join passes on the server's own message, while a failed quit uses a
                    // fixed local string.
                    view.onError(result.getResultMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network failure maps to the same net_exception string in both requests.
                view.onError(context.getString(R.string.net_exception));
            }
        });
    }

    void quit(String url, Map<String, String> params) {
        HttpUtils.get().url(url).params(params).build().execute(new BaseCallback<QuitMeetingBean>(QuitMeetingBean.class) {
            @Override
            public void onResponse(ObjectResult<QuitMeetingBean> result) {
                if (result.getResultCode() == 1) {
                    // The parsed QuitMeetingBean is handed to the view unchanged.
                    view.onQuitResponse(result.getData());
                } else {
                    view.onError(context.getString(R.string.data_exception));
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                view.onError(context.getString(R.string.net_exception));
            }
        });
    }

    /**
     * Implemented by the screen that owns the presenter; each method is called from the
     * BaseCallback response or error method of one request.
     */
    public interface CallView {
        void onJoinResponse();

        void onQuitResponse(QuitMeetingBean bean);

        void onError(String info);
    }
}
