/*
 * Static entry points that open the article reader or the image browser, passing the caller's
 * intent on through the base class's default-animation toActivity.
 */
package com.lanrario.news.ui.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.lanrario.news.ui.act.BrowseImageActivity;
import com.lanrario.news.ui.act.ReadActivity;

/**
 * 阅读文章Activity
 */
public class ReadActivityEntry extends BaseActivityEntry {
    /**
     * 跳转到阅读文章界面
     * @param context
     * @param intent
     */
    public static void toReadactivity(Activity context ,Intent intent){
        toActivity(context,ReadActivity.class,intent);
    }

    public static void toBrowseImageActivity(Activity context,Intent intent){
        // Any extras the caller placed in the intent are passed on unchanged.
        toActivity(context,BrowseImageActivity.class, intent);
    }
}
