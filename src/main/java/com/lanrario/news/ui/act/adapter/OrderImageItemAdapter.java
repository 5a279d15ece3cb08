/*
 * Fills pages of the viewflow_showpnewsimag layout with the pictures of an ImageBean list, one
 * AsyncImageView per page loading the bean's src.
 */
package com.lanrario.news.ui.act.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.honestwalker.android.APICore.API.bean.ImageBean;
import com.honestwalker.androidutils.commons.adapter.BaseArrayAdapter;
import com.honestwalker.androidutils.commons.adapter.BaseViewHolder;
import com.honestwalker.androidutils.views.AsyncImageView;
import com.lanrario.news.R;

import java.util.List;

/**
 * 新闻显示图片适配器
 */
public class OrderImageItemAdapter extends BaseArrayAdapter<ImageBean> {

    public OrderImageItemAdapter(Context context, List<ImageBean> data) {
        super(context, R.layout.viewflow_showpnewsimag, data);
    }

    @Override
    protected void addItemData(View convertView, ImageBean item, int position) {
        // The base adapter builds one holder per view, so the scale type is set once and each bind
        // only changes the URL.
        ViewHolder holder = (ViewHolder) getViewHolder(convertView,ViewHolder.class);
        holder.showPlanePicture.loadUrl(item.getSrc());

    }

    private class ViewHolder extends BaseViewHolder {
        private AsyncImageView showPlanePicture;

        public ViewHolder(View baseView) {
            super(baseView);
            showPlanePicture = (AsyncImageView)findViewById(R.id.imageview1);
            // FIT_CENTER keeps the picture's aspect ratio and fits the whole of it inside the
            // view.
            showPlanePicture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
