/*
 * Shows a linked-accounts web page whose address comes from server resources. onCreate builds the
 * Dagger component, injects the presenter and binds views; initUI shows the refresh indicator and
 * asks the presenter to loadResources, which answers through onGetResourcesSuccess or
 * onGetResourcesFailure. Success picks the English and Arabic addresses by key, then loadURL
 * configures the WebView and loads the one for the app language. MyWebViewClient stops the
 * indicator when the page finishes or fails, and pull-to-refresh repeats the whole resource load.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.resources.Resource;
import ae.quavivik.smiles.core.models.home.resources.ResourceResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.settings.di.component.DaggerLinkedAccountWebViewComponent;
import ae.quavivik.smiles.settings.di.component.LinkedAccountWebViewComponent;
import ae.quavivik.smiles.settings.di.module.LinkedAccountWebViewMvpModule;
import ae.quavivik.smiles.settings.mvp.LinkedAccountWebViewContract;
import ae.quavivik.smiles.settings.mvp.LinkedAccountWebViewPresenter;
import ae.quavivik.smiles.utils.LocaleHelper;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LinkedAccountWebViewActivity extends BaseActivity implements LinkedAccountWebViewContract.View {

    @BindView(R.id.linked_account_web_view)
    WebView linkedAccountWebView;
    @Inject
    LinkedAccountWebViewPresenter linkedAccountWebViewPresenter;
    LinkedAccountWebViewComponent linkedAccountWebViewComponent;
    private String linkedAccountUrlEn;
    private String linkedAccountUrlAr;

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.linkedAccounts);
        // Pull-to-refresh refetches the resources, which leads back through onGetResourcesSuccess
        // to a fresh page load.
        if (refreshLayout != null) refreshLayout.setOnRefreshListener(() -> linkedAccountWebViewPresenter.loadResources());
        loadSwipeRefresh();
        linkedAccountWebViewPresenter.loadResources();
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadURL() {
        // History, form data and cache are cleared on every load, so a refresh starts from an
        // empty page state.
        linkedAccountWebView.clearHistory();
        linkedAccountWebView.clearFormData();
        linkedAccountWebView.clearCache(true);
        linkedAccountWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        linkedAccountWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        linkedAccountWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        linkedAccountWebView.getSettings().setJavaScriptEnabled(true);
        linkedAccountWebView.getSettings().setBuiltInZoomControls(true);
        linkedAccountWebView.getSettings().setSupportZoom(true);
        linkedAccountWebView.getSettings().setDisplayZoomControls(false);
        linkedAccountWebView.getSettings().setDomStorageEnabled(true);
        linkedAccountWebView.getSettings().setLoadWithOverviewMode(true);
        linkedAccountWebView.getSettings().setUseWideViewPort(true);
        linkedAccountWebView.setVerticalScrollBarEnabled(true);
        linkedAccountWebView.setWebChromeClient(new WebChromeClient());
        linkedAccountWebView.setWebViewClient(new MyWebViewClient());
        // A language of "ar", in any case, selects the Arabic address and anything else the
        // English one; when the chosen address is null or empty no page is loaded.
        if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
            if (linkedAccountUrlAr != null && !linkedAccountUrlAr.isEmpty())
                linkedAccountWebView.loadUrl(linkedAccountUrlAr);
        } else {
            if (linkedAccountUrlEn != null && !linkedAccountUrlEn.isEmpty())
                linkedAccountWebView.loadUrl(linkedAccountUrlEn);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_account_webview);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // The component pairs a module holding this view with the app component; injection must
        // precede setPersonalizationSource, which calls the presenter.
        linkedAccountWebViewComponent = DaggerLinkedAccountWebViewComponent.builder()
                .linkedAccountWebViewMvpModule(new LinkedAccountWebViewMvpModule(this))
                .appComponent(appComponent)
                .build();
        linkedAccountWebViewComponent.injectLinkedAccountWebViewActivity(this);

        linkedAccountWebViewPresenter.setPersonalizationSource(personalizationSource);
        // Binding precedes initUI, which reaches the views, including the WebView loaded after the
        // resources arrive.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    public void logOut() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before injection has set the presenter.
        if (linkedAccountWebViewPresenter != null)
            linkedAccountWebViewPresenter.dispose();
    }

    @Override
    public void onGetResourcesFailure(String errorMessage) {
        cancelSwipeRefresh();
        showErrorDialog(errorMessage);
    }

    @Override
    public void onGetResourcesSuccess(ResourceResponse resourceResponse) {
        // A null or empty list loads nothing. Keys are trimmed and matched in any case, a later
        // duplicate key overwrites an earlier one, and loadURL runs once after the scan so both
        // addresses are set first.
        if (resourceResponse.getResources() != null && !resourceResponse.getResources().isEmpty()) {
            for (Resource resource : resourceResponse.getResources()) {
                if (resource.getKey().trim().equalsIgnoreCase("linked_account_url_en")) {
                    linkedAccountUrlEn = resource.getValue();
                } else if (resource.getKey().trim().equalsIgnoreCase("linked_account_url_ar")) {
                    linkedAccountUrlAr = resource.getValue();
                }
            }
            loadURL();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        // The locale is applied before super.onStart, and the title is set again afterwards so it
        // shows in the chosen language.
        LocaleHelper.setLocale(SharedPreferencesManager.getInstance().getAppLanguage(), this);
        super.onStart();
        setToolBarTitle(R.string.linkedAccounts);
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void markNotificationRead(String notificationId) {
        super.markNotificationRead(notificationId);
        // Marks the notification read both in the base activity and through the presenter.
        linkedAccountWebViewPresenter.markNotificationRead(notificationId);
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The indicator stops when the page finishes loading, and onReceivedError stops it on
            // a failed load.
            cancelSwipeRefresh();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            cancelSwipeRefresh();
        }
    }
}
