/*
 * Shows a web page in a fragment. The view gets a top bar back button and title, and a URL is
 * built from a base address plus a session token read from the "user" shared preferences, which is
 * also written into AppGlobals. After a 200 ms delay, LoadUrlRunnable calls setupWebView. That
 * creates the web view, wires callbacks that show and hide a lazily built loading dialog, and
 * loads the URL. onDestroyView detaches, stops and destroys the web view and empties the view
 * cache.
 */
package com.fennovo.fish.sharkapp.views.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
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
import app.data.session.AppGlobals;
import app.util.UiHelpers;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.TokenResp;

import app.util.Extensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class SchoolFragment extends StatusBarFragment {

    /**
     * Null until setupWebView runs, and stays null if the view is destroyed before the delayed
     * load; onDestroyView checks this before stopping and destroying it.
     */
    public QMUIWebView webView;
    /**
     * Slot 0 holds the property reference for loadingDialog, filled once in the static block; the
     * web client callbacks read that slot.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Maps view ids to views found under the current root; created on first lookup and emptied in
     * onDestroyView so a new view never gets old references.
     */
    public HashMap viewCache;
    /**
     * Builds the tip dialog on the first getValue, which happens in onPageStarted, using the
     * fragment's context at that moment; later calls return the same dialog.
     */
    public final Lazy loadingDialog$delegate;
    /**
     * Created once per fragment and shared by every web view that setupWebView makes, so a
     * recreated view gets the same callbacks.
     */
    public final QMUIWebViewClient webViewClient;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl loadingDialogProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SchoolFragment.class), "loadingDialog",
                "getLoadingDialog()Lcom/qmuiteam/qmui/widget/dialog/QMUITipDialog;");
        Reflection.property1(loadingDialogProperty);
        properties[0] = loadingDialogProperty;
        $$delegatedProperties = properties;
    }

    public SchoolFragment() {
        // Lazily builds the "please wait" loading dialog
        final class LoadingDialogInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return UiHelpers.buildTip(new QMUITipDialog.Builder(SchoolFragment.this.getContext()), 1, "请稍候");
            }

            public LoadingDialogInitializer() {
                super(0);
            }
        }
        loadingDialog$delegate = LazyKt.lazy(new LoadingDialogInitializer());
        webViewClient = new QMUIWebViewClient(true, true) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (view != null) {
                    // Loads every navigation request into this same web view; returning true tells
                    // WebView the host handled it, so the link is not handed elsewhere.
                    view.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
                    return true;
                }
                Intrinsics.throwJavaNpe("view");
                throw null;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog is shown at each page start and dismissed in onPageFinished, so it is
                // visible only between those two callbacks.
                Lazy delegate = SchoolFragment.this.loadingDialog$delegate;
                KProperty property = SchoolFragment.$$delegatedProperties[0];
                ((QMUITipDialog) delegate.getValue()).show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the same dialog instance that onPageStarted showed.
                Lazy delegate = SchoolFragment.this.loadingDialog$delegate;
                KProperty property = SchoolFragment.$$delegatedProperties[0];
                ((QMUITipDialog) delegate.getValue()).dismiss();
            }

            @Override
            public void onReceivedSslError(WebView webView2, SslErrorHandler sslErrorHandler, SslError sslError) {
                if (sslErrorHandler != null) {
                    // Cancels the load on any SSL error, so a page with a certificate problem is
                    // not shown; a null handler is ignored.
                    sslErrorHandler.cancel();
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            // attachToRoot is false because the fragment's container attaches the returned view
            // itself.
            return inflater.inflate(R.layout.fragment_web, container, false);
        }
        Intrinsics.throwJavaNpe("inflater");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            super.onViewCreated(view, savedInstanceState);
            // The top bar back button navigates up through NavigateUpHandler, which finds the nav
            // controller from this root view.
            Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findViewCached(ViewIds.topBar), "topBar",
                    R.drawable.btn_back_black, R.id.topBarBack,
                    "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), new NavigateUpHandler(view));
            ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).setTitle("海豚商学院");
            // The URL is the api_base_url string, then "web/businessList?token=", then the stored
            // token; with base B and token abc it becomes B + "web/businessList?token=abc".
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.api_base_url)).append("web/businessList?token=");
            Context context = AppGlobals.appContext;
            // AppGlobals.appContext must be set before this view is created; otherwise an
            // uninitialized-property exception is thrown.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("user", 0);
            // Rebuilt from the "user" preferences on every view creation and stored in
            // AppGlobals.tokenResp, with its token copied to AppGlobals.sessionKey, so code
            // sharing those globals sees the saved values.
            TokenResp tokenResp = new TokenResp(0L, null, 3);
            String savedToken = sharedPreferences.getString("token", "");
            if (savedToken != null) {
                tokenResp.setToken(savedToken);
                tokenResp.setExpiresIn(sharedPreferences.getLong("expires_in", 0));
                AppGlobals.tokenResp = tokenResp;
                TokenResp storedResp = AppGlobals.tokenResp;
                if (storedResp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tokenResp");
                    throw null;
                }
                AppGlobals.sessionKey = storedResp.getToken();
                String token = AppGlobals.sessionKey;
                if (token != null) {
                    sb.append(token);
                    String url = sb.toString();
                    if (url != null) {
                        // Delays web view creation by 200 ms; LoadUrlRunnable skips it if
                        // getView() is then a different view or null, so a screen closed quickly
                        // never builds a web view.
                        view.postDelayed(new LoadUrlRunnable(url, this, view), 200);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("token");
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwJavaNpe("view");
        throw null;
    }

    /**
     * Static forwarder that LoadUrlRunnable calls to run setupWebView on the given fragment.
     */
    public static final void access$setupWebView(SchoolFragment fragment, View view, String url) {
        fragment.setupWebView(view, url);
    }

    /**
     * Looks up an id under the current root once and caches it; returns null when the fragment has
     * no view, and an id whose lookup found nothing is searched again next time.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void setupWebView(View view, String url) {
        // The web view is built on the application context rather than the activity.
        Context applicationContext = view.getContext().getApplicationContext();
        this.webView = new QMUIWebView(applicationContext);
        QMUIWebView clientTarget = this.webView;
        if (clientTarget != null) {
            clientTarget.setWebViewClient(this.webViewClient);
            WebView chromeTarget = this.webView;
            if (chromeTarget != null) {
                // Replaces the top bar title with each page's title as it arrives, overriding the
                // fixed title set in onViewCreated.
                chromeTarget.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView webView, String title) {
                        super.onReceivedTitle(webView, title);
                        ((QMUITopBarLayout) SchoolFragment.this.findViewCached(ViewIds.topBar)).setTitle(title);
                    }
                });
                QMUIWebView settingsTarget = this.webView;
                if (settingsTarget != null) {
                    WebSettings settings = settingsTarget.getSettings();
                    if (settings != null) {
                        // Wide viewport with overview mode lays pages out at their declared width
                        // and zooms out to fit; JavaScript and DOM storage let page scripts and
                        // localStorage run.
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                    }
                    QMUIWebView layoutTarget = this.webView;
                    if (layoutTarget != null) {
                        layoutTarget.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        QMUIWebView keyTarget = this.webView;
                        if (keyTarget != null) {
                            // The back key steps back in page history while there is one and
                            // consumes the event; otherwise it returns false so the key is passed
                            // on.
                            keyTarget.setOnKeyListener(new View.OnKeyListener() {
                                @Override
                                public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        WebView current = SchoolFragment.this.webView;
                                        if (current == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                                            throw null;
                                        }
                                        if (current.canGoBack()) {
                                            WebView backTarget = SchoolFragment.this.webView;
                                            if (backTarget == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("webView");
                                                throw null;
                                            }
                                            backTarget.goBack();
                                            return true;
                                        }
                                    }
                                    return false;
                                }
                            });
                            ((FrameLayout) findViewCached(ViewIds.web_container)).addView(this.webView);
                            // The web view is already in web_container when the URL starts
                            // loading.
                            WebView loadTarget = this.webView;
                            if (loadTarget != null) {
                                loadTarget.loadUrl(url);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("webView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void onDestroyView() {
        ((FrameLayout) findViewCached(ViewIds.web_container)).removeAllViews();
        // The container is emptied first so the web view is detached before it is stopped and
        // destroyed; when no web view was built, only the base teardown and cache clear run.
        WebView current = this.webView;
        if (current != null) {
            current.stopLoading();
            QMUIWebView toDestroy = this.webView;
            if (toDestroy != null) {
                toDestroy.destroy();
                // The view cache is cleared only after web_container was looked up through it
                // above.
                super.onDestroyView();
                clearViewCache();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        super.onDestroyView();
        clearViewCache();
    }
}
