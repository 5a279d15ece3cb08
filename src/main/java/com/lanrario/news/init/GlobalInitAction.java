/*
 * Runs the app's startup work through the InitAction init(Context) hook. It loads the server
 * configuration and the app configuration, initializes the UI, toast and dialog helpers, ShareSDK
 * and the SharedPreferences loader, then logs completion.
 */
package com.lanrario.news.init;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import com.honestwalker.android.APICore.IO.ServerConfigLoader;
import com.honestwalker.androidutils.IO.LogCat;
import com.honestwalker.androidutils.IO.SharedPreferencesLoader;
import com.honestwalker.androidutils.Init.InitAction;
import com.honestwalker.androidutils.UIHandler;
import com.honestwalker.androidutils.window.DialogHelper;
import com.honestwalker.androidutils.window.ToastHelper;
import com.lanrario.news.IO.Tags;
import com.lanrario.news.context.ConfigLoader;

import java.io.IOException;

import org.jdom.JDOMException;

/**
 * <p> 系统初始化类
 *      初始化所用的操作，都在这里执行
 *          警告：
 *              这个类写的是全局初始化操作，<br/>
 *              请不要在此启动不必要的线程与服务
 */
public class GlobalInitAction implements InitAction {

    @Override
    public void init(Context context) {

        // 系统服务器配置信息读取
        try {
            // A failed server config load is only logged, so the remaining startup steps still
            // run.
            ServerConfigLoader.load(context);
        } catch (JDOMException | IOException e) {
            LogCat.d(Tags.INIT, "ServerConfigLoader初始化失败。");
        }

        // 配置读取
        try {
            // Catches any exception, so a bad app config cannot stop the helper and SDK setup that
            // follows.
            ConfigLoader.load(context);
        } catch (Exception e) {
            LogCat.e(Tags.INIT, "配置初始化失败。");
        }

        // 初始化UIHandler
        UIHandler.init();
        // 初始化ToastHelper
        ToastHelper.init();
        // 初始化DialogHelper
        DialogHelper.init();

        ShareSDK.initSDK(context);

        // Passing the application context ties the loader to the app's lifetime rather than to the
        // caller's context.
        SharedPreferencesLoader.getInstance(context.getApplicationContext());

        LogCat.d(Tags.INIT, "全局初始化完毕。");
    }

}
