package com.honestwalker.android.APICore.API.APIImpl;

import android.content.Context;

import com.honestwalker.android.APICore.API.APIListener;
import com.honestwalker.android.APICore.API.resp.KancartNewsListResp;
import com.honestwalker.android.APICore.API.resp.NewsContentResp;

import java.util.HashMap;
import java.util.Map;

public class NewstAPI extends BaseAPI {

    private static final NewstAPI instance = new NewstAPI();

    public static NewstAPI getInstance(Context context) {
        return instance;
    }

    /**
     * A column's news, page by page (pages start at 1); tag_id -1 is the home column with all news.
     * keyword and sort are sent only when not null.
     */
    public void newsList(String keyword, String sort, int page, int pageSize, int tagId,
            APIListener<KancartNewsListResp> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("sort", sort);
        params.put("page", page);
        params.put("page_size", pageSize);
        params.put("tag_id", tagId);
        request("news_list", params, KancartNewsListResp.class, listener);
    }

    public void newsContent(String nid, APIListener<NewsContentResp> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("nid", nid);
        request("news_content", params, NewsContentResp.class, listener);
    }
}
