package com.edu.eduapp.xmpp.okhttp.result;

import java.util.List;

/**
 * An IM REST reply whose data is a list.
 */
public class ArrayResult<T> extends Result {
    private List<T> data;

    /**
     * Null when the reply had no data.
     */
    public List<T> getData() { return data; }
    public void setData(List<T> data) { this.data = data; }
}
