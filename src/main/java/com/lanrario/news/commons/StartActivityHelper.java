/*
 * Starts a screen by class, optionally for a result and with an enter animation. Every overload
 * ends in one of two base methods: toActivity with an Intent, or toActivityForResult with an
 * Intent and a request code. The animated overloads first call a base method, then set the
 * transition. A Bundle overload copies the data into a new Intent.
 */
package com.lanrario.news.commons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 界面跳转工具，animCode 为进入界面的动画资源
 */
public class StartActivityHelper {

    public static void toActivity(Activity context, Class descActivityClass) {
        toActivity(context, descActivityClass, new Intent());
    }

    public static void toActivity(Activity context, Class descActivityClass, Intent intent) {
        // setClass changes the given Intent itself and returns it, so the caller's Intent keeps
        // the target component afterwards.
        context.startActivity(intent.setClass(context, descActivityClass));
    }

    public static void toActivity(Activity context, Class descActivityClass, int animCode) {
        toActivity(context, descActivityClass, new Intent(), animCode);
    }

    public static void toActivity(Activity context, Class descActivityClass, Intent intent, int animCode) {
        toActivity(context, descActivityClass, intent);
        // This has to follow startActivity directly; 0 as the exit animation means the current
        // screen leaves without one.
        context.overridePendingTransition(animCode, 0);
    }

    public static void toActivity(Activity context, Class descActivityClass, Bundle data, int animCode) {
        // putExtras copies the bundle's entries into the fresh Intent.
        toActivity(context, descActivityClass, new Intent().putExtras(data), animCode);
    }

    public static void toActivityForResult(Activity context, Class descActivityClass, int requestCode) {
        toActivityForResult(context, descActivityClass, new Intent(), requestCode);
    }

    public static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode) {
        context.startActivityForResult(intent.setClass(context, descActivityClass), requestCode);
    }

    public static void toActivityForResult(Activity context, Class descActivityClass, int requestCode, int animCode) {
        toActivityForResult(context, descActivityClass, new Intent(), requestCode, animCode);
    }

    public static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode, int animCode) {
        toActivityForResult(context, descActivityClass, intent, requestCode);
        // The same transition rule as above applies to screens started for a result.
        context.overridePendingTransition(animCode, 0);
    }
}
