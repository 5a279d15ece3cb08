/*
 * Fragment that owns a pull-to-refresh news list, with a status footer, a no-network panel and a
 * page-loading spinner. onCreate builds all the views once, and each onCreateView returns that
 * same view. A subclass therefore wires its listeners and adapter after super.onCreate, then
 * reports progress through setFootStyle, showLoading, hideLoading and onRefreshComplete. The
 * context is taken in onAttach, which runs before onCreate needs it to inflate the footer.
 */
package com.lanrario.news.ui.act.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stay.pull.lib.PullToRefreshBase;
import com.stay.pull.lib.PullToRefreshListView;
import com.lanrario.news.R;

/**
 * 分类新闻基类fragment
 */
public class CategoryNewsBaseFragment extends Fragment {
    /**
     * 页脚提示风格:LOADING为正在加载；NONETWORK为无网络状态；SCANDONE为所有新闻显示完毕；NONEWS为无对应的新闻信息
     */
    public enum TipStyle {
        LOADING, NONETWORK, SCANDONE,NONEWS
    }

    private RelativeLayout noNetTipsRL;        //如果加载第一页时，无网络状态显示的页面
    private View categoryNewsView;               //分类新闻的view
    private PullToRefreshListView showCategorynewsLV;       //显示分类新闻的listview
    private ProgressBar loadingPagerPB;                        //页面加载对话框
    protected Context context;
    private BaseAdapter adapter;           //显示分类新闻的适配器
    private View footView;        //页脚的view
    private TextView footTipsTV;          //页脚的提示
    private ProgressBar progressBar;  //页脚的提示动画

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context=activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化新闻内容的view,含显示新闻的listview,动态加载新闻时的对话框
        categoryNewsView=View.inflate(getActivity(), R.layout.fragment_categorynews,null);
        showCategorynewsLV=categoryNewsView.findViewById(R.id.listview);
        noNetTipsRL=categoryNewsView.findViewById(R.id.layout1);
        loadingPagerPB=categoryNewsView.findViewById(R.id.loadingnews);
        // A BitmapDrawable with no bitmap draws nothing, so pressed rows show no selector
        // highlight.
        showCategorynewsLV.getRefreshableView().setSelector(new BitmapDrawable());
        //初始化页脚的view
        footView=View.inflate(context,R.layout.view_listviewfoot,null);
        footTipsTV=footView.findViewById(R.id.footTips);
        progressBar=footView.findViewById(R.id.progressBar);
        // Passing false makes the footer unselectable, so tapping it gives no item click. It is
        // added here, before any subclass calls setAdapter.
        showCategorynewsLV.getRefreshableView().addFooterView(footView, null, false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across page switches: take it out of its previous page's frame first.
        if (categoryNewsView.getParent() != null) {
            ((ViewGroup) categoryNewsView.getParent()).removeView(categoryNewsView);
        }
        // The same view comes back on each call, so list contents and footer state survive view
        // recreation.
        return categoryNewsView;
    }

    /**
     * 设置页脚展示风格
     * @param style
     * @param tips
     */
    public void setFootStyle(TipStyle style, String tips){
        // For LOADING, the footer text is built from tips, e.g. "体育" gives "正在加载体育新闻...". LOADING
        // is the only style that shows the footer spinner again and hides the no-network panel;
        // the other styles hide the spinner or, for a first-page failure, only show the panel.
        switch (style){
            case LOADING:      //正在加载
                noNetTipsRL.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                footTipsTV.setText("正在加载"+tips+"新闻...");
                break;
            case NONETWORK:       //没有网络
                // Calling equals on the literal keeps a null tips value on the footer-message
                // branch.
                if("firstPage".equals(tips)){   //首次加载失败，显示加载失败信息
                    noNetTipsRL.setVisibility(View.VISIBLE);
                }else{     //第二页及之后页面加载失败
                    progressBar.setVisibility(View.GONE);
                    footTipsTV.setText("新闻加载失败，请检查网络设置");
                }
                break;
            case SCANDONE:      //全部新闻浏览完毕
                progressBar.setVisibility(View.GONE);
                footTipsTV.setText("所有历史"+tips+"内容已浏览完毕");
                break;
            case NONEWS:    //无新闻展示
                progressBar.setVisibility(View.GONE);
                footTipsTV.setText("暂无"+tips+"新闻");
                break;
            default:
                break;
        }
    }

    /**
     * 自定义刷新listener
     * @param refreshListener
     */
    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener refreshListener){
        showCategorynewsLV.setOnRefreshListener(refreshListener);
    }

    /**
     * 自定义最后一项可见时的listener
     * @param lastItemVisibleListener
     */
    public void setOnLastItemVisibleListener(PullToRefreshBase.OnLastItemVisibleListener lastItemVisibleListener){
        showCategorynewsLV.setOnLastItemVisibleListener(lastItemVisibleListener);
    }

    /**
     * 设置listview的适配器
     * @param adapter
     */
    public void setAdapter(BaseAdapter adapter){
        // Kept so notifyDataSetChanged can reach it; until then that method does nothing.
        this.adapter=adapter;
        showCategorynewsLV.getRefreshableView().setAdapter(adapter);
    }

    /**
     * 改变listview的显示
     */
    public void notifyDataSetChanged(){
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * listview Item条目点击事件
     * @param itemClickListener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener){
        showCategorynewsLV.getRefreshableView().setOnItemClickListener(itemClickListener);
    }

    /*
     * 刷新完成后，将头部恢复到正常状态
     */
    public void onRefreshComplete() {
        // Returns the pull header to its idle state; the subclass calls it after every page-1
        // response, success or failure.
        showCategorynewsLV.onRefreshComplete();
    }

    /**
     * 设置重新加载新闻事件
     * @param reloadNewsListener
     */
    public void setReloadNewsListener(View.OnClickListener reloadNewsListener){
        // The whole no-network panel is the tap target for a retry.
        noNetTipsRL.setOnClickListener(reloadNewsListener);
    }

    /**
     * 显示页面加载对话框
     */
    public void showLoading(){
        loadingPagerPB.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoading(){
        loadingPagerPB.setVisibility(View.GONE);
    }
}
