package com.edu.eduapp.xmpp.okhttp.result;

/**
 * An IM REST reply whose data is one object.
 */
public class ObjectResult<T> extends Result {
    private T data;

    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
