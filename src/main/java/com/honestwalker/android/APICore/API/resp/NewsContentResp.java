/*
 * Fixes info as NewsContentBean so Gson can type news_content answers.
 */
package com.honestwalker.android.APICore.API.resp;

import com.honestwalker.android.APICore.API.bean.NewsContentBean;

public class NewsContentResp extends BaseResp<NewsContentBean> {
}
