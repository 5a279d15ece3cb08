/*
 * Shows the images of one news item in a swipeable pager, starting at the image the reader tapped.
 * The caller passes the NewsContentBean under "url" and the start index as a decimal string under
 * "position". initView builds the adapter from the bean's image list and jumps to that index. The
 * switch listener then keeps the counter text in "current/total" form.
 */
package com.lanrario.news.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.honestwalker.android.APICore.API.bean.ImageBean;
import com.honestwalker.android.APICore.API.bean.NewsContentBean;
import com.honestwalker.androidutils.views.ViewFlow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanrario.news.R;
import com.lanrario.news.ui.act.adapter.OrderImageItemAdapter;

import java.util.List;

@ContentView(R.layout.activity_broseimage)
public class BrowseImageActivity extends SimpleActivity {

    @ViewInject(R.id.viewflow)
    ViewFlow newsimageviewFlow;
    @ViewInject(R.id.textView5)
    TextView pageNumberTV;//当前页/总页数

    List<ImageBean> imageBeans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        initView();
    }
    @Override
    protected void initView() {
        /**
         * 获取图片的集合
         */
        Intent intent = getIntent();
        NewsContentBean newsContentBean = (NewsContentBean) intent.getSerializableExtra("url");
        imageBeans = newsContentBean.getNode().getImg();
        newsimageviewFlow.setAdapter(new OrderImageItemAdapter(context, imageBeans));

        /**
         * 获取当前点击的图片位置
         */
        String position = intent.getStringExtra("position");
        // The position extra must be a decimal string; a null or non-numeric value makes parseInt
        // throw here.
        newsimageviewFlow.setSelection(Integer.parseInt(position));
        newsimageviewFlow.setOnViewSwitchListener(switchListener);
        // The counter is one-based: start index 2 with 5 images shows "3/5", and onSwitched keeps
        // the same rule.
        pageNumberTV.setText((Integer.parseInt(position) + 1) + "/" + imageBeans.size());
    }

    ViewFlow.ViewSwitchListener switchListener = new ViewFlow.ViewSwitchListener() {
        @Override
        public void onSwitched(View view, int position) {
            pageNumberTV.setText((position + 1) + "/" + imageBeans.size());
        }
    };
}
