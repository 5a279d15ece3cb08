/*
 * Opens ReadActivity for an article id passed as the nid extra, and checks what it builds: the
 * HTML handed to the WebView through loadDataWithBaseURL, the failure panel and its retry, the
 * share dialog, and image taps that open BrowseImageActivity. html returns null until a page has
 * been loaded, so waiting on it waits for the article.
 */
package com.lanrario.news.ui.act;

import static com.lanrario.news.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrario.news.R;
import com.lanrario.news.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    @Rule
    public final TestSupport.NewsServerRule server = new TestSupport.NewsServerRule();

    private static ReadActivity open(String nid) {
        // The id travels as a String extra under nid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra("nid", nid);
        return Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
    }

    private static String html(ReadActivity activity) {
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
        // null means loadDataWithBaseURL has not yet been called on this WebView.
        return page == null ? null : page.data;
    }

    private static String loadedHtml(String nid) throws Exception {
        ReadActivity activity = open(nid);
        waitUntil(() -> html(activity) != null);
        return html(activity);
    }

    @Test
    public void articleShowsTitleAuthorTimeSummaryAndTappableImages() throws Exception {
        String html = loadedHtml("101");
        // Article 101's page is checked for its title, its author line with the time, the asset
        // image and its summary.
        assertTrue(html.contains("市政府召开全体会议"));
        assertTrue(html.contains("本报记者 王磊  2016-03-01 09:00"));
        assertTrue(html.contains("file:///android_asset/yinghao.jpg"));
        assertTrue(html.contains("会议部署今年重点工作"));
        // Each image placeholder in the body becomes an img tag whose onclick passes the image's
        // index as a string, '0' for the first and '1' for the second, and no placeholder comment
        // stays in the page.
        assertTrue(html.contains("<img src=\"http://localhost:18080/images/a.png\" onclick=\"window.android.show_img('0')\""));
        assertTrue(html.contains("<img src=\"http://localhost:18080/images/b.png\" onclick=\"window.android.show_img('1')\""));
        assertFalse(html.contains("<!--IMG"));

        // Article 105's page lacks the asset image that 101's page has.
        html = loadedHtml("105");
        assertTrue(html.contains("市区部分路段今晚停电"));
        assertFalse(html.contains("yinghao.jpg"));
    }

    @Test
    public void backOnTheArticleClosesTheScreen() throws Exception {
        ReadActivity activity = open("101");
        waitUntil(() -> html(activity) != null);
        // With no page visited beyond the article, back has no history and finishes the screen.
        activity.findViewById(R.id.button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadShowsPanelAndTapLoadsAgain() throws Exception {
        server.stop();
        ReadActivity activity = open("101");
        View panel = activity.findViewById(R.id.layout2);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);

        server.start();
        // layout4 takes the retry tap; layout2, the failure panel, is hidden again after the
        // reload.
        activity.findViewById(R.id.layout4).performClick();
        waitUntil(() -> html(activity) != null);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void shareWaitsForTheArticleThenShowsItsTitleAndLink() throws Exception {
        server.stop();
        ReadActivity failed = open("101");
        waitUntil(() -> failed.findViewById(R.id.layout2).getVisibility() == View.VISIBLE);
        // Share before any article has loaded only shows the wait toast.
        failed.findViewById(R.id.imageButton3).performClick();
        assertEquals("正在加载新闻，请稍等...", ShadowToast.getTextOfLatestToast());

        server.start();
        // A second screen is opened after the restart, so share is tried on a loaded article.
        ReadActivity activity = open("101");
        waitUntil(() -> html(activity) != null);
        activity.findViewById(R.id.imageButton3).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("市政府召开全体会议", shadowOf(dialog).getTitle().toString());
        // The message includes the article's page link for nid 101.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("http://localhost:18080/node.php?nid=101"));
    }

    @Test
    public void tappedImageOpensTheBrowserAtItWithAFollowingCounter() throws Exception {
        ReadActivity activity = open("101");
        waitUntil(() -> html(activity) != null);
        WebView webView = activity.findViewById(R.id.webview);
        ((ReadActivity.JsObject) shadowOf(webView).getJavascriptInterface("android")).show_img("1");
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseImageActivity.class.getName(), intent.getComponent().getClassName());

        BrowseImageActivity browser = Robolectric.buildActivity(BrowseImageActivity.class, intent).setup().get();
        TextView counter = browser.findViewById(R.id.textView5);
        // The counter is 1-based: index 1 of 2 images shows 2/2.
        assertEquals("2/2", counter.getText().toString());
        View flow = browser.findViewById(R.id.viewflow);
        long time = SystemClock.uptimeMillis();
        // A drag from x 50 to x 250 swipes right and moves back to the first image, so the counter
        // then reads 1/2.
        flow.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 100, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 250, 100, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 250, 100, 0));
        assertEquals("1/2", counter.getText().toString());
    }
}
