/*
 * A plain generic holder for a server reply. Its public fields are read directly or through the
 * getters, which check nothing.
 */
package com.ixrivio.cash.mvvm.http;

/**
 * The server's envelope: code 0 means success, message explains any other code, and result
 * carries the payload.
 */
public class BaseResponse<T> {
    public int code;
    public String message;
    public T result;

    public int getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }
}
