/*
 * Connects the WeChat open SDK to the pay SDK's platform lifecycle. onPlatformInit creates and
 * registers the IWXAPI client from the "appid" entry, onPlatformStatusCheck reports whether the
 * installed WeChat app can pay, and pay sends the PayReq held by the parameter. The result comes
 * back through an activity: onActivityCreated and onActivityNewIntent pass its intent to
 * handleIntent with this as handler, and onResp then posts a PayResult and finishes that activity.
 * pay and the activity hooks call mWXApi directly, so onPlatformInit must have created it first,
 * and onActivityDestroy releases it.
 */
package com.sytalor.paysdk.platform.wechatpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sytalor.paysdk.PayParameter;
import com.sytalor.paysdk.PayPlatform;
import com.sytalor.paysdk.PayPlatformStatus;
import com.sytalor.paysdk.PayPoster;
import com.sytalor.paysdk.PayRequest;
import com.sytalor.paysdk.PayResult;
import com.sytalor.paysdk.Platform;

import java.lang.ref.SoftReference;
import java.util.Map;

public class WechatPayPlatform extends PayPlatform<PayReq> implements IWXAPIEventHandler {

    private static final String TAG = "WechatPayPlatform";

    /**
     * Created in onPlatformInit and set back to null in onActivityDestroy; every SDK call goes
     * through it.
     */
    private IWXAPI mWXApi;

    /**
     * Holds the activity that receives the WeChat callback so onResp can finish it, without by
     * itself keeping that activity alive.
     */
    private SoftReference<Activity> mActivityReference;

    public WechatPayPlatform(PayPoster poster) {
        super(poster, Platform.WechatPay);
    }

    @Override
    public void onPlatformInit(Context context, Map<String, String> initParameter) {
        // Makes repeated init calls a no-op while a client exists.
        if (mWXApi == null) {
            if (initParameter != null && initParameter.containsKey("appid")) {
                mWXApi = WXAPIFactory.createWXAPI(context, initParameter.get("appid"));
                mWXApi.registerApp(initParameter.get("appid"));
            } else {
                // With no "appid" entry no client is made, and Unavailable is posted with a
                // message under "msg".
                Bundle bundle = new Bundle();
                bundle.putString("msg", "WechatPay needs InitParameter.APPID to initialization");
                postPayPlatformStatus(PayPlatformStatus.Unavailable, bundle);
            }
        }
    }

    @Override
    public boolean onPlatformStatusCheck(Context context, PayRequest request) {
        // With no client nothing is posted; the method returns true in every case.
        if (mWXApi != null) {
            if (mWXApi.isWXAppInstalled()) {
                // Pay counts as supported only when the installed app's reported API level is at
                // least this threshold.
                boolean isPaySupported = mWXApi.getWXAppSupportAPI() >= 0x22000001;
                postPayPlatformStatus(isPaySupported ? PayPlatformStatus.Available : PayPlatformStatus.Unavailable, null);
            } else {
                postPayPlatformStatus(PayPlatformStatus.Unavailable, null);
            }
        }
        return true;
    }

    @Override
    public void pay(Activity activity, PayParameter<PayReq> parameter) {
        mWXApi.sendReq(parameter.get());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Drops any earlier activity so that only the newest callback activity is kept.
        if (mActivityReference != null) {
            mActivityReference.clear();
            mActivityReference = null;
        }
        mActivityReference  = new SoftReference<Activity>(activity);
        mWXApi.handleIntent(activity.getIntent(), this);
    }

    @Override
    public void onActivityNewIntent(Activity activity, Intent intent) {
        // Stores the new intent on the activity so later getIntent calls see it, then handles it.
        activity.setIntent(intent);
        mWXApi.handleIntent(intent, this);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        mActivityReference.clear();
        mActivityReference  = null;
        mWXApi.unregisterApp();
        mWXApi.detach();
        mWXApi = null;
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onPayFinish, errCode = " + baseResp.errCode);
        Bundle _bundle = new Bundle();
        // The whole response is copied into the bundle sent with each result, so listeners receive
        // errCode and the other response fields.
        baseResp.toBundle(_bundle);
        // Responses of other command types post nothing and leave the activity open.
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error codes other than 0 and -2 are reported as errors; the activity is then finished.
            switch (baseResp.errCode) {
                case 0:
                    postPayResult(PayResult.Success, _bundle);
                    break;
                case -1:
                    postPayResult(PayResult.Error, _bundle);
                    break;
                case -2:
                    postPayResult(PayResult.Cancel, _bundle);
                    break;
                default:
                    postPayResult(PayResult.Error, _bundle);
                    break;
            }
            // Closes the callback activity once the result has been posted.
            mActivityReference.get().finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

}
