/*
 * Shows a partner shop page in a WebView and opens a session-timeout bottom sheet when navigation
 * reaches a login or back-link address. onCreate binds views, injects the presenter through a
 * Dagger component built from this activity and the app component, configures the WebView, then
 * asks the presenter for the URL. loadURL loads whatever URL it is given, and pull-to-refresh or
 * the sheet's reload button repeat the request. MyWebViewClient sends each navigation through
 * isTimeOutUrl and stops the refresh spinner when a page finishes or fails. The
 * timeOutBottomSheetShown flag is set in openTimeoutBottomSheet and cleared in onClosed. onDestroy
 * disposes the presenter and clears the cache and cookies.
 */
package ae.quavivik.smiles.smilesshop;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.SmilesShopTimeoutListener;
import ae.quavivik.smiles.smilesshop.bottomsheet.SessionTimeOutBottomSheet;
import ae.quavivik.smiles.smilesshop.di.component.DaggerSmilesShopComponent;
import ae.quavivik.smiles.smilesshop.di.module.SmilesShopMvpModule;
import ae.quavivik.smiles.smilesshop.mvp.SmilesShopContract;
import ae.quavivik.smiles.smilesshop.mvp.SmilesShopPresenter;
import ae.quavivik.smiles.utils.LocaleHelper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SmilesShopActivity extends BaseActivity implements SmilesShopContract.View, SmilesShopTimeoutListener {

    @Inject
    SmilesShopPresenter smilesShopPresenter;

    @BindView(R.id.linked_account_web_view)
    WebView linkedAccountWebView;
    /**
     * Set when a sheet is shown and cleared only when the sheet reports onClosed. While it is set,
     * openTimeoutBottomSheet returns early, so a URL caught by both shouldOverrideUrlLoading and
     * onPageFinished opens one sheet, not two.
     */
    private boolean timeOutBottomSheetShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up linkedAccountWebView in
        // it.
        setContentView(R.layout.activity_linked_account_webview);
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection has to finish before onReloadClicked below, which calls the presenter
        // directly.
        DaggerSmilesShopComponent.builder()
                .smilesShopMvpModule(new SmilesShopMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectSmilesShopActivity(this);

        initUI();
        onReloadClicked();

        AdjustHelper.trackEvent("ADJUST_EVENT_TOKEN");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.smiles_shop);

        // History, form data and cache are wiped so the page starts with nothing from an earlier
        // visit. With LOAD_NO_CACHE below, pages are not served from the WebView cache.
        linkedAccountWebView.clearHistory();
        linkedAccountWebView.clearFormData();
        linkedAccountWebView.clearCache(true);
        // The page receives this fixed user agent instead of the WebView default.
        linkedAccountWebView.getSettings().setUserAgentString("ETREXEmbeddedView");
        linkedAccountWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        linkedAccountWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        linkedAccountWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        linkedAccountWebView.getSettings().setJavaScriptEnabled(true);
        linkedAccountWebView.getSettings().setBuiltInZoomControls(false);
        linkedAccountWebView.getSettings().setSupportZoom(false);
        linkedAccountWebView.getSettings().setDisplayZoomControls(false);
        linkedAccountWebView.getSettings().setDomStorageEnabled(true);
        linkedAccountWebView.getSettings().setLoadWithOverviewMode(true);
        linkedAccountWebView.getSettings().setUseWideViewPort(true);
        linkedAccountWebView.setVerticalScrollBarEnabled(true);
        linkedAccountWebView.setWebChromeClient(new WebChromeClient());
        // MyWebViewClient handles timeout detection and hides the spinner.
        linkedAccountWebView.setWebViewClient(new MyWebViewClient());
        linkedAccountWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // refreshLayout comes from BaseActivity and may be absent, so the swipe setup is skipped
        // when it is null.
        if(refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorSecondary);
            // The spinner's end offset is 24dp converted to pixels. On a screen with density 2.0,
            // that is 48 px.
            refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
            refreshLayout.setOnRefreshListener(() -> smilesShopPresenter.loadTravelPartnerUrl());
        }
    }

    @Override
    public void onStart() {
        // The saved language is applied before super.onStart. The title is set again afterwards so
        // its string is looked up after the locale change.
        LocaleHelper.setLocale(SharedPreferencesManager.getInstance().getAppLanguage(), this);

        super.onStart();
        setToolBarTitle(R.string.smiles_shop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks let teardown go on even if setup stopped before these fields were set.
        if (smilesShopPresenter != null) {
            smilesShopPresenter.dispose();
        }
        if (linkedAccountWebView != null)
            linkedAccountWebView.clearCache(true);
        // Cookies stay accepted, but session and persistent cookies are both removed, so the next
        // visit starts with no cookie left from this one.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    /**
     * Shows nothing when a sheet is already flagged or added, or when the activity is finishing or
     * destroyed, because a fragment transaction could fail then.
     */
    public void openTimeoutBottomSheet() {
        SessionTimeOutBottomSheet bottomSheet = SessionTimeOutBottomSheet.newInstance(this);
        bottomSheet.setListener(this);
        if (timeOutBottomSheetShown || bottomSheet.isAdded() || isDestroyed() || isFinishing()) {
            return;
        }
        timeOutBottomSheetShown = true;
        bottomSheet.show(getSupportFragmentManager(), SessionTimeOutBottomSheet.class.getName());
    }

    @Override
    public void onReloadClicked() {
        loadSwipeRefresh();
        smilesShopPresenter.loadTravelPartnerUrl();
    }

    @Override
    public void onClosed() {
        // Lets openTimeoutBottomSheet show a sheet again.
        timeOutBottomSheetShown = false;
    }

    @Override
    public void onGetTravelPartnerUrlFailure(String message) {
        showErrorDialog(message);
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadURL(String url) {
        linkedAccountWebView.loadUrl(url);
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Older string overload, used before API 24. Returning true keeps the WebView from
         * navigating to a timeout URL and shows the sheet instead; false lets the WebView load the
         * URL itself.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isTimeOutUrl(url)) {
                openTimeoutBottomSheet();
                return true;
            }
            return false;
        }

        /**
         * API 24+ overload with the same rule, reading the URL from the request.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (isTimeOutUrl(request.getUrl().toString())) {
                openTimeoutBottomSheet();
                return true;
            }
            return false;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        /**
         * Loads started by loadUrl, and some redirects, do not pass through
         * shouldOverrideUrlLoading. This check catches a timeout page that finished loading
         * anyway.
         */
        public void onPageFinished(WebView view, final String url) {
            cancelSwipeRefresh();
            if (isTimeOutUrl(url)) {
                openTimeoutBottomSheet();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            cancelSwipeRefresh();
        }
    }

    /**
     * A null URL counts as a timeout. The login check lower-cases the URL first, so any letter
     * case matches, but the back-link check compares the URL as given. For example, the login path
     * written in capitals matches, while the back-link path in capitals does not.
     */
    public boolean isTimeOutUrl(String url) {
        return (url == null || url.toLowerCase().contains("https://shop.example/embeddedlogin") || url.contains("https://shop.example/backlink"));
    }

    @Override
    public void logOut() { }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up/Home closes this screen, and the item is still passed on to the base handler.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
