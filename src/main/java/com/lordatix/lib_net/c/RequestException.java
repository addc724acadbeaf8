package com.lordatix.lib_net.c;

/**
 * 请求异常
 */
public class RequestException extends RuntimeException {
    private int statusCode;
    private ErrorType sslConfig;

    public RequestException(String msg, int code, ErrorType throwable) {

        super(msg);
        this.statusCode = code;
        this.sslConfig = throwable;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
