/*
 * Runs GlobalInitAction once when the process starts, and holds a static list of the open screens,
 * which exit finishes.
 */
package com.lanrario.news.context;

import android.app.Activity;
import android.app.Application;

import com.lanrario.news.init.GlobalInitAction;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 应用入口，启动时执行全局初始化
 */
public class MainApplication extends Application {

    // 所有打开的界面，由 SimpleActivity 登记
    public static final List<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        new GlobalInitAction().init(this);
    }

    /**
     * 退出应用，关闭所有打开的界面
     */
    public static void exit() {
        // The loop runs over a copy, so screens that remove themselves from activities cannot
        // disturb it.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }
}
