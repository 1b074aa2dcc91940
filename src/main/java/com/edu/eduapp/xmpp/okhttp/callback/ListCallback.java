package com.edu.eduapp.xmpp.okhttp.callback;

import com.alibaba.fastjson.JSON;
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult;

import java.util.List;

/**
 * Callback of an IM REST call whose data is a list of T.
 */
public abstract class ListCallback<T> extends AbstractCallback<ArrayResult<T>> {

    /**
     * T is the element class, not the list class.
     */
    public ListCallback(Class<T> clazz) {
        super(clazz);
    }

    @Override
    protected ArrayResult<T> newResult() {
        return new ArrayResult<>();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void parseData(ArrayResult<T> result, Object data) {
        // Data that is not a JSON array makes parseArray throw; success then calls onError.
        result.setData((List<T>) JSON.parseArray(JSON.toJSONString(data), mClazz));
    }
}
