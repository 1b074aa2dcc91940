/*
 * Wraps a WeChat SDK PayReq as the pay SDK's pay parameter. Fluent setters each write one field of
 * the wrapped request and return the same instance for chaining, and get() hands that request to a
 * platform's pay call. For passing between Android components it is Parcelable: writeToParcel
 * serialises the request through PayReq.toBundle into a single Bundle. The Parcel constructor
 * reads that Bundle back and rebuilds a fresh PayReq with fromBundle.
 */
package com.sytalor.paysdk.platform.wechatpay;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.sytalor.paysdk.PayParameter;

public class WechatPayParameter extends PayParameter<PayReq> implements Parcelable {

    /**
     * The one request object that every setter mutates and get returns, so calling a setter after
     * get changes the request already handed out.
     */
    PayReq mPayReq;

    /**
     * Wraps the given request as is, so later setter calls write into the caller's object.
     */
    public WechatPayParameter(PayReq payReq) {
        mPayReq = payReq;
    }

    /**
     * Starts from an empty request that is filled in field by field through the setters.
     */
    public WechatPayParameter(){
        mPayReq = new PayReq();
    }

    public WechatPayParameter appId(String appId) {
        mPayReq.appId = appId;
        return this;
    }

    public WechatPayParameter partnerId(String partnerId) {
        mPayReq.partnerId = partnerId;
        return this;
    }

    public WechatPayParameter prepayId(String prepayId) {
        mPayReq.prepayId = prepayId;
        return this;
    }

    public WechatPayParameter nonceStr(String nonceStr) {
        mPayReq.nonceStr = nonceStr;
        return this;
    }

    public WechatPayParameter timeStamp(String timeStamp) {
        mPayReq.timeStamp = timeStamp;
        return this;
    }

    public WechatPayParameter packageValue(String packageValue) {
        mPayReq.packageValue = packageValue;
        return this;
    }

    public WechatPayParameter sign(String sign) {
        mPayReq.sign = sign;
        return this;
    }

    public WechatPayParameter extData(String extData) {
        mPayReq.extData = extData;
        return this;
    }

    public WechatPayParameter options(PayReq.Options options) {
        mPayReq.options = options;
        return this;
    }

    public WechatPayParameter signType(String signType) {
        mPayReq.signType = signType;
        return this;
    }

    /*Parcelable*/
    private Bundle mBundle;

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Bundle is built on every write; the mBundle field is only set on the reading side.
        Bundle _bundle = new Bundle();
        mPayReq.toBundle(_bundle);
        dest.writeBundle(_bundle);
    }

    @Override
    public PayReq get() {
        return mPayReq;
    }

    /**
     * Reads exactly the one Bundle written by writeToParcel, so the read must match that single
     * write.
     */
    protected WechatPayParameter(Parcel in) {
        mBundle = in.readBundle();
        mPayReq = new PayReq();
        mPayReq.fromBundle(mBundle);
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<WechatPayParameter> CREATOR = new Parcelable.Creator<WechatPayParameter>() {
        @Override
        public WechatPayParameter createFromParcel(Parcel in) {
            return new WechatPayParameter(in);
        }

        @Override
        public WechatPayParameter[] newArray(int size) {
            return new WechatPayParameter[size];
        }
    };
}
