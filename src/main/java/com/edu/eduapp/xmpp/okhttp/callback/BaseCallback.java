package com.edu.eduapp.xmpp.okhttp.callback;

import com.alibaba.fastjson.JSON;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;

/**
 * Callback of an IM REST call whose data is one object of class T (Void: no data).
 */
public abstract class BaseCallback<T> extends AbstractCallback<ObjectResult<T>> {

    /**
     * Pass Void.class for calls whose data is ignored.
     */
    public BaseCallback(Class<T> clazz) {
        super(clazz);
    }

    @Override
    protected ObjectResult<T> newResult() {
        return new ObjectResult<>();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void parseData(ObjectResult<T> result, Object data) {
        // Boxed scalars are parsed from their text: data 5 becomes "5" and then Integer 5.
        if (mClazz == Integer.class || mClazz == Long.class || mClazz == Boolean.class) {
            result.setData((T) JSON.parseObject(String.valueOf(data), mClazz));
        } else {
            result.setData((T) convert(data));
        }
    }
}
