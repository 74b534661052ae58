/*
 * Generic reply wrapper: success and msg are open fields, while data is read through getData only.
 */
package com.fenvavik.yd252.bean;

/**
 * The server's answer: {"success":bool,"msg":String,"data":...}.
 */
public class BaseResponse<T> {
    public boolean success;
    public String msg;
    private T data;

    public T getData() {
        return data;
    }
}
