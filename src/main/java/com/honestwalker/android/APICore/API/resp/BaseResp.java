package com.honestwalker.android.APICore.API.resp;

/**
 * An answer of the server: {"info": ...}.
 */
public class BaseResp<T> {

    private T info;

    public T getInfo() {
        return info;
    }
}
