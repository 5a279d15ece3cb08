// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): logs exceptions with their stack trace.
package com.honestwalker.androidutils.exception;

import android.util.Log;

public class ExceptionUtil {

    public static void showException(Exception e) {
        Log.e("ExceptionUtil", String.valueOf(e), e);
    }
}
