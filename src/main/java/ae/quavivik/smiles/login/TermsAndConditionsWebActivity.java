/*
 * Shows the terms and conditions page in a WebView. onCreate inflates the layout and binds the
 * views. It then builds a component from the app-wide AppComponent and a module given this
 * activity as its View, injects the presenter, configures the WebView and asks the presenter to
 * load while the refresh spinner shows. Results arrive through the TermsAndConditionsContract.View
 * callbacks: loadURL puts a page into the WebView and onGetTermsAndConditionsFailure shows an
 * error dialog. MyWebViewClient stops the spinner when a page finishes or an error arrives, and
 * onDestroy disposes the presenter.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.login.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.login.di.component.DaggerTermsAndConditionsComponent;
import ae.quavivik.smiles.login.di.component.TermsAndConditionsComponent;
import ae.quavivik.smiles.login.di.module.TermsAndConditionsMvpModule;
import ae.quavivik.smiles.login.mvp.TermsAndConditionsContract;
import ae.quavivik.smiles.login.mvp.TermsAndConditionsPresenter;
import ae.quavivik.smiles.utils.LocaleHelper;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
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

public class TermsAndConditionsWebActivity extends BaseActivity implements TermsAndConditionsContract.View {

    @Inject
    TermsAndConditionsPresenter termsAndConditionsPresenter;

    @BindView(R.id.linked_account_web_view)
    WebView linkedAccountWebView;

    TermsAndConditionsComponent termsAndConditionsComponent;

    @SuppressLint("SetJavaScriptEnabled")
    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.termsAndConditions);
        // Clearing history, form data and the cache, disk files included, makes each opening fetch
        // the page anew.
        linkedAccountWebView.clearHistory();
        linkedAccountWebView.clearFormData();
        linkedAccountWebView.clearCache(true);
        linkedAccountWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        linkedAccountWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        linkedAccountWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript and DOM storage are turned on for the loaded page, and zoom is disabled both
        // for gestures and for on-screen controls.
        linkedAccountWebView.getSettings().setJavaScriptEnabled(true);
        linkedAccountWebView.getSettings().setBuiltInZoomControls(false);
        linkedAccountWebView.getSettings().setSupportZoom(false);
        linkedAccountWebView.getSettings().setDisplayZoomControls(false);
        linkedAccountWebView.getSettings().setDomStorageEnabled(true);
        linkedAccountWebView.getSettings().setLoadWithOverviewMode(true);
        linkedAccountWebView.getSettings().setUseWideViewPort(true);
        linkedAccountWebView.setVerticalScrollBarEnabled(true);
        linkedAccountWebView.setWebChromeClient(new WebChromeClient());
        linkedAccountWebView.setWebViewClient(new MyWebViewClient());
        // refreshLayout is inherited; when it is null, pull-to-refresh setup is skipped.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorSecondary);
            // The end offset is 24 dp converted to pixels by display density; at density 3.0 the
            // spinner stops 72 px from the top.
            refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                            getResources().getDisplayMetrics()));
            // Pull-to-refresh goes through the presenter rather than WebView.reload, repeating the
            // request made in onCreate.
            refreshLayout.setOnRefreshListener(() -> {
                termsAndConditionsPresenter.loadTermsAndConditions();
            });
        }
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void loadURL(String url) {
        linkedAccountWebView.loadUrl(url);
    }

    @Override
    public void logOut() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_account_webview);
        ButterKnife.bind(this);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        termsAndConditionsComponent = DaggerTermsAndConditionsComponent.builder()
                .termsAndConditionsMvpModule(new TermsAndConditionsMvpModule(this))
                .appComponent(appComponent)
                .build();
        termsAndConditionsComponent.injectTermsAndConditionsWebActivity(this);
        initUI();
        // The spinner starts before the first request; only MyWebViewClient's finish or error
        // callbacks stop it.
        loadSwipeRefresh();
        termsAndConditionsPresenter.loadTermsAndConditions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter stays null if onCreate ended before injection, so the check avoids a crash
        // on destroy.
        if (termsAndConditionsPresenter != null)
            termsAndConditionsPresenter.dispose();
    }

    @Override
    public void onGetTermsAndConditionsFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes this screen; every item, home included, is still passed to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        // The saved app language is applied before super.onStart, and the toolbar title is set
        // again afterwards so its text is resolved under that locale.
        LocaleHelper.setLocale(SharedPreferencesManager.getInstance().getAppLanguage(), this);
        super.onStart();
        setToolBarTitle(R.string.termsAndConditions);

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            cancelSwipeRefresh();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            cancelSwipeRefresh();
        }
    }
}
