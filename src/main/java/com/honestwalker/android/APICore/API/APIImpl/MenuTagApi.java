/*
 * Requests the column list as a GET of menu_tag with no query parameters, answered through the
 * listener as a MenuTagResp. getInstance hands every caller the same static instance.
 */
package com.honestwalker.android.APICore.API.APIImpl;

import android.content.Context;

import com.honestwalker.android.APICore.API.APIListener;
import com.honestwalker.android.APICore.API.resp.MenuTagResp;

import java.util.HashMap;

public class MenuTagApi extends BaseAPI {

    private static final MenuTagApi instance = new MenuTagApi();

    public static MenuTagApi getInstance(Context context) {
        return instance;
    }

    /**
     * 栏目列表
     */
    public void MenuTag(APIListener<MenuTagResp> listener) {
        request("menu_tag", new HashMap<>(), MenuTagResp.class, listener);
    }
}
