/*
 * Runs a card payment in a WebView by posting the transaction id as form data to a gateway URL,
 * both taken from intent extras. After each page finishes loading, injected JavaScript passes the
 * page's HTML to LoadListener.processHTML through the HTMLOUT interface. That method looks for
 * success or failure marker text, pulls field values out with getValue, and returns them as
 * RESULT_OK extras before finishing. Back presses and the toolbar home button end the activity
 * with RESULT_CANCELED instead. onCreate must bind views and the toolbar before initUI touches
 * them.
 */
package ae.quavivik.smiles.billpayment;

import ae.quavivik.smiles.billpayment.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.CartStatusDetails;
import ae.quavivik.smiles.utils.LocaleHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;

public class EpgPaymentActivity extends BaseActivity {

    @BindView(R.id.paymentWebView)
    WebView paymentWebView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Both fields stay null when the matching extra is absent; the posted body then reads
     * transactionId=null.
     */
    private String epgURL;
    private String transactionId;
    /**
     * Created enabled, so once registered in onCreate it handles every back press and returns a
     * cancelled result.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void initUI() {

        setToolBarTitle(R.string.select_payment_method);

        // The same extra decides later, in processHTML, which marker the order number is read
        // from.
        boolean isPaymentFromFood = getIntent().getBooleanExtra("payment_from_food", false);
        if (isPaymentFromFood) {
            toolbar.setPopupTheme(R.style.AppTheme_PopupOverlay);
            appBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            toolbarTitle.setAllCaps(false);
            toolbarTitle.setTextAppearance(this, R.style.ToolBarTitleStyle);
            setNewBackArrow();
        }

        WebSettings webSettings = paymentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The name HTMLOUT must match window.HTMLOUT in the script injected by onPageFinished; if
        // either changes, results never reach processHTML.
        paymentWebView.addJavascriptInterface(new LoadListener(), "HTMLOUT");
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        paymentWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Each extra is checked with get before getString, so a missing key leaves the field
        // unchanged.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("EXTRA_PAYMENT_TRANSACTION_ID_KEY") != null) {
                transactionId = getIntent().getExtras().getString("EXTRA_PAYMENT_TRANSACTION_ID_KEY");
            }
            if (getIntent().getExtras().get("EXTRA_PAYMENT_EPG_URL") != null) {
                epgURL = getIntent().getExtras().getString("EXTRA_PAYMENT_EPG_URL");
            }
        }

        // The dialog is hidden again by onPageFinished, by any of the error callbacks, or by the
        // catch in loadURL.
        showProgressDialog();
        // For example, a transaction id of 12345 produces the form body transactionId=12345.
        String postData = "transactionId=" + transactionId;
        loadURL(epgURL, postData);
    }

    private void loadURL(String epgURL, String params) {
        // The client is set before postUrl so that the very first page's callbacks reach it.
        paymentWebView.setWebViewClient(new WebViewClient() {
            // Runs for every finished page, including intermediate gateway pages; processHTML
            // ignores pages without either marker, so the flow simply continues until a result
            // page loads.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.v("onPageFinished:", url);
                // Hand the loaded page's HTML back to LoadListener.processHTML
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                hideProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.v("onReceivedError:", view.getUrl() + ", " + error.toString());
                hideProgressDialog();

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Log.v("onReceivedHttpError:", view.getUrl() + ", " + errorResponse.toString());
                hideProgressDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.v("onReceivedSslError:", view.getUrl() + ", " + error.toString());
                super.onReceivedSslError(view, handler, error);
                hideProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.v("DeprecatedUrlLoading:", view.getUrl() + ", " + url);
                return false;
            }
        });

        try {
            // The body is sent as UTF-8 bytes in a POST request; any exception still hides the
            // progress dialog.
            byte[] postData = params.getBytes(StandardCharsets.UTF_8);
            paymentWebView.postUrl(epgURL, postData);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
        }

    }

    /**
     * Used by both the back callback and the toolbar home button.
     */
    private void onBackButtonPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    class LoadListener {

        @JavascriptInterface
        public void processHTML(String html) {
            Intent data = new Intent();
            // Success is tested first, so a page containing both markers counts as success.
            if (html.contains("SUCCESSMessage")) {
                Log.v("SUCCESS HTML: ", "received");
                data.putExtra("EPG_RESULT_KEY", true);
                data.putExtra("EARNED_POINTS_RATE", getEarnedPointsRate(html));
                if (getIntent().getBooleanExtra("payment_from_food", false)) {
                    // Food payments read the order number from the order-id field; other payments
                    // read it from the crmrequestid element.
                    data.putExtra("order_number", getValue(html, "name=\"order-id\">", "<"));
                } else {
                    data.putExtra("order_number", getValue(html, "<crmrequestid>", "<"));
                }
                data.putExtra("EPG_PAYMENT_TITLE", getValue(html, "name=\"payment-title\">", "<"));
                // The description ends at the next input tag rather than the next "<", so inline
                // markup inside it is kept.
                data.putExtra("EPG_PAYMENT_DESC", getValue(html, "name=\"payment-desc\">", "<input type="));
                data.putExtra("EPG_PAYMENT_IMG", getValue(html, "name=\"payment-img\">", "<"));
                data.putExtra("EPG_PAYMENT_EXT_URL", getValue(html, "name=\"payment-ext-url\">", "<"));
                data.putExtra("CREDIT-CARD-ID", getValue(html, "name=\"credit-card-id\">", "<"));
                data.putExtra("CREDIT-CARD-DESC", getValue(html, "name=\"credit-card-desc\">", "<"));
                data.putExtra("CREDIT-CARD-IMG", getValue(html, "name=\"credit-card-img\">", "<"));
                setResult(RESULT_OK, data);
                finish();
            } else if (html.contains("FAILUREMessage")) {
                Log.v("FAILURE HTML: ", "received");

                data.putExtra("EPG_RESULT_KEY", false);
                // The message element is preferred; when it yields "", the error-msg field is used
                // instead.
                String error = getValue(html, "<message>", "</message>");
                if (error.isEmpty()) {
                    error = getValue(html, "name=\"error-msg\">", "<");
                }
                data.putExtra("epg_error_key", error);
                String errorTitle = getValue(html, "name=\"error-title\">", "<");
                data.putExtra("epg_error_code_key", getValue(html, "name=\"error-code\">", "<"));
                data.putExtra("epg_error_title_key", errorTitle);
                // Cart status details are attached only when the code is non-blank after trimming;
                // otherwise the extra is left out.
                String cartStatusCode = getValue(html, "name=\"cartstatuscode\">", "<");
                if(!StringUtils.isEmpty(cartStatusCode.trim())) {
                    CartStatusDetails cartStatusDetails = new CartStatusDetails();
                    cartStatusDetails.setCartStatusCode(cartStatusCode);
                    cartStatusDetails.setCartStatusTitle(getValue(html, "name=\"cartstatustitle\">", "<"));
                    cartStatusDetails.setCartStatusDescription(getValue(html, "name=\"cartstatusdescription\">", "<"));
                    cartStatusDetails.setCartStatusRightButton(getValue(html, "name=\"cartstatusrightbutton\">", "<"));
                    cartStatusDetails.setCartStatusLeftButton(getValue(html, "name=\"cartstatusleftbutton\">", "<"));
                    data.putExtra("cartStatusDetails", cartStatusDetails);
                }
                // Failure also returns RESULT_OK; callers tell the outcomes apart by the boolean
                // EPG_RESULT_KEY extra.
                setResult(RESULT_OK, data);
                finish();
            }
        }

    }

