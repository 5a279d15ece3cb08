/*
 * Main screen: a horizontally scrolling row of category tabs above a ViewPager holding one
 * CategoryNewsFragment per tab. initView builds the tabs at once from the cached menu when there
 * is one, then always requests the menu from MenuTagApi. The listener stores every response in the
 * cache, but builds tabs from it only when no cached menu existed. Tabs and fragments are added in
 * step, so child i of ll_Column and page i of contentVP are the same category; selectTab, the tab
 * click listener and the page listener all rely on this. A welcome overlay fades out over three
 * seconds, and back must be pressed twice to exit.
 */
package com.lanrario.news.ui.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.honestwalker.android.APICore.API.APIImpl.MenuTagApi;
import com.honestwalker.android.APICore.API.APIListener;
import com.honestwalker.android.APICore.API.ApiException;
import com.honestwalker.android.APICore.API.bean.MenuTagBean;
import com.honestwalker.android.APICore.API.bean.TagsEntity;
import com.honestwalker.android.APICore.API.resp.MenuTagResp;
import com.honestwalker.androidutils.UIHandler;
import com.honestwalker.androidutils.window.ToastHelper;
import com.lanrario.news.R;
import com.lanrario.news.commons.CacheManager;
import com.lanrario.news.context.MainApplication;
import com.lanrario.news.ui.act.adapter.HomePageAdapter;
import com.lanrario.news.ui.act.fragments.CategoryNewsFragment;
import com.lanrario.news.views.ColumnHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends SimpleActivity {

	private ColumnHorizontalScrollView title_show;

	private RelativeLayout rl_Column;
	private ImageView leftBlock, rightBlock;
	private ProgressBar loadingMenuPB;
	private LinearLayout ll_Column;
	private RelativeLayout welcomeLayoutRL;
	private RelativeLayout noNetTipsRL;
	private ViewPager contentVP;


	private MenuTagBean menuTagBean;        //《顶部栏目表示类》的实例

	/**
	 * The adapter is given this same list, so tabs append fragments here and notifyDataSetChanged
	 * makes the pager see them.
	 */
	private List<Fragment> fragmentList = new ArrayList<Fragment>();        //定义一个List集合，里面装的是fragment，跟适配器需要的一致
	private HomePageAdapter homePageAdapter;        //ViewPager的适配器
	/**
	 * Index of the inserted home tab and page; it stays 0 when the menu has fewer than two tags,
	 * because no home tab is inserted then.
	 */
	private int homePagerPosition;          //首页栏目的位置

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		initView();
	}

	@Override
	public void onBackPressed() {
		doExit();
	}

	/**
	 * Time of the last back press that showed the exit hint; it is 0 before any press, so the
	 * first press always shows the hint.
	 */
	private long downBackTime;

	private void doExit() {
		// A second press within 3000 ms exits; a later press only shows the hint again and
		// restarts the window.
		if (System.currentTimeMillis() - downBackTime < 3000) {
			MainApplication.exit();
			finish();
		} else {
			ToastHelper.alert(context, "再按一次退出" + getString(R.string.app_name));
			downBackTime = System.currentTimeMillis();
		}
	}

	@Override
	protected void initView() {
		welcomeLayoutRL = findViewById(R.id.layout3);
		noNetTipsRL = findViewById(R.id.layout4);
		loadingMenuPB = findViewById(R.id.loading);
		rl_Column = findViewById(R.id.layout1);
		ll_Column = findViewById(R.id.layout2);
		leftBlock = findViewById(R.id.imageview1);
		rightBlock = findViewById(R.id.imageview2);
		title_show = findViewById(R.id.scroll1);
		contentVP = findViewById(R.id.viewpage1);

		title_show.setParam(context, screenWidth, ll_Column, leftBlock, rightBlock, rl_Column);
		leftBlock.setVisibility(View.GONE);

		homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), fragmentList);
		contentVP.setAdapter(homePageAdapter);
		contentVP.setOnPageChangeListener(contentVPPageChangeListener);

		// A null result means no menu is cached, which decides here and in getMenuTagListener
		// whether tabs are built now or from the response.
		menuTagBean = CacheManager.menuTagBeanList.get();

		if (menuTagBean != null) {
			initMenuNavigate(menuTagBean.getTags());
			contentVP.setCurrentItem(homePagerPosition);
		} else {
			// The retry tap is wired only on this path, since with a cached menu the no-network
			// tip is never made visible.
			noNetTipsRL.setOnClickListener(noNetTipsRLClick);
		}

		MenuTagApi.getInstance(context).MenuTag(getMenuTagListener);        //新闻栏目
		fadeOutWelcomeLayout();
	}

	private void fadeOutWelcomeLayout() {
		AlphaAnimation anim = new AlphaAnimation(1, 0);
		anim.setDuration(3000);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				welcomeLayoutRL.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		welcomeLayoutRL.startAnimation(anim);
	}

	/**
	 * Adds one tab TextView and its CategoryNewsFragment together, keeping tab index and page
	 * index equal; the fragment receives the TagsEntity under "entity".
	 */
	private void addTagAndFragment(TagsEntity tagEntity, int tagMargin) {//动态添加tag和Fragment
		TextView tagTV = new TextView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(tagMargin, 0, tagMargin, 0);
		tagTV.setLayoutParams(params);
		tagTV.setTextColor(getResources().getColorStateList(R.color.xmlbg_newstab));
		tagTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tagTV.setText(tagEntity.getName());
		tagTV.setClickable(true);
		tagTV.setOnClickListener(columnClick);
		ll_Column.addView(tagTV);
		CategoryNewsFragment newsFragment = new CategoryNewsFragment();        //每个栏目对应一个fragment
		Bundle bundle = new Bundle();
		bundle.putSerializable("entity", tagEntity);     //TagsEntity打包给CategoryNewsFragment
		newsFragment.setArguments(bundle);
		fragmentList.add(newsFragment);
	}

	private void initMenuNavigate(List<TagsEntity> tags) {
		int menuTagCount = tags.size();
		//动态添加TextView,fragment
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
		for (int i = 0; i < menuTagCount; i++) {

			addTagAndFragment(tags.get(i), margin);

			// Inserts the home tab right after the tag at index count/2 - 1, so it lands at index
			// count/2. With 5 tags it follows the second tag and becomes index 2 of 6; with 1 or 0
			// tags the condition never holds and no home tab is added.
			if (i == menuTagCount / 2 - 1) {        //首页栏目放在栏目总条数的一半处，居中显示，其他栏目在两侧

				homePagerPosition = menuTagCount / 2;
				TagsEntity homeEntity = new TagsEntity();
				homeEntity.setTag_id("-1");
				homeEntity.setName("信阳");
				addTagAndFragment(homeEntity, margin);
			}
		}
		homePageAdapter.notifyDataSetChanged();//更新适配器
	}

	private ViewPager.OnPageChangeListener contentVPPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			// Keeps the tab row in step both with swipes and with setCurrentItem calls that change
			// the page.
			selectTab(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	/**
	 * Expects tab_position to be a valid child index. Scrolls the row so the chosen tab's center
	 * sits at the screen center, then sets that tab to 23sp and all others to 20sp. Example: left
	 * 400 and measured width 120 on a 720-pixel screen give x = 400 + 60 - 360 = 100.
	 */
	private void selectTab(int tab_position) {//选中指定栏目
		int childCount = ll_Column.getChildCount();
		TextView checkView = (TextView) ll_Column.getChildAt(tab_position);
		//计算使选中栏目居中的滚动位置
		int measuredWidth = checkView.getMeasuredWidth();
		int x = checkView.getLeft() + measuredWidth / 2 - screenWidth / 2;
		title_show.smoothScrollTo(x, 0);
		for (int j = 0; j < childCount; j++) {
			checkView = (TextView) ll_Column.getChildAt(j);
			boolean ischeck;
			if (j == tab_position) {
				ischeck = true;
				checkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
			} else {
				ischeck = false;
				checkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			}
			checkView.setSelected(ischeck);
		}
	}

	private View.OnClickListener columnClick = new View.OnClickListener() {//tag的点击监听器

		@Override
		public void onClick(View v) {
			int childCount = ll_Column.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View tagView = ll_Column.getChildAt(i);
				// Identity comparison finds the clicked tab's index; when the page changes,
				// setCurrentItem fires onPageSelected, which rescrolls and resizes the tabs.
				if (tagView != v)
					tagView.setSelected(false);
				else {
					tagView.setSelected(true);
					contentVP.setCurrentItem(i);
				}
			}
		}
	};

	private View.OnClickListener noNetTipsRLClick = new View.OnClickListener() {//没网络的提示点击事件

		@Override
		public void onClick(View v) {
			MenuTagApi.getInstance(context).MenuTag(getMenuTagListener);
		}
	};

	private APIListener<MenuTagResp> getMenuTagListener = new APIListener<MenuTagResp>() {//请求顶部栏目的APIListener

		@Override
		public void onStart() {
			noNetTipsRL.setVisibility(View.GONE);
			// When cached tabs are already on screen, the refresh runs without showing the
			// spinner.
			if (menuTagBean == null) {//没有缓存的栏目时显示加载进度
				loadingMenuPB.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onComplate(MenuTagResp menuTagResp) {
			CacheManager.menuTagBeanList.set(menuTagResp.getInfo());//添加到缓存
			// Tabs are built from the response only when none came from the cache. Otherwise the
			// existing tabs stay, and the new menu just cached is used by a later initView.
			if (menuTagBean == null) {
				loadingMenuPB.setVisibility(View.GONE);
				initMenuNavigate(menuTagResp.getInfo().getTags());
				contentVP.setCurrentItem(homePagerPosition);
				// selectTab reads each tab's left edge and measured width, which are only set once
				// the newly added tabs are laid out, hence the one-second delay.
				UIHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						selectTab(homePagerPosition);
					}
				}, 1000);
			} else {                     //不等于null的
				selectTab(homePagerPosition);
			}
		}

		@Override
		public void onFail(ApiException e) {
			// With cached tabs the failure is silent and only the home tab is highlighted; the
			// retry tip appears only when there are no tabs to show.
			if (menuTagBean != null) {
				selectTab(homePagerPosition);
			} else {
				noNetTipsRL.setVisibility(View.VISIBLE);
				loadingMenuPB.setVisibility(View.GONE);
			}
		}

	};

}
