/*
 * One page of the news list, filled by Gson; when the answer omits them, last_page stays false and
 * nodes stays null.
 */
package com.honestwalker.android.APICore.API.bean;

import java.io.Serializable;
import java.util.List;

public class NewsListBean implements Serializable {

    private boolean last_page;
    private List<NewsNodeBean> nodes;

    public boolean isLast_page() {
        return last_page;
    }

    public List<NewsNodeBean> getNodes() {
        return nodes;
    }
}