    /**
     * Returns the parsed rate, for example "2.5" gives 2.5, and returns 0 when the field is
     * missing or is not a number such as "abc".
     */
    private double getEarnedPointsRate(String html) {
        String value = getValue(html, "name=\"earn-points-rate\">", "<");
        if (!StringUtils.isEmpty(value)) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    // Returns the text between startStr (matched case-insensitively) and the next endStr, or "" if not found
    private String getValue(String mainString, String startStr, String endStr) {

        // The marker is searched in a lowercased copy, so markers must be written in lowercase,
        // and a match at index 0 counts as not found. For example, text containing
        // name="payment-title">Paid< gives a start just after the marker and an end at the next
        // "<", returning "Paid"; endStr itself is searched case-sensitively.
        if (mainString.toLowerCase().indexOf(startStr) > 0) {
            int startIndex = mainString.toLowerCase().indexOf(startStr) + startStr.length();
            if (startIndex >= 0) {
                int endIndex = mainString.indexOf(endStr, startIndex);
                if (endIndex >= 0) {
                    String result = mainString.substring(startIndex, endIndex);
                    if (!result.isEmpty()) {
                        result = result;
                    }

                    return result;
                }
            }
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind and initToolBar must run before initUI, which uses the web view, the
        // app bar and the toolbar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg_payment);
        ButterKnife.bind(this);
        initToolBar();
        initUI();
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home is routed through the dispatcher so it reaches onBackPressedCallback and gives the
        // same cancelled result as the back button.
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        // The stored language is applied before super.onStart, and the title is set again so it
        // appears in that language.
        LocaleHelper.setLocale(SharedPreferencesManager.getInstance().getAppLanguage(), this);
        super.onStart();
        setToolBarTitle(R.string.select_payment_method);
    }

}
