package com.honestwalker.android.APICore.API;

/**
 * A request that failed: no connection, an HTTP error status or an unexpected answer.
 */
public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
