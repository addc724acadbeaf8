/*
 * Unchecked exception for a failed request; it keeps the message, a numeric status code and an
 * ErrorType, but exposes only the code.
 */
package com.lordatix.lib_net.c;

/**
 * 请求异常
 */
public class RequestException extends RuntimeException {
    private int statusCode;
    private ErrorType errorType;

    public RequestException(String msg, int code, ErrorType errorType) {

        super(msg);
        this.statusCode = code;
        this.errorType = errorType;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
