/*
 * Runtime error for a bad JavaScript argument whose toString yields only the message.
 */
package com.edu.eduapp.third.axf_pay;

/**
 * 异常类
 */
public class JSArgumentErrorException extends RuntimeException {
    public JSArgumentErrorException(String message) {
        super(message);
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
