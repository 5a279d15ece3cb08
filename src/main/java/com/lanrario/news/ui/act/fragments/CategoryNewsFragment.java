/*
 * Shows one category's news, taken from the "entity" argument, and loads it page by page through
 * NewstAPI. The first load, a pull refresh and a retry after failure all ask for page 1 through
 * getNewsListListener, which replaces the list contents. Reaching the last row asks for the next
 * page through getNextPagerNewsListListener, which appends. Both listeners share newsList, pageNo,
 * isLastPager and isRequesting. newsList is the same object handed to CategoryAdapter, which is
 * created on the first successful page-1 response, so it must be changed in place and then
 * notified.
 */
package com.lanrario.news.ui.act.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.honestwalker.android.APICore.API.APIImpl.NewstAPI;
import com.honestwalker.android.APICore.API.APIListener;
import com.honestwalker.android.APICore.API.ApiException;
import com.honestwalker.android.APICore.API.bean.NewsNodeBean;
import com.honestwalker.android.APICore.API.bean.TagsEntity;
import com.honestwalker.android.APICore.API.resp.KancartNewsListResp;
import com.stay.pull.lib.PullToRefreshBase;
import com.lanrario.news.ui.act.adapter.CategoryAdapter;
import com.lanrario.news.ui.act.entry.ReadActivityEntry;

import java.util.ArrayList;

/**
 * 获取对应类型新闻列表
 */
public class CategoryNewsFragment extends CategoryNewsBaseFragment {
    /**
     * 刷新类型：自动加载新闻；下拉刷新加载新闻；无网断开连接之后产生的请求新闻
     */
    private enum GetNewsListType {
        /**
         * FIRSTLOADNEWS and NONETLOADNEWS show the page spinner while loading; REFRESDHLOADNEWS
         * relies on the pull header instead.
         */
        FIRSTLOADNEWS, REFRESDHLOADNEWS, NONETLOADNEWS
    }

    private TagsEntity entity;
    /**
     * Pages start at 1. A first load or refresh resets to 1, each next-page request increments
     * before sending, and a failed one steps back.
     */
    private int pageNo=1;                                          //当前页值;
    /**
     * Used for every request, so page n covers items (n-1)*10 to n*10-1.
     */
    private int pageSize=10;                                        //每页条目数
    /**
     * Never reassigned, since the adapter holds this very list; clear and addAll followed by
     * notify update the rows.
     */
    private ArrayList<NewsNodeBean> newsList;            //存放所有新闻条目信息
    /**
     * Starts false and is replaced by each successful response, so the next-page request stops
     * once the server flags the last page.
     */
    private boolean isLastPager;                                    //当前页是否为最大
    private GetNewsListType getNewsListtype;            //新闻加载类型
    /**
     * Set only around next-page requests, so at most one is in flight; page-1 requests do not
     * touch it.
     */
    private boolean isRequesting=false;
    /**
     * Stays true until the first page-1 success, so a failed first load still leaves the adapter
     * unset.
     */
    private boolean isFirstLoading=true;           //判断是否第一次进行应用加载

    public CategoryNewsFragment(){
        newsList = new ArrayList<NewsNodeBean>();
    }


    /**
     * 获取分类新闻列表
     */
    private APIListener<KancartNewsListResp> getNewsListListener=new APIListener<KancartNewsListResp>() {
        @Override
        public void onStart() {
            if(getNewsListtype == GetNewsListType.FIRSTLOADNEWS || getNewsListtype == GetNewsListType.NONETLOADNEWS){  //只有在首次加载或无网重新加载时，才会弹出对话框
                showLoading();
            }
            // entity is non-null here because every request is sent only after an entity check.
            setFootStyle(TipStyle.LOADING, entity.getName());
        }

        @Override
        public void onComplate(KancartNewsListResp kancartNewsListResp) {
            // A page-1 response replaces everything shown, dropping any pages appended before it.
            isLastPager=kancartNewsListResp.getInfo().isLast_page();
            newsList.clear();
            newsList.addAll(kancartNewsListResp.getInfo().getNodes());
            if(isFirstLoading){      //如果是第一次应用加载，初始化
                setAdapter(new CategoryAdapter(context,newsList));
                isFirstLoading=false;
            }else{                  //如果不是第一次应用加载
                notifyDataSetChanged();
            }
            // The footer text depends only on whether this page came back empty.
            if(kancartNewsListResp.getInfo().getNodes().size()==0){
                setFootStyle(TipStyle.NONEWS, entity.getName());
            }else{
                setFootStyle(TipStyle.SCANDONE, entity.getName());
            }
            hideLoading();
            onRefreshComplete();
        }

        @Override
        public void onFail(ApiException e) {
            // "firstPage" makes setFootStyle show the tappable no-network panel rather than a
            // footer message.
            setFootStyle(TipStyle.NONETWORK, "firstPage");
            hideLoading();
            onRefreshComplete();
        }
    };

