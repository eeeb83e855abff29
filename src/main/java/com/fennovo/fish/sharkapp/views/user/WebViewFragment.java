/*
 * Shows a web page or a bundled video page in a fragment, chosen by the "type" and "url"
 * arguments. onViewCreated adds a back button to the top bar. After 200 ms it builds the web view
 * with createWebView and loads either the url (type 0) or video.html (type 1). The shared
 * webViewClient shows a lazily built loading dialog while a page loads and keeps every link in the
 * same web view. For type 1 it also hands the url to the page's setVideoSource script once loading
 * finishes. Views are found through findCachedView; onDestroyView tears down both that cache and
 * the web view.
 */
package com.fennovo.fish.sharkapp.views.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.util.Extensions;
import app.util.UiHelpers;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import com.fennovo.fish.sharkapp.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import java.util.HashMap;

public final class WebViewFragment extends StatusBarFragment {

	/**
	 * Built on the first getValue and reused for every later page, so show and dismiss always act
	 * on the same dialog.
	 */
	public final Lazy<QMUITipDialog> loadingDialogLazy =
			LazyKt.lazy(new LoadingDialogFactory());

	/**
	 * Reads getContext() when the lazy first invokes it, not when the fragment is constructed.
	 */
	final class LoadingDialogFactory extends Lambda<QMUITipDialog> implements Function0<QMUITipDialog> {
		LoadingDialogFactory() {
			super(0);
		}

		@Override
		public QMUITipDialog invoke() {
			return UiHelpers.buildTip(
					new QMUITipDialog.Builder(getContext()),
					QMUITipDialog.Builder.ICON_TYPE_LOADING, "请稍候");
		}
	}

	public final QMUIWebViewClient webViewClient = new QMUIWebViewClient(true, true) {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			loadingDialogLazy.getValue().dismiss();
			Bundle arguments = getArguments();
			// Only type 1 injects the url; the call relies on the loaded page, video.html,
			// defining setVideoSource.
			if (arguments != null && arguments.getInt("type") == 1) {
				Bundle arguments2 = getArguments();
				// With no url, String.valueOf turns the null into the text null, which quote then
				// wraps; a url such as a"b becomes the argument "a\"b".
				String load = arguments2 != null ? arguments2.getString("url") : null;
				// 地址作为 JS 字符串字面量传入
				getWebView().loadUrl("javascript:setVideoSource(" + JSONObject.quote(String.valueOf(load)) + ")");
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			loadingDialogLazy.getValue().show();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Loads each requested url in this same web view and returns true, so no other app or
			// browser is opened for a link.
			view.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
			return true;
		}

		@Override
		public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
			if (handler != null) {
				handler.cancel(); // 证书校验失败时不加载页面
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_web, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Adds a back icon to the top bar; its click handler navigates up from this fragment's
		// view.
		Extensions.clickWithTrigger(UiHelpers.getTopBarButton(
				(QMUITopBarLayout) findCachedView(ViewIds.topBar), "topBar",
				R.drawable.btn_back_black,  R.id.topBarBack,
				"topBar.topBar.addLeftIma…k_black, R.id.topBarBack)"),
				new OnBackClick(view));
		Bundle arguments = getArguments();
		if (arguments != null) {
			// A missing type reads as 0, so a url alone is enough to load a plain page; types
			// other than 0 and 1 load nothing.
			int type = arguments.getInt("type", 0);
			if (type != 0) {
				if (type == 1 && arguments.getString("url") != null) {
					// Type 1 loads the bundled video.html rather than the url; the url reaches the
					// page later, through onPageFinished.
					view.postDelayed(new Runnable() {
						@Override
						public final void run() {
							// A view destroyed before the delay ran gets no web view.
							if (getView() != view) {
								return;
							}
							createWebView(view);
							getWebView().loadUrl("file:///android_asset/video.html");
						}
					}, 200);
				}
			} else {
				// Without a url no web view is created, and webView stays null.
				String url = arguments.getString("url");
				if (url != null) {
					view.postDelayed(new Runnable() {
						@Override
						public final void run() {
							// A view destroyed before the delay ran gets no web view.
							if (getView() != view) {
								return;
							}
							createWebView(view);
							getWebView().loadUrl(url);
						}
					}, 200);
				}
			}
		}
	}

	/**
	 * Null until a delayed load runs createWebView; onDestroyView checks for that.
	 */
	public QMUIWebView webView;

	private QMUIWebView getWebView() {
		return this.webView;
	}

	@SuppressLint("SetJavaScriptEnabled")
	public final void createWebView(View view) {
		Context context = view.getContext();
		// The web view is built on the application context, so it holds no reference to the
		// activity.
		context = context.getApplicationContext();
		webView = new QMUIWebView(context);
		getWebView().setWebViewClient(webViewClient);
		// Copies each page title into the top bar.
		getWebView().setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				((QMUITopBarLayout) findCachedView(
						ViewIds.topBar)).setTitle(title);
			}
		});
		WebSettings webSettings = getWebView().getSettings();
		if (webSettings != null) {
			webSettings.setUseWideViewPort(true);//开启wideViewport
			webSettings.setLoadWithOverviewMode(true);
			// JavaScript must stay on for the setVideoSource call made in onPageFinished.
			webSettings.setJavaScriptEnabled(true);
			webSettings.setDomStorageEnabled(true);
		}
		getWebView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		getWebView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public final boolean onKey(View v, int keyCode, KeyEvent event) {
				// 返回键优先在网页内后退
				if (keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack()) {
					getWebView().goBack();
					return true;
				}
				// Other keys, or back with no page history, are left unhandled so normal key
				// dispatch continues.
				return false;

			}
		});
		((FrameLayout)findCachedView(
				ViewIds.web_container)).addView(getWebView());
	}

	// 缓存 findViewById 的结果
	public HashMap<Integer, View> viewCache;

	/**
	 * Looks up the view under the current root and caches hits. With no root view it returns null
	 * and caches nothing. An id that is not found is searched again next time, because a null
	 * entry counts as a miss.
	 */
	public View findCachedView(int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View cached = viewCache.get(id);
		if (cached == null) {
			View root = getView();
			if (root == null) {
				return null;
			}
			cached = root.findViewById(id);
			viewCache.put(id, cached);
		}
		return cached;
	}

	/**
	 * Must run whenever the view is destroyed, or the cache would return views from the old
	 * layout.
	 */
	@Override
	public void clearViewCache() {
		HashMap<Integer, View> cache = this.viewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	@Override
	public boolean isLightStatusBar() {
		return true;
	}

	/**
	 * Takes the web view out of web_container before stopping and destroying it, since a WebView
	 * should be out of the view tree when destroyed. The lookup runs before super and
	 * clearViewCache, while the old layout can still be found.
	 */
	@Override
	public void onDestroyView() {
		((FrameLayout) findCachedView(ViewIds.web_container)).removeAllViews();
		if (getWebView() != null) {
			getWebView().stopLoading();
			getWebView().destroy();
		}
		super.onDestroyView();
		clearViewCache();
	}
}
