/*
 * Shows the edge images after each scroll: the left one once scrolled past 0, the right one while
 * the tabs reach beyond the screen width. Until setParam has run, tabsView is null and scrolling
 * changes nothing else.
 */
package com.lanrario.news.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * 栏目滚动条：左右两侧的阴影在有栏目被遮住时显示
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

    private View tabsView;
    private ImageView leftImage;
    private ImageView rightImage;
    private int screenWidth;

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParam(Context context, int screenWidth, View tabsView, ImageView leftImage, ImageView rightImage, View columnBar) {
        this.screenWidth = screenWidth;
        this.tabsView = tabsView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (tabsView == null) {
            return;
        }
        leftImage.setVisibility(l > 0 ? View.VISIBLE : View.GONE);
        // For example, with tabs 1500 px wide on a 1080 px screen, at scroll 300 the remainder is
        // 1200 > 1080, so the right image shows; from scroll 420 on it is gone.
        rightImage.setVisibility(tabsView.getWidth() - l > screenWidth ? View.VISIBLE : View.GONE);
    }
}
