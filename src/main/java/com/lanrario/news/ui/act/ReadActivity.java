/*
 * Shows one news article. initView reads the "nid" extra and requests its content, and the
 * listener turns the response into styled HTML for the SmartWebview while toggling the spinner and
 * the no-network tip. htmlformat also stores the bean, which the share button waits for and which
 * the JavaScript bridge hands to BrowseImageActivity when an image in the page is tapped. Tapping
 * the no-network tip repeats the request with the same nid.
 */
package com.lanrario.news.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.honestwalker.android.APICore.API.APIImpl.NewstAPI;
import com.honestwalker.android.APICore.API.APIListener;
import com.honestwalker.android.APICore.API.ApiException;
import com.honestwalker.android.APICore.API.bean.ImageBean;
import com.honestwalker.android.APICore.API.bean.NewsContentBean;
import com.honestwalker.android.APICore.API.bean.NewsContentNodeEntity;
import com.honestwalker.android.APICore.API.resp.NewsContentResp;
import com.honestwalker.android.APICore.IO.ServerConfigLoader;
import com.honestwalker.androidutils.UIHandler;
import com.honestwalker.androidutils.window.ToastHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrario.news.R;
import com.lanrario.news.ui.act.entry.ReadActivityEntry;
import com.lanrario.news.views.SmartWebview;

import java.util.List;

@ContentView(R.layout.activity_read)
public class ReadActivity extends SimpleActivity {

