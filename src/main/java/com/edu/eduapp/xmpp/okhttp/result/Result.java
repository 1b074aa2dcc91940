package com.edu.eduapp.xmpp.okhttp.result;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The envelope of every IM REST reply: resultCode 1 is success, any other code comes with resultMsg;
 * currentTime is the server's clock in milliseconds.
 */
public class Result {
    /**
     * Any other value, including 0 for a missing field, is a failure.
     */
    public static final int CODE_SUCCESS = 1;

    private int resultCode;
    private String resultMsg;
    private long currentTime;

    public int getResultCode() { return resultCode; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public String getResultMsg() { return resultMsg; }
    public void setResultMsg(String resultMsg) { this.resultMsg = resultMsg; }
    public long getCurrentTime() { return currentTime; }
    public void setCurrentTime(long currentTime) { this.currentTime = currentTime; }

    /** True on success; otherwise shows the server's message and returns false. */
    public static boolean checkSuccess(Context context, Result result) {
        // A null result counts as failure and shows nothing.
        if (result != null && result.getResultCode() == CODE_SUCCESS) {
            return true;
        }
        // A failure without a message fails silently, with no toast.
        if (context != null && result != null && !TextUtils.isEmpty(result.getResultMsg())) {
            Toast.makeText(context, result.getResultMsg(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
