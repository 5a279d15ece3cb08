/*
 * Drives HomeActivity until its columns and the shown page have loaded, then prints the column
 * names, with the selected one in brackets, followed by the titles on the current page.
 */
package com.lanrario.news;

import static com.lanrario.news.TestSupport.waitUntil;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.honestwalker.android.APICore.API.bean.NewsNodeBean;
import com.lanrario.news.ui.act.HomeActivity;
import com.lanrario.news.ui.act.adapter.HomePageAdapter;
import com.stay.pull.lib.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric against the running stub news server and prints what its launcher
 * screen shows. Left out of the plain test run; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.layout2);
        // Columns come from a background request, so the looper must run until tabs exist.
        waitUntil(() -> tabs.getChildCount() > 0);
        StringBuilder out = new StringBuilder("Columns:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // For example, three columns with the second selected print Columns: A [B] C.
            out.append(tabs.getChildAt(i).isSelected() ? " [" : " ").append(((TextView) tabs.getChildAt(i)).getText())
                    .append(tabs.getChildAt(i).isSelected() ? "]" : "");
        }
        ViewPager pager = activity.findViewById(R.id.viewpage1);
        // The current page's fragment holds a PullToRefreshListView; getRefreshableView gives the
        // inner ListView whose adapter holds the news rows.
        ListView list = ((PullToRefreshListView) ((HomePageAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .getView().findViewById(R.id.listview)).getRefreshableView();
        // Both the list adapter and the tab mark are waited for before the rows are read.
        waitUntil(() -> list.getAdapter() != null && tabs.getChildAt(pager.getCurrentItem()).isSelected());
        // Stops before the adapter's last item, so only the first count - 1 entries are cast to
        // NewsNodeBean.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            out.append("\n  ").append(((NewsNodeBean) list.getAdapter().getItem(i)).getTitle());
        }
        System.out.println(out);
    }
}
