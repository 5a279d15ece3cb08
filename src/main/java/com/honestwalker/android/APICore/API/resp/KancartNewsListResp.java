/*
 * Fixes info as NewsListBean so Gson can type the news_list answer.
 */
package com.honestwalker.android.APICore.API.resp;

import com.honestwalker.android.APICore.API.bean.NewsListBean;

public class KancartNewsListResp extends BaseResp<NewsListBean> {
}
