/*
 * Generic response envelope holding an int status, a message and a payload of type T, with
 * toString for logging. ApiService returns it with T as a JsonElement, which callers then parse
 * into their own beans.
 */
package com.lordatix.lib_base.entity;

public class BaseResult<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResult{status=" + status + ", msg=" + msg + ", data=" + data + "}";
    }
}
