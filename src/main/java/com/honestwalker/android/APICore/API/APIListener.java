package com.honestwalker.android.APICore.API;

/**
 * Callbacks of one request, all run on the main thread: onStart first, then onComplate or onFail.
 */
public interface APIListener<T> {

    void onStart();

    void onComplate(T resp);

    void onFail(ApiException e);
}
