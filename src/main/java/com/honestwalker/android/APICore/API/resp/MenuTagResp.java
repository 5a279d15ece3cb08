/*
 * Fixes info as MenuTagBean so Gson can type the menu_tag answer.
 */
package com.honestwalker.android.APICore.API.resp;

import com.honestwalker.android.APICore.API.bean.MenuTagBean;

public class MenuTagResp extends BaseResp<MenuTagBean> {
}
