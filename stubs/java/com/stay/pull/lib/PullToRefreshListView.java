// Replacement for the pull-to-refresh library com.stay.pull.lib (no registry serves it): a ListView below a refreshing indicator.
package com.stay.pull.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase {

    private static final int PULL_DISTANCE_DP = 60;

    private ListView listView;
    private LinearLayout indicator;
    private OnRefreshListener refreshListener;
    private OnLastItemVisibleListener lastItemVisibleListener;
    private boolean lastItemShown;
    private boolean refreshing;
    private boolean pulling;
    private float startY;
    private int touchSlop;
    private float pullDistance;

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull moves nothing on screen here. The library's header follows the finger and
        // changes its label, while this indicator, with one fixed label, appears only once a
        // release past this distance starts a refresh.
        pullDistance = PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView tipsTV = new TextView(context);
        tipsTV.setText("正在刷新...");
        indicator.addView(tipsTV);
        indicator.setVisibility(View.GONE);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Tells once each time the last item comes into view, not on every layout after.
                boolean lastVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
                if (lastItemVisibleListener != null && lastVisible && !lastItemShown) {
                    lastItemVisibleListener.onLastItemVisible();
                }
                lastItemShown = lastVisible;
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener lastItemVisibleListener) {
        this.lastItemVisibleListener = lastItemVisibleListener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        indicator.setVisibility(View.GONE);
    }

    private boolean isListAtTop() {
        return listView.getChildCount() == 0 || listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    // Taken over past the touch slop, before the ListView scrolls and forbids interception.
    private boolean handlePull(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && event.getY() - startY > touchSlop && isListAtTop()) {
                    pulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling && event.getY() - startY > pullDistance) {
                    refreshing = true;
                    indicator.setVisibility(View.VISIBLE);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
        }
        return pulling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handlePull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handlePull(event);
        return true;
    }
}
