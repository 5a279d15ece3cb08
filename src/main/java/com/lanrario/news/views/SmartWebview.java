/*
 * WebView that runs page scripts, keeps link taps inside itself and hides the share bar while away
 * from the article. setBackBTN stores that bar and wires a back button that walks the history,
 * showing the bar again on return to the first page, or finishes the hosting Activity when there
 * is no history. The view must sit in an Activity context.
 */
package com.lanrario.news.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 新闻网页：运行页面脚本，文中链接在本视图内打开；返回键先回到文章，在文章上时关闭界面
 */
public class SmartWebview extends WebView {

    private LinearLayout shareBar;

    public SmartWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps the link from going to an
                // outside app.
                view.loadUrl(url);
                shareBar.setVisibility(View.GONE);
                return true;
            }
        });
    }

    public void setBackBTN(Button back, LinearLayout shareBar) {
        this.shareBar = shareBar;
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canGoBack()) {
                    goBack();
                    // Checked after goBack: when no earlier page remains, the view is back on the
                    // article.
                    if (!canGoBack()) {
                        SmartWebview.this.shareBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }
}
