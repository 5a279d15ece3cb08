/*
 * Binds each NewsNodeBean to one row of the item_fistpagelistview layout. The row shows a picture
 * loaded from its URL, a title in a font loaded from the assets, a summary cut to 32 characters
 * and a tag label whose background depends on the tag text. The base adapter hands back one
 * ViewHolder per row view, so its lookups and size setup run once per view and addItemData only
 * fills in values.
 */
package com.lanrario.news.ui.act.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.honestwalker.android.APICore.API.bean.NewsNodeBean;
import com.honestwalker.androidutils.ViewUtils.ViewSizeHelper;
import com.honestwalker.androidutils.commons.adapter.BaseArrayAdapter;
import com.honestwalker.androidutils.commons.adapter.BaseViewHolder;
import com.honestwalker.androidutils.views.AsyncImageView;
import com.lanrario.news.R;

import java.util.List;

/**
 * 分类新闻适配器
 */
public class CategoryAdapter extends BaseArrayAdapter<NewsNodeBean> {

    /**
     * Scratch value for the row being bound; nothing reads it after addItemData returns.
     */
    private String summary;
    private Typeface typeFace;

    public CategoryAdapter(Context context, List<NewsNodeBean> data) {
        super(context, R.layout.item_fistpagelistview, data);
        // Loaded once, after super has set mContext, and shared by every holder's title instead of
        // being read from the asset for each row.
        typeFace=Typeface.createFromAsset(mContext.getAssets(),"fonts/huawenzhongsong.ttf");
    }

    @Override
    protected void addItemData(View view, NewsNodeBean item, int position) {
        ViewHolder viewHolder=(ViewHolder) getViewHolder(view,ViewHolder.class);
        viewHolder.asyncImageview.loadUrl(item.getMain_picture());
        viewHolder.titleTV.setText(item.getTitle());
        summary = item.getSummary();
        // A 40-character summary becomes its first 32 characters plus "...", 35 in all; one of 32
        // or fewer is shown unchanged.
        if (summary.length() > 32) {
            summary = summary.substring(0, 32) + "...";
        }
        viewHolder.contentTV.setText(summary);
        // Only the exact tag "头条" gets the special background; any other tag gets the normal one,
        // and the text is set the same way in both cases.
        if (item.getTag().equals("头条")) {
            viewHolder.tagTV.setBackgroundResource(R.drawable.image_tag_toutiao3x);
        } else {
            viewHolder.tagTV.setBackgroundResource(R.drawable.image_tag_normal3x);
        }
        viewHolder.tagTV.setText(item.getTag());

    }

    private class ViewHolder extends BaseViewHolder {
        public TextView titleTV;
        public TextView contentTV;
        public AsyncImageView asyncImageview;
        public TextView tagTV;

        public ViewHolder(View baseView) {
            super(baseView);
            titleTV=(TextView) findViewById(R.id.textview1);
            contentTV=(TextView) findViewById(R.id.textview2);
            asyncImageview =(AsyncImageView) findViewById(R.id.imageView);
            tagTV=(TextView) findViewById(R.id.textView3);
            // The width is an integer of screenWidth*134/530, multiplied first and then divided,
            // so a 1080 screen gives 144720/530 = 273.
            ViewSizeHelper.getInstance(mContext).setWidth(asyncImageview,screenWidth*134/530,186,140);  //配置图片的宽高
            // Shown in place of the picture when loading its URL fails.
            asyncImageview.configDefaultLoadFailedImage(R.drawable.button_jin_gray2x);
            titleTV.setTypeface(typeFace);
        }
    }

}
