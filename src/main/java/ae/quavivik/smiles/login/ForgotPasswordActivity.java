/*
 * Shows the forgot-password or forgot-username web page inside a WebView; the FORGOT_PASSWORD
 * intent flag selects which resource key the presenter loads and which toolbar title is shown. The
 * Dagger component is built and injects the presenter in onCreate, before initUI asks it to load,
 * and pull-to-refresh repeats the same load. As the View contract, the activity shows a page in
 * loadURL, which configures the WebView first, and shows an error dialog in onGetResourcesFailure.
 * The refresh spinner starts before loading and stops when the page finishes or fails; the
 * presenter is disposed in onDestroy.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.login.di.component.DaggerForgotPasswordComponent;
import ae.quavivik.smiles.login.di.component.ForgotPasswordComponent;
import ae.quavivik.smiles.login.di.module.ForgotPasswordMvpModule;
import ae.quavivik.smiles.login.mvp.ForgotPasswordContract;
import ae.quavivik.smiles.login.mvp.ForgotPasswordPresenter;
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

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordContract.View {
    @BindView(R.id.linked_account_web_view)
    WebView linkedAccountWebView;
    /**
     * False selects the username flow; it is set once from the intent in onCreate.
     */
    private boolean forgotPassword = false;
    @Inject
    ForgotPasswordPresenter forgotPasswordPresenter;
    ForgotPasswordComponent forgotPasswordComponent;


    @Override
    public void logOut() {

    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_account_webview);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection must happen before initUI, which calls the presenter; the module receives this
        // activity as its view.
        forgotPasswordComponent = DaggerForgotPasswordComponent.builder()
                .forgotPasswordMvpModule(new ForgotPasswordMvpModule(this))
                .appComponent(appComponent)
                .build();
        forgotPasswordComponent.injectForgotPasswordActivity(this);

        ButterKnife.bind(this);
        forgotPassword = getIntent().getBooleanExtra("FORGOT_PASSWORD", false);
        initUI();
    }

    private void initUI() {
        initToolBar();
        // refreshLayout is inherited and checked for null; each refresh reloads the same key
        // chosen by forgotPassword.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(() -> forgotPasswordPresenter.loadResources(forgotPassword ? "forgot_password_url" : "forgot_username_url"));
        }
        // The spinner is shown before the request; MyWebViewClient stops it once the page finishes
        // or fails.
        loadSwipeRefresh();
        forgotPasswordPresenter.loadResources(forgotPassword ? "forgot_password_url" : "forgot_username_url");
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void loadURL(String url) {
        // History, form data and cache, disk files included, are cleared first, so every load
        // starts without leftovers from an earlier page.
        linkedAccountWebView.clearHistory();
        linkedAccountWebView.clearFormData();
        linkedAccountWebView.clearCache(true);
        linkedAccountWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        linkedAccountWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        linkedAccountWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript is enabled for the page, and the lint warning for it is suppressed on this
        // method.
        linkedAccountWebView.getSettings().setJavaScriptEnabled(true);
        linkedAccountWebView.getSettings().setBuiltInZoomControls(true);
        linkedAccountWebView.getSettings().setSupportZoom(true);
        linkedAccountWebView.getSettings().setDisplayZoomControls(false);
        linkedAccountWebView.getSettings().setDomStorageEnabled(true);
        // Overview mode with a wide viewport zooms the page out to fit the screen width; pinch
        // zoom stays on while the on-screen zoom buttons are hidden.
        linkedAccountWebView.getSettings().setLoadWithOverviewMode(true);
        linkedAccountWebView.getSettings().setUseWideViewPort(true);
        linkedAccountWebView.setVerticalScrollBarEnabled(true);
        linkedAccountWebView.setWebChromeClient(new WebChromeClient());
        linkedAccountWebView.setWebViewClient(new MyWebViewClient());
        linkedAccountWebView.loadUrl(url);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Stops the refresh spinner started by loadSwipeRefresh.
            cancelSwipeRefresh();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This callback can fire for any resource of the page, not only the main document, so
            // a failing sub-resource also stops the spinner.
            super.onReceivedError(view, request, error);
            cancelSwipeRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadSwipeRefresh() {
        // Public overrides that forward to BaseActivity, so the contract's methods use the base
        // behaviour.
        super.loadSwipeRefresh();
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void onGetResourcesFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (forgotPasswordPresenter != null)
            forgotPasswordPresenter.dispose();
    }

    @Override
    public void onStart() {
        // The locale is applied before super.onStart and before the title strings are read, so the
        // title uses the stored language.
        LocaleHelper.setLocale(SharedPreferencesManager.getInstance().getAppLanguage(), this);
        super.onStart();
        if (forgotPassword) {
            setToolBarTitle(getString(R.string.forgot_password));
        } else {
            setToolBarTitle(getString(R.string.forgot_username));
        }
    }
}
