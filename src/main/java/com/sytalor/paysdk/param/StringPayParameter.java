/*
 * Wraps one string so it can reach PaymentActivity as a Parcelable extra. writeToParcel and the
 * Parcel constructor must write and read the same single string in the same order.
 */
package com.sytalor.paysdk.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.sytalor.paysdk.PayParameter;

/**
 * A payment parameter that is one string, such as an AliPay order string.
 */
public class StringPayParameter extends PayParameter<String> {

    private final String mParameter;

    public StringPayParameter(String parameter) {
        mParameter = parameter;
    }

    /**
     * Used by CREATOR when getParcelableExtra rebuilds the object. A null string written by
     * writeToParcel reads back as null.
     */
    protected StringPayParameter(Parcel in) {
        mParameter = in.readString();
    }

    @Override
    public String get() {
        return mParameter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mParameter);
    }

    /**
     * Parcelable needs this static CREATOR to recreate the object from an Intent's extras.
     */
    public static final Parcelable.Creator<StringPayParameter> CREATOR = new Parcelable.Creator<StringPayParameter>() {
        @Override
        public StringPayParameter createFromParcel(Parcel in) {
            return new StringPayParameter(in);
        }

        @Override
        public StringPayParameter[] newArray(int size) {
            return new StringPayParameter[size];
        }
    };
}
