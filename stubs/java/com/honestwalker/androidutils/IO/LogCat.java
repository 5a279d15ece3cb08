// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): logs under the tag's name.
package com.honestwalker.androidutils.IO;

import android.util.Log;

public class LogCat {

    public static void d(Object tag, String msg) {
        Log.d(String.valueOf(tag), msg);
    }

    public static void e(Object tag, String msg) {
        Log.e(String.valueOf(tag), msg);
    }
}
