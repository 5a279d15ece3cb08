/*
 * Exercises the home screen against the stub server: the column tabs built in layout2, the
 * viewpage1 pager kept in step with them, the cached-column and no-network paths, and the double
 * back press. The helpers read the tab labels and wait until five columns are shown.
 */
package com.lanrario.news.ui.act;

import static com.lanrario.news.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.honestwalker.android.APICore.API.bean.MenuTagBean;
import com.lanrario.news.R;
import com.lanrario.news.TestSupport;
import com.lanrario.news.commons.CacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public final TestSupport.NewsServerRule server = new TestSupport.NewsServerRule();

    /**
     * Reads each child of layout2 as a TextView label, in screen order.
     */
    static List<String> tabs(HomeActivity activity) {
        LinearLayout bar = activity.findViewById(R.id.layout2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            names.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        return names;
    }

    static HomeActivity loadedHome() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Five tabs is what a complete load shows with the stub data.
        waitUntil(() -> tabs(activity).size() == 5);
        return activity;
    }

    @Test
    public void columnsLoadWithHomeInTheMiddleShownFirst() throws Exception {
        HomeActivity activity = loadedHome();
        assertEquals(Arrays.asList("要闻", "社会", "信阳", "教育", "文体"), tabs(activity));
        // The third tab sits in the middle, and the pager opens on it at index 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpage1)).getCurrentItem());
        LinearLayout bar = activity.findViewById(R.id.layout2);
        waitUntil(() -> bar.getChildAt(2).isSelected());
        // layout3 ends hidden once the load has finished.
        waitUntil(() -> activity.findViewById(R.id.layout3).getVisibility() == View.GONE);
    }

    @Test
    public void cachedColumnsShowAtOnceWithoutServer() {
        // The server is stopped first, so any columns shown can only come from the cache.
        server.stop();
        CacheManager.menuTagBeanList.set(new Gson().fromJson(
                "{tags:[{tag_id:'1',name:'A'},{tag_id:'2',name:'B'},{tag_id:'3',name:'C'},{tag_id:'4',name:'D'}]}", MenuTagBean.class));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No waitUntil is needed because cached columns are shown during setup; the fixed column
        // goes in third place, giving A, B, fixed, C, D.
        assertEquals(Arrays.asList("A", "B", "信阳", "C", "D"), tabs(activity));
    }

    @Test
    public void withoutServerAndCacheTheNoNetworkPanelAsksAgainOnTap() throws Exception {
        // This needs an empty column cache; the failed request then shows layout4.
        server.stop();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View panel = activity.findViewById(R.id.layout4);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);

        server.start();
        // Tapping the panel requests the columns again, and the panel is hidden once they arrive.
        panel.performClick();
        waitUntil(() -> tabs(activity).size() == 5);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void tabTapShowsItsPageAndPagingMarksItsTab() throws Exception {
        HomeActivity activity = loadedHome();
        ViewPager pager = activity.findViewById(R.id.viewpage1);
        LinearLayout bar = activity.findViewById(R.id.layout2);
        // The tab click moves the pager at once, with no looper run.
        bar.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());

        // Paging to 4 marks tab 4 and clears the earlier tab 0.
        pager.setCurrentItem(4);
        assertTrue(bar.getChildAt(4).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
    }

    @Test
    public void backOnceWarnsAndBackAgainLeaves() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first back press only shows a toast built from the app name; the second press
        // finishes the screen.
        activity.onBackPressed();
        assertEquals("再按一次退出" + activity.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
