/*
 * An Exception with a numeric code and a message. The message goes both to the Exception and to
 * the public field, and cause keeps the original error.
 */
package com.ixrivio.cash.mvvm.http;

/**
 * A failed request as the screens show it: code tells the kind of failure and message is the text
 * for the user.
 */
public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }
}
