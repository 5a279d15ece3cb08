// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): shows one adapter item at a time; horizontal swipes switch it.
package com.honestwalker.androidutils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private Adapter adapter;
    private int position;
    private ViewSwitchListener listener;
    private float downX;
    private int touchSlop;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        setSelection(0);
    }

    public void setSelection(int position) {
        this.position = position;
        removeAllViews();
        if (position < adapter.getCount()) {
            addView(adapter.getView(position, null, this), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        this.listener = listener;
    }

    // Horizontal drags are taken from the children.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the ViewFlow widget, whose items scroll with the finger and snap into place, the
        // item here changes at once on release, with no animation and no neighbouring views kept.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > touchSlop) {
            // A finger moving left shows the next item.
            int next = event.getX() < downX ? position + 1 : position - 1;
            if (next >= 0 && next < adapter.getCount()) {
                setSelection(next);
                if (listener != null) {
                    listener.onSwitched(getChildAt(0), next);
                }
            }
        }
        return true;
    }
}
