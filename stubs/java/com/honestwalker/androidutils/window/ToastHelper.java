// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): short toasts shown on the main thread.
package com.honestwalker.androidutils.window;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.honestwalker.androidutils.UIHandler;

public class ToastHelper {

    // Needs no set-up: off the main thread, alert posts to the main looper.
    public static void init() {
    }

    public static void alert(Context context, String message) {
        Runnable show = () -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            UIHandler.post(show);
        }
    }
}
