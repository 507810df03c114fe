package com.welbelio.oklcs.base;

/**
 * The server's answer: code 0 with its data, or another code with the reason in msg.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