    private APIListener<KancartNewsListResp> getNextPagerNewsListListener =new APIListener<KancartNewsListResp>() {
        @Override
        public void onStart() {
            setFootStyle(TipStyle.LOADING, entity.getName());
        }

        @Override
        public void onComplate(KancartNewsListResp kancartNewsListResp) {
            if(pageNo==1){      // a refresh since this request has reset the list; its page no longer follows
                isRequesting=false;
                return;
            }
            // From here on, pageNo still matches this response, so its nodes go after the earlier
            // pages.
            isLastPager=kancartNewsListResp.getInfo().isLast_page();
            setFootStyle(TipStyle.SCANDONE, entity.getName());
            // With a page size of 10, page 2 adds items 10 to 19 after the first ten.
            newsList.addAll(kancartNewsListResp.getInfo().getNodes());
            notifyDataSetChanged();
            isRequesting=false;
        }

        @Override
        public void onFail(ApiException e) {
            isRequesting=false;
            if(pageNo>1){       // the failed page is asked for again, unless a refresh has reset the list
                // For example, if page 3 fails, pageNo drops to 2, and the next scroll to the
                // bottom asks for page 3 again.
                pageNo--;
            }
            // "nextPage" keeps the panel hidden and shows the failure in the footer instead.
            setFootStyle(TipStyle.NONETWORK, "nextPage");
        }
    };


    /**
     * listview下拉刷新监听器
     */
    private PullToRefreshBase.OnRefreshListener refreshListener=new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if(entity!=null){
                getNewsListtype=GetNewsListType.REFRESDHLOADNEWS;
                // The request is asynchronous, so pageNo is reset before any response arrives. A
                // next-page response still in flight then sees pageNo 1 and is discarded.
                NewstAPI.getInstance(context).newsList(null,null,1,pageSize, Integer.parseInt(entity.getTag_id()), getNewsListListener);
                pageNo=1;
            }else{
                // An empty tips value takes the footer branch, so the failure shows below the list
                // and the pull header is closed.
                setFootStyle(TipStyle.NONETWORK, "");
                onRefreshComplete();
            }
        }
    };

    private PullToRefreshBase.OnLastItemVisibleListener lastItemVisibleListener=new PullToRefreshBase.OnLastItemVisibleListener() {
        @Override
        public void onLastItemVisible() {
            if(!isRequesting){  //如果没有正在进行的请求
                if(!isLastPager){   //如果不是最后一页,继续加载下一页的数据
                    if(entity!=null){
                        isRequesting=true;
                        // The pre-increment asks for the page after the current one, e.g. 1
                        // becomes 2; a failure undoes it in onFail.
                        NewstAPI.getInstance(context).newsList(null,null,++pageNo,pageSize, Integer.parseInt(entity.getTag_id()), getNextPagerNewsListListener);
                    }
                }
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent=new Intent();
            // The clicked position is used directly as the newsList index; the footer row after
            // all items can't be tapped.
            intent.putExtra("nid", newsList.get(position).getNid());
            // The clicked node's nid travels in the "nid" extra.
            ReadActivityEntry.toReadactivity(getActivity(),intent);
        }
    };

    private View.OnClickListener reloadNewsListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(entity!=null){
                getNewsListtype=GetNewsListType.NONETLOADNEWS;
                // Its onStart sets the LOADING footer, which hides the no-network panel again
                // while page 1 reloads.
                NewstAPI.getInstance(context).newsList(null,null,1,pageSize, Integer.parseInt(entity.getTag_id()), getNewsListListener);
            }else{
                setFootStyle(TipStyle.NONETWORK, "");
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These calls need the views built in super.onCreate, so they must follow it.
        setOnRefreshListener(refreshListener);
        //自定义页脚监听事件
        setOnLastItemVisibleListener(lastItemVisibleListener);
        //条目点击事件
        setOnItemClickListener(itemClickListener);
        //无网络重新加载新闻点击事件
        setReloadNewsListener(reloadNewsListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //1.获取分类数据
        entity=(TagsEntity)getArguments().getSerializable("entity");
        //2.有分类数据时加载新闻
        if(entity!=null){               //如果获取到分类数据
            getNewsListtype=GetNewsListType.FIRSTLOADNEWS;
            // onCreateView runs each time the fragment's view is recreated, so each time starts a
            // fresh page-1 load and resets pageNo.
            NewstAPI.getInstance(context).newsList(null,null,1,pageSize, Integer.parseInt(entity.getTag_id()), getNewsListListener);
            pageNo=1;
        }else{  //分类数据没有，获取不到新闻内容
            setFootStyle(TipStyle.NONETWORK, "");
        }
        // Returns the retained view built in the base class's onCreate.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
