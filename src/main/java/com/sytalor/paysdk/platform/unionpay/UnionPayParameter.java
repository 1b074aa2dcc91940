/*
 * Carries the tn to PaymentActivity as a Parcelable. Its parcel holds only that one string, so the
 * write and read sides stay in step.
 */
package com.sytalor.paysdk.platform.unionpay;

import android.os.Parcel;
import android.os.Parcelable;

import com.sytalor.paysdk.PayParameter;

/**
 * The UnionPay transaction number (tn) of an order.
 */
public class UnionPayParameter extends PayParameter<String> {

    private final String mTn;

    public UnionPayParameter(String tn) {
        mTn = tn;
    }

    /**
     * Reads what writeToParcel wrote. Adding a field means writing and reading it in the same
     * position on both sides.
     */
    protected UnionPayParameter(Parcel in) {
        mTn = in.readString();
    }

    @Override
    public String get() {
        return mTn;
    }

    @Override
    public int describeContents() {
        // 0, since the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTn);
    }

    public static final Parcelable.Creator<UnionPayParameter> CREATOR = new Parcelable.Creator<UnionPayParameter>() {
        @Override
        public UnionPayParameter createFromParcel(Parcel in) {
            return new UnionPayParameter(in);
        }

        @Override
        public UnionPayParameter[] newArray(int size) {
            return new UnionPayParameter[size];
        }
    };
}
