/*
 * Drives HomeActivity under Robolectric against the news server kept by NewsServerRule, which
 * tests stop and start to cut and restore the network. It checks the column lists: first-page
 * contents, paging from the last row, pull-to-refresh, asking again after a failure, the
 * empty-column and no-network states, and row taps. Each test waits first for the pager's fragment
 * view and then for a row count. A loaded first page counts 11 rows, the last of which (position
 * 10) takes no tap; 19 rows means the next page has been appended.
 */
package com.lanrario.news.ui.act.fragments;

import static com.lanrario.news.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.honestwalker.android.APICore.API.bean.MenuTagBean;
import com.lanrario.news.R;
import com.lanrario.news.TestSupport;
import com.lanrario.news.commons.CacheManager;
import com.lanrario.news.ui.act.HomeActivity;
import com.lanrario.news.ui.act.ReadActivity;
import com.lanrario.news.ui.act.adapter.HomePageAdapter;
import com.stay.pull.lib.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The column pages of the home screen: 要闻, 社会, 信阳 (all news, shown first), 教育 (no news), 文体.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryNewsFragmentTest {

    @Rule
    public final TestSupport.NewsServerRule server = new TestSupport.NewsServerRule();

    private HomeActivity activity;

    /**
     * The fragment's view is null until the pager has created it, which is why callers wait for
     * page(n) != null before touching it.
     */
    private View page(int position) {
        ViewPager pager = activity.findViewById(R.id.viewpage1);
        return ((HomePageAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private ListView homeList() throws Exception {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> page(2) != null);
        ListView list = ((PullToRefreshListView) page(2).findViewById(R.id.listview)).getRefreshableView();
        waitUntil(() -> list.getAdapter() != null && list.getCount() == 11);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int backgroundRes(View row, int id) {
        // Robolectric records which drawable resource a background was inflated from, so tag
        // labels are compared by resource id.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void firstPageShowsTitlesCutSummariesAndTagLabels() throws Exception {
        ListView list = homeList();
        View headline = list.getAdapter().getView(0, null, list);
        assertEquals("市政府召开全体会议", text(headline, R.id.textview1));
        assertEquals("会议部署今年重点工作，要求各部门加快推进重大项目建设，确保全年目...", text(headline, R.id.textview2));
        assertEquals(R.drawable.image_tag_toutiao3x, backgroundRes(headline, R.id.textView3));
        assertEquals(R.drawable.image_tag_normal3x, backgroundRes(list.getAdapter().getView(2, null, list), R.id.textView3));
    }

    @Test
    public void lastRowAppendsNextPageAndPullToRefreshLoadsFirstPageAgain() throws Exception {
        ListView list = homeList();
        // Bringing row 9 into view shows the last row, which makes the list's last-item listener
        // load the next page.
        list.setSelection(9);
        waitUntil(() -> list.getCount() == 19);

        // The list must be back at the top, or the pull gesture below is treated as an ordinary
        // scroll.
        list.setSelection(0);
        waitUntil(() -> list.getFirstVisiblePosition() == 0);
        View pull = page(2).findViewById(R.id.listview);
        long time = SystemClock.uptimeMillis();
        // Sent to the pull container itself: a 390 px downward drag from y 10 to y 400, well past
        // the touch slop and the pull distance, then released.
        pull.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        waitUntil(() -> list.getCount() == 11);
    }

    @Test
    public void failedNextPageIsAskedForAgain() throws Exception {
        ListView list = homeList();
        server.stop();
        list.setSelection(9);
        waitUntil(() -> "新闻加载失败，请检查网络设置".equals(text(page(2), R.id.footTips)));

        server.start();
        // Scrolling to the top first is needed because the last-item listener fires only when the
        // last row comes into view again, not while it stays visible.
        list.setSelection(0);
        waitUntil(() -> list.getFirstVisiblePosition() == 0);
        list.setSelection(9);
        waitUntil(() -> list.getCount() == 19);
    }

    @Test
    public void pageMadeAgainAfterPagingAwayLoadsItsSecondPageAgain() throws Exception {
        ListView list = homeList();
        list.setSelection(9);
        waitUntil(() -> list.getCount() == 19);
        list.setSelection(0);
        waitUntil(() -> list.getFirstVisiblePosition() == 0);

        ViewPager pager = activity.findViewById(R.id.viewpage1);
        // Item 4 lies two pages from item 2, beyond ViewPager's default offscreen limit of one, so
        // page 2 is made again on the way back and must start over from its first page.
        pager.setCurrentItem(4, false);
        pager.setCurrentItem(2, false);
        waitUntil(() -> list.getCount() == 11);
        list.setSelection(9);
        waitUntil(() -> list.getCount() == 19);
    }

    @Test
    public void columnWithoutNewsSaysSo() throws Exception {
        homeList();
        waitUntil(() -> "暂无教育新闻".equals(text(page(3), R.id.footTips)));
    }

    @Test
    public void noNetworkPanelShowsAndTapLoadsAgain() throws Exception {
        server.stop();
        // With the server down, a single 要闻 column is put in the cache before the activity starts,
        // so page 0 exists and can show the no-network panel layout1.
        CacheManager.menuTagBeanList.set(new Gson().fromJson("{tags:[{tag_id:'1',name:'要闻'}]}", MenuTagBean.class));
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> page(0) != null && page(0).findViewById(R.id.layout1).getVisibility() == View.VISIBLE);

        server.start();
        page(0).findViewById(R.id.layout1).performClick();
        ListView list = ((PullToRefreshListView) page(0).findViewById(R.id.listview)).getRefreshableView();
        waitUntil(() -> list.getCount() == 11);
        assertEquals(View.GONE, page(0).findViewById(R.id.layout1).getVisibility());
    }

    @Test
    public void rowTapOpensTheArticleAndTheFooterTakesNoTap() throws Exception {
        ListView list = homeList();
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), started.getComponent().getClassName());
        // Row 3 of the test data carries nid 104, which the tap passes on as an extra.
        assertEquals("104", started.getStringExtra("nid"));
        assertFalse(list.getAdapter().isEnabled(10));
    }
}
