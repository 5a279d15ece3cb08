/*
 * Checks the failure path of BaseAPI through NewstAPI.newsContent against the stub server. Each
 * case records the callbacks in order, together with whether each ran on the main looper.
 */
package com.honestwalker.android.APICore.API;

import static com.lanrario.news.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.honestwalker.android.APICore.API.APIImpl.NewstAPI;
import com.honestwalker.android.APICore.API.resp.NewsContentResp;
import com.lanrario.news.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiErrorTest {

    @Rule
    public final TestSupport.NewsServerRule server = new TestSupport.NewsServerRule();

    /**
     * JUnit makes a new test object for each method, so every case starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private void requestArticle(String nid) throws Exception {
        NewstAPI.getInstance(RuntimeEnvironment.getApplication()).newsContent(nid, new APIListener<NewsContentResp>() {
            @Override
            public void onStart() {
                calls.add("start on main: " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onComplate(NewsContentResp resp) {
                calls.add("complete");
            }

            @Override
            public void onFail(ApiException e) {
                calls.add("fail on main: " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        // Two entries are expected: onStart, then one of onComplate or onFail. waitUntil drives
        // the main looper so that the posted callbacks run.
        waitUntil(() -> calls.size() == 2);
    }

    @Test
    public void unknownArticleFailsAfterStartOnTheMainThread() throws Exception {
        // The stub's answer for nid 999 makes the request end in onFail.
        requestArticle("999");
        assertEquals(Arrays.asList("start on main: true", "fail on main: true"), calls);
    }

    @Test
    public void noServerFails() throws Exception {
        // With the server stopped the connection fails; BaseAPI wraps the IOException, so onFail
        // still comes on the main thread.
        server.stop();
        requestArticle("101");
        assertEquals(Arrays.asList("start on main: true", "fail on main: true"), calls);
    }
}
