package com.edu.eduapp.xmpp.okhttp.result;

import androidx.annotation.NonNull;

/**
 * An IM REST reply whose data is one object. Kotlin callers read data as present once resultCode
 * says success (hence @NonNull); a reply without data leaves it null.
 */
public class ObjectResult<T> extends Result {
    private T data;

    /**
     * The annotation is not enforced; a reply without data still returns null here.
     */
    @NonNull
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
