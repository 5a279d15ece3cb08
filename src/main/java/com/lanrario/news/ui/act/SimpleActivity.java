/*
 * Base for screens: on create it keeps itself as context, reads the screen width in pixels and
 * registers in MainApplication.activities, and it leaves that list on destroy. Subclasses supply
 * initView.
 */
package com.lanrario.news.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lanrario.news.context.MainApplication;
import com.lanrario.news.ui.act.entry.BaseActivityEntry;

/**
 * 界面基类
 */
public abstract class SimpleActivity extends FragmentActivity {

    protected Context context;
    protected int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        MainApplication.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        MainApplication.activities.remove(this);
        super.onDestroy();
    }

    protected abstract void initView();

    @Override
    public void finish() {
        super.finish();
        // 播放启动时指定的返回动画
        int backAnimCode = getIntent().getIntExtra(BaseActivityEntry.KEY.backAnimCode, 0);
        // 0 is the default when the extra is absent, and then the system transition is left as it
        // is.
        if (backAnimCode != 0) {
            overridePendingTransition(backAnimCode, 0);
        }
    }
}
