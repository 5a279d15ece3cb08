// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): runs tasks on the main thread.
package com.honestwalker.androidutils;

import android.os.Handler;
import android.os.Looper;

public class UIHandler {

    private static Handler handler;

    public static void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
