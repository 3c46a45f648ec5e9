/*
 * Hosts an AdvancedWebView that shows a partner page whose URL comes from TravelPartnerPresenter,
 * chosen by the integer "type" extra. onCreate reads the extras, binds views, injects the
 * presenter, configures the web view and then asks for the URL; the presenter answers through the
 * View callbacks at the end, and onGetTravelPartnerUrlSuccess loads the page. Type 6 is a
 * home-services flow. It tracks events, registers a personalization event, may resolve a city name
 * from stored coordinates before requesting the URL, exposes a JavaScript bridge and asks for
 * confirmation before closing. Every other type loads the URL directly and closes at once.
 */
package ae.quavivik.smiles.travel;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.travel.di.component.DaggerTravelPartnerComponent;
import ae.quavivik.smiles.travel.di.module.TravelPartnerMvpModule;
import ae.quavivik.smiles.travel.mvp.TravelPartnerContract;
import ae.quavivik.smiles.travel.mvp.TravelPartnerPresenter;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.utils.LocaleHelper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import im.delight.android.webview.AdvancedWebView;

import org.apache.commons.lang3.StringUtils;

import velverix.util.commlayer.FenraNexWebBridge;

public class TravelPartnerWebActivity extends BaseActivity
        implements TravelPartnerContract.View, AdvancedWebView.Listener, HomeServicesCancelActionsListener {

    // region *************************************Properties********************************************************************
    @BindView(R.id.linked_account_web_view)
    AdvancedWebView linkedAccountWebView;

    /**
     * Stays null until the Dagger injection in onCreate, so no presenter call may run before that
     * point.
     */
    @Inject
    TravelPartnerPresenter travelPartnerPresenter;

    /**
     * Null unless the intent carried EXTRA_SHORT_DYNAMIC_LINK. It decides the flow-6 title and
     * event name and is passed on in the URL request.
     */
    private String shortDynamicLink;

    /**
     * Defaults to 1 when the intent has no "type" extra. The value 6 switches every flow-specific
     * branch in this class.
     */
    private int urlType = 1;

    // endregion

    // region ***********************************Lifecycle**********************************************************************
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no "type" extra, urlType stays 1, so the default travel title is used and
        // loadTravelPartnerUrl runs.
        if (getIntent() != null) {
            if (getIntent().hasExtra("type")) {
                urlType = getIntent().getIntExtra("type", 1);
            }

            if (getIntent().hasExtra("EXTRA_SHORT_DYNAMIC_LINK")) {
                shortDynamicLink = getIntent().getStringExtra("EXTRA_SHORT_DYNAMIC_LINK");
            }
        }

        setContentView(R.layout.activity_linked_account_webview);
        // The web view field is filled by this bind, and initUI needs it.
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection has to precede initUI and every presenter call below, because
        // travelPartnerPresenter is null until then.
        DaggerTravelPartnerComponent.builder().travelPartnerMvpModule(new TravelPartnerMvpModule(this))
                .appComponent(appComponent).build().injectClearTripWebActivity(this);

        initUI();
        loadSwipeRefresh();
        if (urlType == 6) {
            AdjustHelper.trackEvent("iopdax");

            AdjustHelper.trackEvent("z7a088");

            registerServiceMarketPersonalizationEvent();

            // With a stored location id, the URL request waits for the city lookup. Both
            // onGetCurrentCityNameSuccess and onGetCurrentCityNameFailure then call
            // loadServiceMarketUrl, so a URL is requested either way.
            if (StringUtils.isNotEmpty(SharedPreferencesManager.getInstance().getLocationId())) {
                travelPartnerPresenter.getCurrentCityName(SharedPreferencesManager.getInstance().getLatitude(),
                        SharedPreferencesManager.getInstance().getLongitude());
            } else {
                loadServiceMarketUrl(null);
            }
        } else {
            loadTravelPartnerUrl();
        }

        // Back presses go through onBackButtonPressed instead of the default finish.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        // The web view is paused before the activity pauses, and it is resumed only after
        // super.onResume in onResume.
        linkedAccountWebView.onPause();
        super.onPause();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        linkedAccountWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        linkedAccountWebView.onDestroy();
        super.onDestroy();
        // The presenter may still be null if onCreate failed before injection.
        if (travelPartnerPresenter != null)
            travelPartnerPresenter.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the web view receives results of activities it started.
        linkedAccountWebView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        // The locale is applied before super.onStart so that updateToolBarTitle resolves its
        // string in the stored app language.
        LocaleHelper.setLocale(SharedPreferencesManager.getInstance().getAppLanguage(), this);
        super.onStart();
        updateToolBarTitle();
    }

    // endregion

    // region ********************************Init-Logic**********************************************************************
    @SuppressLint("SetJavaScriptEnabled")
    private void initUI() {
        initToolBar();
        updateToolBarTitle();

        // Flow 6 hides the toolbar back button and pads the title by 30dp.
        if (urlType == 6) {
            if (toolbarTitle != null) {
                toolbarTitle.setPaddingRelative((int) Util.convertDpToPixel(30, this), 0, 0, 0);
            }

            hideBackButton();
        }

        linkedAccountWebView.setListener(this, this);
        // History, form data and cache are cleared on every creation, so no page state from an
        // earlier session carries over.
        linkedAccountWebView.clearHistory();
        linkedAccountWebView.clearFormData();
        linkedAccountWebView.clearCache(true);
        linkedAccountWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        linkedAccountWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        linkedAccountWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        linkedAccountWebView.getSettings().setJavaScriptEnabled(true);

        if (urlType == 6) {
            // The "FenraNex" JavaScript bridge is exposed only to flow 6 pages.
            linkedAccountWebView.addJavascriptInterface(new FenraNexWebBridge(), "FenraNex");
        }

        linkedAccountWebView.getSettings().setBuiltInZoomControls(false);
        linkedAccountWebView.getSettings().setSupportZoom(false);
        linkedAccountWebView.getSettings().setDisplayZoomControls(false);
        linkedAccountWebView.getSettings().setDomStorageEnabled(true);
        linkedAccountWebView.getSettings().setLoadWithOverviewMode(true);
        linkedAccountWebView.getSettings().setAllowFileAccess(true);
        linkedAccountWebView.getSettings().setUseWideViewPort(true);
        linkedAccountWebView.setVerticalScrollBarEnabled(true);

        // Each page geolocation request shows a dialog. The third invoke argument is false, so the
        // choice is not retained and the next request prompts again.
        linkedAccountWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TravelPartnerWebActivity.this);
                builder.setTitle("Locations");
                builder.setMessage("Would like to use your Current Location?")
                        .setCancelable(true).setPositiveButton("Allow",
                        (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("Don't Allow",
                                (dialog, which) -> callback.invoke(origin, false, false));
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        linkedAccountWebView.setWebViewClient(new MyWebViewClient());
        linkedAccountWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // This is a static WebView switch, so it affects every web view in the process.
        WebView.setWebContentsDebuggingEnabled(false);

        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorSecondary);
            refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
            // A pull to refresh does not reload. It only stops and disables the indicator.
            refreshLayout.setOnRefreshListener(this::cancelSwipeRefresh);
        }
    }

    private void loadServiceMarketUrl(String cityName) {
        GetTravelPartnerUrlRequest getCpamUrlRequest = new GetTravelPartnerUrlRequest();
        getCpamUrlRequest.setUrlType(urlType);
        // An empty or null city name leaves the city unset in the request, and the same applies to
        // the short link.
        if (StringUtils.isNotEmpty(cityName))
            getCpamUrlRequest.setCity(cityName);
        if (StringUtils.isNotEmpty(shortDynamicLink))
            getCpamUrlRequest.setShortDynamicLink(shortDynamicLink);

        travelPartnerPresenter.getTravelPartnerUrl(getCpamUrlRequest);
    }

    private void loadTravelPartnerUrl() {
        GetTravelPartnerUrlRequest getCpamUrlRequest = new GetTravelPartnerUrlRequest();
        getCpamUrlRequest.setUrlType(urlType);

        travelPartnerPresenter.getTravelPartnerUrl(getCpamUrlRequest);
    }

    /**
     * Both a failed resource load and a finished page stop the refresh indicator started by
     * loadSwipeRefresh in onCreate.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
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


    @Override
    public void logOut() {
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        // Both calls go to BaseActivity's versions, so the spinner stops and further swipes are
        // turned off.
        super.cancelSwipeRefresh();
        super.disableSwipeRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only flow 6 shows the close action. Returning true still displays the menu for other
        // types.
        if (urlType == 6)
            getMenuInflater().inflate(R.menu.service_market_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Both the toolbar home button and the close action go through the same exit rule, and
            // then the item is still passed to the superclass.
            case android.R.id.home:
            case R.id.action_close:
                finishOrShowExitPopup();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }
    // endregion

    // region *************************************Event-Handler************************************************************
    @Override
    public void onYesClicked() {
        // Runs when the user confirms leaving from the home-services cancel prompt.
        finish();
    }

    @Override
    public void onNegative(Dialog dialog, View view, String tag) {
        super.onNegative(dialog, view, tag);
        finish();
    }

    @Override
    public void onPositive(Dialog dialog, View view, String tag) {
        super.onPositive(dialog, view, tag);
    }

    private void onBackButtonPressed() {
        // AdvancedWebView returns false when it handled the press itself by going back in its own
        // history. In that case the activity stays open, and only a true result reaches the exit
        // logic.
        if (!linkedAccountWebView.onBackPressed())
            return;

        finishOrShowExitPopup();
    }

    private void finishOrShowExitPopup() {
        // Only flow 6 asks for confirmation. Every other type closes immediately.
        if (urlType == 6) {
            showExitPopup();
        } else {
            finish();
        }
    }

    public void showExitPopup() {
        // A new fragment is created on each call, so isAdded is false on it. The real guard is
        // that nothing is shown once the activity is destroyed or finishing.
        HomeServicesExitBottomSheetFragment bottomSheetDialogFragment = HomeServicesExitBottomSheetFragment.newInstance();

        if (!bottomSheetDialogFragment.isAdded() && !isDestroyed() && !isFinishing()) {
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getClass().getSimpleName());
        }
    }

    // endregion

    // region ***************************************Util-Function************************************************************
    private void updateToolBarTitle() {
        // For example, type 6 with a link containing "cleaning-maid-services" gets the cleaning
        // title, type 4 gets insurance, and type 3 or any unlisted value such as 1 gets travel.
        switch (urlType) {
            case 6:
                setToolBarTitle((shortDynamicLink != null && shortDynamicLink.contains("cleaning-maid-services")) ?
                        R.string.smiles_cleaning_services
                        : R.string.smiles_home_services);
                break;


            case 3:
                setToolBarTitle(R.string.travel);
                break;

            case 4:
                setToolBarTitle(R.string.insurance);
                break;

            default:
                setToolBarTitle(R.string.travel);
                break;
        }
    }

    private void registerServiceMarketPersonalizationEvent() {
        RegisterPersonalizationEventRequest registerPersonalizationEventRequest =
                new RegisterPersonalizationEventRequest();
        registerPersonalizationEventRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());

        // The URL scheme is sent only when a short link arrived. The event name uses the same
        // substring test as the toolbar title, so both agree.
        if (shortDynamicLink != null) {
            registerPersonalizationEventRequest.setUrlScheme(shortDynamicLink);
        }

        registerPersonalizationEventRequest.setEventName(shortDynamicLink != null
                && shortDynamicLink.contains("cleaning-maid-services") ? "cleaning_services" : "home_services");

        registerPersonalizationEventRequest.setSource(personalizationSource);

        travelPartnerPresenter.registerPersonalizationEvent(registerPersonalizationEventRequest);
    }

    @Override
    public void onGetTravelPartnerUrlSuccess(String url) {
        // The URL from the presenter is loaded unchanged.
        linkedAccountWebView.loadUrl(url);
    }

    @Override
    public void onGetTravelPartnerUrlFailure(String errorMsg) {
        showErrorDialog(errorMsg);
    }

    @Override
    public void onGetCurrentCityNameSuccess(String cityName) {
        loadServiceMarketUrl(cityName);
    }

    @Override
    public void onGetCurrentCityNameFailure() {
        loadServiceMarketUrl(null);
    }
    // endregion
}
