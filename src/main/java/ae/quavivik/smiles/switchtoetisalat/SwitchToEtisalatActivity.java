/*
 * Activity that shows a web page in linkedAccountWebView, using a URL it receives through the
 * contract view's loadURL. onCreate sets the layout and builds the Dagger component from the app
 * component and an MVP module holding this activity. It then injects the presenter and binds
 * views, and only after that asks the presenter for the URL, because both the presenter and the
 * web view must exist first. Pull-to-refresh repeats the request, and a finished page, a page
 * error or a failed request ends the refresh. onDestroy disposes the presenter.
 */
package ae.quavivik.smiles.switchtoetisalat;

import ae.quavivik.smiles.subscriptions.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.switchtoetisalat.di.component.DaggerSwitchToEtisalatComponent;
import ae.quavivik.smiles.switchtoetisalat.di.module.SwitchToEtisalatMvpModule;
import ae.quavivik.smiles.switchtoetisalat.mvp.SwitchToEtisalatContract$View;
import ae.quavivik.smiles.switchtoetisalat.mvp.SwitchToEtisalatPresenter;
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

public class SwitchToEtisalatActivity extends BaseActivity implements SwitchToEtisalatContract$View {

    @BindView(R.id.linked_account_web_view)
    WebView linkedAccountWebView;
    @Inject
    SwitchToEtisalatPresenter switchToEtisalatPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_account_webview);
        // appControl supplies the application-wide component that DaggerSwitchToEtisalatComponent
        // takes as its dependency.
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerSwitchToEtisalatComponent.builder()
                .switchToEtisalatMvpModule(new SwitchToEtisalatMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectSwitchToEtisalatActivity(this);
        // Binding has to follow setContentView so linkedAccountWebView is found in the inflated
        // layout before loadURL uses it.
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Initialize UI
     */
    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.switch_to_etisalat);
        // refreshLayout is checked for null; without one, only the initial request below runs.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(() -> switchToEtisalatPresenter.switchToEtisalatURL());
        }
        switchToEtisalatPresenter.switchToEtisalatURL();
    }

    @Override
    public void onSwitchToEtisalatURLFailure(String error) {
        // Ends any refresh in progress before the error is shown, so a failed pull does not stay
        // active.
        cancelSwipeRefresh();
        showErrorDialog(error);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void loadURL(String url) {

        // Clear previous site’s history
        linkedAccountWebView.clearHistory();
        // At last clear session and other data from the previous site.
        linkedAccountWebView.clearFormData();
        // true also removes cached disk files, so the page is fetched again instead of being
        // served from cache.
        linkedAccountWebView.clearCache(true);
        // enabled plugins and other
        linkedAccountWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        linkedAccountWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        linkedAccountWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        linkedAccountWebView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        linkedAccountWebView.getSettings().setBuiltInZoomControls(true);
        linkedAccountWebView.getSettings().setSupportZoom(true);
        linkedAccountWebView.getSettings().setDisplayZoomControls(false);
        linkedAccountWebView.getSettings().setDomStorageEnabled(true);
        // Overview mode with a wide viewport lays the page out at its own width and then zooms out
        // to fit the screen.
        linkedAccountWebView.getSettings().setLoadWithOverviewMode(true);
        linkedAccountWebView.getSettings().setUseWideViewPort(true);
        linkedAccountWebView.setVerticalScrollBarEnabled(true);

        linkedAccountWebView.setWebChromeClient(new WebChromeClient());
        // This client ends the refresh when a page finishes or fails; it is set before loadUrl so
        // that it sees this load.
        linkedAccountWebView.setWebViewClient(new MyWebViewClient());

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

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void onStart() {
        // The saved language is applied before super.onStart, and the title is set again
        // afterwards so it is read in that language.
        LocaleHelper.setLocale(SharedPreferencesManager.getInstance().getAppLanguage(), this);
        super.onStart();
        setToolBarTitle(R.string.switch_to_etisalat);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if onCreate never reached injection.
        if (switchToEtisalatPresenter != null) {
            switchToEtisalatPresenter.dispose();
        }
    }

    @Override
    public void logOut() {

    }

    /**
     * Lets a finished or failed page end the refresh; with no URL-loading override, links keep
     * loading inside this WebView.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            cancelSwipeRefresh();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload is called for errors on any resource of the page, not only the main
            // frame, so a failed image also ends the refresh.
            super.onReceivedError(view, request, error);
            cancelSwipeRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/home closes the activity; the item is still passed to the superclass, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
