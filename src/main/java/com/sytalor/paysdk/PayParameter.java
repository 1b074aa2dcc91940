/*
 * Parcelable payment payload that each platform reads through get.
 */
package com.sytalor.paysdk;

import android.os.Parcelable;

public abstract class PayParameter<T> implements Parcelable {

    /**
     * Get the parameter.
     */
    public abstract T get();
}