	private String nid;
	/**
	 * Null until a load succeeds; it is set as a side effect of htmlformat, not in the listener.
	 */
	private NewsContentBean newsContentBean;//当前加载的新闻内容
	@ViewInject(R.id.webview)
	SmartWebview smartWebview;
	@ViewInject(R.id.layout1)
	private LinearLayout shareBTN;
	@ViewInject(R.id.button)
	Button backBTN;
	@ViewInject(R.id.loading)
	private ProgressBar loadingNewsPB;//加载进度
	@ViewInject(R.id.layout2)
	private RelativeLayout noNetTipRL;//无网络提示

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		initView();
	}
	@OnClick(R.id.button)
	public void setBackBTNClick(View view) { //返回
		finish();
	}
	@OnClick(R.id.imageButton3)
	public void setShareBTNClick(View view) { //分享
		// Sharing needs the loaded bean, so before the first successful load it only shows a wait
		// message.
		if (this.newsContentBean != null) {
			shareToWechat();
		} else {
			ToastHelper.alert(context, "正在加载新闻，请稍等...");
		}
	}
	@OnClick(R.id.layout4)
	public void setnoNetTipRLClick(View view) {//没网络的地方,点界面让它重新去加载内容
		NewstAPI.getInstance(context).newsContent(nid, listener);
	}
	APIListener<NewsContentResp> listener = new APIListener<NewsContentResp>() {//加载
		@Override
		public void onStart() {
			noNetTipRL.setVisibility(View.GONE);
			loadingNewsPB.setVisibility(View.VISIBLE);
		}
		@Override
		public void onComplate(NewsContentResp resp) {
			smartWebview.getSettings().setDefaultTextEncodingName("UTF-8");
			smartWebview.loadDataWithBaseURL(null, htmlformat(resp.getInfo()), "text/html", "utf-8", null);
			noNetTipRL.setVisibility(View.GONE);
			loadingNewsPB.setVisibility(View.GONE);
		}
		@Override
		public void onFail(ApiException e) {
			noNetTipRL.setVisibility(View.VISIBLE);
			loadingNewsPB.setVisibility(View.GONE);
		}
	};
	@Override
	protected void initView() {
		nid = getIntent().getStringExtra("nid");
		smartWebview.setBackBTN(backBTN, shareBTN);
		// The name "android" must match window.android in the onclick handlers that htmlformat
		// writes into the page.
		smartWebview.addJavascriptInterface(new JsObject(), "android");//供网页中点击图片时调用
		//访问API开始
		NewstAPI.getInstance(context).newsContent(nid, listener);//加载内容
	}
	private void shareToWechat() {
		String imageURL = newsContentBean.getNode().getMain_picture();
		// String.replace removes every "api/" from the API host, giving the site address used for
		// the default image and the article link.
		String host = ServerConfigLoader.getHost().replace("api/", "");
		OnekeyShare oks = new OnekeyShare();
		oks.setTheme(OnekeyShareTheme.CLASSIC);
		oks.setTitle(newsContentBean.getNode().getTitle());
		// Share text is the summary; when that is empty it is the body with tags stripped by the
		// regex and entities decoded by Html.fromHtml, and appending "" turns the Spanned into a
		// String.
		if (TextUtils.isEmpty(newsContentBean.getNode().getSummary())) {
			oks.setText(Html.fromHtml(newsContentBean.getNode().getBody().replaceAll("<[^>]+>", "")) + "");
		} else {
			oks.setText(newsContentBean.getNode().getSummary());
		}
		// Image fallback order: the main picture, then the first inline image, then a default
		// image on the site.
		if (TextUtils.isEmpty(imageURL)) {

			if (newsContentBean.getNode().getImg().size() == 0) {
				imageURL = host+"themes/image_jinxinyang.png";
			} else {
				imageURL = newsContentBean.getNode().getImg().get(0).getSrc();
			}
		}
		oks.setImageUrl(imageURL);
		// The shared link points at the article page on the site, keyed by the node's nid.
		oks.setUrl(host+"node.php?nid="+ newsContentBean.getNode().getNid());
		oks.show(context);

	}
	/**
	 * Builds the page: escaped title, author and publish time, a 导读 badge, the summary with a
	 * quote-mark image only when a summary exists, then the body in a margin div with its image
	 * placeholders replaced.
	 */
	private String htmlformat(NewsContentBean newsContentBean) {

		this.newsContentBean = newsContentBean;
		NewsContentNodeEntity entity = newsContentBean.getNode();
		String summaryContent = entity.getSummary();
		List<ImageBean> images = entity.getImg();
		StringBuffer string = new StringBuffer();
		string.append("<h2 style=\"font-size:24px; margin:30px 20px 10px 20px;\" >");
		string.append(htmlText(newsContentBean.getNode().getTitle()));
		string.append("</h2>");
		string.append("<p style=\"font-size:16px; color:gray; margin:10px 20px;\">");
		string.append(htmlText(entity.getAuthor()) + "  ");
		string.append(htmlText(entity.getPublish_time()));
		string.append("</p>");
		string.append("<div style=\"width: 40px;height:40px;line-height: 40px;margin: 16px auto;background-color: #1b1d1d;text-align: center;color: #FFFFFF;border-radius: 50px;\"> 导读</div>");
		if (!TextUtils.isEmpty(summaryContent)) {
			string.append("<img style=\"float:left; margin-left:20px; \" src = \"file:///android_asset/yinghao.jpg \"></img>");
		}
		string.append("<p style=\"font-size:18px; color:gray; margin:10px 20px 10px 40px;word-break:break-all\">");
		// An empty or null summary is written as an empty paragraph instead of the text "null"
		// that htmlText would produce.
		if (TextUtils.isEmpty(summaryContent)) {
			summaryContent = "";
		}
		string.append(htmlText(summaryContent));
		string.append("</p>");
		String body = "<div style= \"margin: 0px 20px;\">" + entity.getBody() + "</div>";

		int imgCount = images.size();
		for (int i = 0; i < imgCount; i++) {
			ImageBean imgBean = images.get(i);
			// Every occurrence of the image's ref placeholder in the body becomes a full-width img
			// whose onclick passes its list index as a string. For the third image that is
			// show_img('2'), which BrowseImageActivity parses to start at that image.
			body = body.replace(imgBean.getRef(), "<img src=\"" + htmlText(imgBean.getSrc()) + "\" " + "onclick=\"window.android.show_img('" + i + "')\" width=100%></img>");
		}
		string.append(body);
		return string.toString();
	}

	/**
	 * Escapes HTML special characters; a null value becomes the literal text "null", not an empty
	 * string.
	 */
	private static String htmlText(Object value) {
		return value == null ? "null" : TextUtils.htmlEncode(String.valueOf(value));
	}

	/**
	 * 这里是js要调用的接口
	 */
	public class JsObject {

		/**
		 * The WebView calls this from a background thread, so the launch is posted to the UI
		 * thread. It passes the whole bean under "url" and the index string under "position", the
		 * two extras BrowseImageActivity reads.
		 */
		@JavascriptInterface
		public void show_img(String position) {
			UIHandler.post(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("url", newsContentBean);
					bundle.putString("position", position);
					intent.putExtras(bundle);
					ReadActivityEntry.toBrowseImageActivity(ReadActivity.this, intent);
				}
			});
		}
	}
}
