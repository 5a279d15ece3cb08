package com.lanrario.news.ui.act.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanrario.news.commons.StartActivityHelper;

/**
 * 基本启动界面入口
 */
public class BaseActivityEntry {
    /**
     * Extra key under which the exit animation code travels to the started activity.
     */
    public static class KEY {
        public static final String backAnimCode = "backAnimCode";
    }

    /**
     * 以默认动画界面跳转
     *
     * @param context
     * @param descActivityClass
     */
    protected static void toActivity(Activity context, Class descActivityClass) {
        StartActivityHelper.toActivity(context, descActivityClass);
    }

    /**
     * 以默认动画界面跳转
     *
     * @param context
     * @param descActivityClass
     * @param intent
     */
    protected static void toActivity(Activity context, Class descActivityClass, Intent intent) {
        StartActivityHelper.toActivity(context, descActivityClass, intent);
    }

    /**
     * 以特定动画启动
     *
     * @param context
     * @param descActivityClass
     * @param animCode
     */
    protected static void toActivity(Activity context, Class descActivityClass, int animCode) {
        StartActivityHelper.toActivity(context, descActivityClass, animCode);
    }

    /**
     * Builds a fresh Intent, so the back animation code is its only extra.
     */
    protected static void toActivity(Activity context, Class descActivityClass, int animCode, int backAnimCode) {
        Intent intent = new Intent();
        intent.putExtra(KEY.backAnimCode, backAnimCode);
        StartActivityHelper.toActivity(context, descActivityClass, intent, animCode);
    }

    /**
     * Passes the data as a Bundle rather than an Intent.
     */
    protected static void toActivity(Activity context, Class descActivityClass, Bundle data, int animCode) {
        StartActivityHelper.toActivity(context, descActivityClass, data, animCode);
    }

    /**
     * 以特定动画启动
     *
     * @param context
     * @param descActivityClass
     * @param intent
     * @param animCode
     */
    protected static void toActivity(Activity context, Class descActivityClass, Intent intent, int animCode) {
        StartActivityHelper.toActivity(context, descActivityClass, intent, animCode);
    }

    /**
     * 以特定动画启动
     *
     * @param context
     * @param descActivityClass
     * @param intent
     * @param animCode
     */
    protected static void toActivity(Activity context, Class descActivityClass, Intent intent, int animCode, int backAnimCode) {
        // A null intent is replaced so the back animation can always be attached. A non-null
        // intent is modified in place.
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra(KEY.backAnimCode, backAnimCode);
        StartActivityHelper.toActivity(context, descActivityClass, intent, animCode);
    }

    /**
     * 以默认动画跳转
     *
     * @param context
     * @param descActivityClass
     * @param requestCode
     */
    protected static void toActivityForResult(Activity context, Class descActivityClass, int requestCode) {
        StartActivityHelper.toActivityForResult(context, descActivityClass, requestCode);
    }

    /**
     * 以默认动画跳转
     *
     * @param context
     * @param descActivityClass
     * @param intent
     * @param requestCode
     */
    protected static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode) {
        StartActivityHelper.toActivityForResult(context, descActivityClass, intent, requestCode);
    }

    /**
     * 以特定动画跳转
     *
     * @param context
     * @param descActivityClass
     * @param requestCode
     * @param animCode
     */
    protected static void toActivityForResult(Activity context, Class descActivityClass, int requestCode, int animCode) {
        StartActivityHelper.toActivityForResult(context, descActivityClass, requestCode, animCode);
    }

    /**
     * 以特定动画跳转
     * @param context
     * @param descActivityClass
     * @param requestCode
     * @param animCode
     * @param backAnimCode 所需要结束的时候的动画
     */
    protected static void toActivityForResult(Activity context, Class descActivityClass, int requestCode, int animCode,int backAnimCode) {
        // The fresh Intent carries only the back animation code.
        Intent intent = new Intent();
        intent.putExtra(KEY.backAnimCode, backAnimCode);
        StartActivityHelper.toActivityForResult(context, descActivityClass, intent, requestCode, animCode);
    }

    /**
     * 以特定动画跳转
     *
     * @param context
     * @param descActivityClass
     * @param intent
     * @param requestCode
     * @param animCode
     */
    protected static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode, int animCode) {
        StartActivityHelper.toActivityForResult(context, descActivityClass, intent, requestCode, animCode);
    }

    /**
     * 以特定动画跳转
     *
     * @param context
     * @param descActivityClass
     * @param intent
     * @param requestCode
     * @param animCode
     */
    protected static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode, int animCode, int backAnimCode) {
        // A null intent becomes a new one; otherwise the caller's intent gains the extra.
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra(KEY.backAnimCode, backAnimCode);
        StartActivityHelper.toActivityForResult(context, descActivityClass, intent, requestCode, animCode);
    }

    /**
     * Returns the same intent when one is given and a new one when null. Callers passing null must
     * use the return value.
     */
    public static Intent setBackAnim(Intent intent, int animCode) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra(KEY.backAnimCode, animCode);
        return intent;
    }
}
