/*
 * Shows a live chat page in an AdvancedWebView, using a LiveChatResponse, an optional question and
 * a chatbot type taken from the launching Intent. onCreate reads these extras and binds the views,
 * then initUI configures the web view. It loads either the chatbot URL with a GET request or the
 * live chat URL with a POST body built from the response's additional-info entries. loadURL
 * installs a WebViewClient whose link handling depends on whether a POST body exists. Back presses
 * and the toolbar home button open an exit confirmation whose positive button finishes the
 * activity, and lifecycle calls are forwarded to the web view.
 */
package ae.quavivik.smiles.livechat;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.utils.LocaleHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import im.delight.android.webview.AdvancedWebView;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;

public class LiveChatWebViewActivity extends BaseActivity implements AdvancedWebView.Listener {

    @BindView(R.id.chatWebView)
    AdvancedWebView chatWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Read from the "LIVE_CHAT_OUTPUT_KEY" extra; when it is null, initUI loads nothing.
     */
    private LiveChatResponse liveChatResponse;
    private String question;
    /**
     * Accumulates the form body in loadLiveChatURL. It is never cleared, which holds because it is
     * filled only once per onCreate.
     */
    private final StringBuilder stringBuilder = new StringBuilder();
    /**
     * Replaced in onCreate by the "LIVE_CHAT_TYPE" extra, or by the stored Smiles bot type when
     * that extra is absent.
     */
    private String chatbotType = "";
    /**
     * Enabled from the start and registered at the end of onCreate, so every system back press
     * goes through onBackButtonPressed.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    /**
     * The AdvancedWebView.Listener callbacks are left empty; the progress bar is driven by the
     * WebViewClient set in loadURL instead.
     */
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

    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * Shows the exit dialog but still returns the superclass result, so the activity only closes
     * if the user confirms in onPositive.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showExitLiveChat();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wipes the navigation history, cache, form data and every cookie in the shared CookieManager,
     * not only this page's cookies; removal finishes asynchronously and its result is just logged.
     */
    private void clearHistory() {
        chatWebView.clearHistory();
        chatWebView.clearCache(true);
        chatWebView.clearFormData();
        CookieManager.getInstance().removeAllCookies(aBoolean -> Log.d("Cookie", "Cookie removed: " + aBoolean));
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.liveChat);
        WebSettings settings = chatWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Third-party cookies are enabled only for the Smiles or food bot types. Because
        // chatbotType falls back to the Smiles type, a launch without the type extra also gets
        // them.
        if (SharedPreferencesManager.getInstance().getSmilesLiveChatBotType().equalsIgnoreCase(chatbotType)
                || SharedPreferencesManager.getInstance().getFoodLiveChatBotType().equalsIgnoreCase(chatbotType)) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(chatWebView, true);
        }
        chatWebView.setListener(this, this);
        chatWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        chatWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        chatWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        chatWebView.getSettings().setAllowFileAccess(true);
        chatWebView.getSettings().setUseWideViewPort(true);
        chatWebView.setVerticalScrollBarEnabled(true);
        chatWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebView.setWebContentsDebuggingEnabled(false);
        loadSwipeRefresh();

        // A non-empty chatbot URL takes precedence and is loaded by GET with no body. Otherwise
        // the live chat URL is loaded with form data.
        if (liveChatResponse != null && !StringUtils.isEmpty(liveChatResponse.getChatbotUrl())) {
            loadURL(liveChatResponse.getChatbotUrl(), "");
        } else if (liveChatResponse != null) {
            loadLiveChatURL();
        }
    }

    private void loadLiveChatURL() {
        // Builds name=value pairs joined by '&'. The key is the entry's name exactly as sent, and
        // only the switch compares it trimmed and lowercased. For example, entries "name", "lang"
        // and "source" (value "app") with user name "Ann Lee" and language "en" give
        // "name=Ann%20Lee&lang=en&source=app&" before the last '&' is cut.
        if (liveChatResponse.getAdditionalInfo() != null && !liveChatResponse.getAdditionalInfo().isEmpty()) {
            for (AdditionalInfo additionalInfo : liveChatResponse.getAdditionalInfo()) {
                if (additionalInfo.getName() != null && !additionalInfo.getName().isEmpty()) {
                    switch (additionalInfo.getName().trim().toLowerCase()) {
                        case "name":
                            stringBuilder.append(additionalInfo.getName()).append("=");
                            // Falls back to the user email, which is appended without Uri.encode,
                            // unlike the user name.
                            if (SharedPreferencesManager.getInstance().getUserName() != null && !SharedPreferencesManager.getInstance().getUserName().isEmpty()) {
                                stringBuilder.append(Uri.encode(SharedPreferencesManager.getInstance().getUserName()));
                            } else {
                                stringBuilder.append(SharedPreferencesManager.getInstance().getUserEmail());
                            }
                            stringBuilder.append("&");
                            break;

                        case "question":
                            stringBuilder.append(additionalInfo.getName()).append("=").append(Uri.encode(question)).append("&");
                            break;
                        case "lang":
                            stringBuilder.append(additionalInfo.getName()).append("=").append(SharedPreferencesManager.getInstance().getAppLanguage()).append("&");
                            break;
                        case "mail":
                            stringBuilder.append(additionalInfo.getName()).append("=").append(SharedPreferencesManager.getInstance().getUserEmail()).append("&");
                            break;
                        case "account_number":
                            stringBuilder.append(additionalInfo.getName()).append("=").append(SharedPreferencesManager.getInstance().getMsisdn()).append("&");
                            break;
                        default:
                            // Unrecognised names are sent only when the entry carries a non-empty
                            // value; recognised names ignore the entry's value and use the stored
                            // user data instead.
                            if (additionalInfo.getValue() != null && !additionalInfo.getValue().isEmpty()) {
                                stringBuilder.append(additionalInfo.getName()).append("=").append(Uri.encode(additionalInfo.getValue())).append("&");
                            }
                            break;
                    }
                }
            }
        }
        // drop the trailing '&'
        if (stringBuilder.length() > 0) {
            stringBuilder.setLength(stringBuilder.length() - 1);
        }
        // With no usable entries the body is the empty string, so loadURL takes its GET path and
        // intercepts every link like the chatbot flow does.
        loadURL(liveChatResponse.getLiveChatUrl(), stringBuilder.toString());
    }

    private void loadURL(String url, String postData) {
        if (StringUtils.isEmpty(postData)
                && (!SharedPreferencesManager.getInstance().getSmilesLiveChatBotType().equalsIgnoreCase(chatbotType)
                || SharedPreferencesManager.getInstance().getSmilesLiveChatBotType().equalsIgnoreCase(chatbotType))) {
            chatWebView.clearHistory();
        }
        // A new client is installed on each call and captures this call's postData, which decides
        // how link navigation is handled.
        chatWebView.setWebViewClient(new WebViewClient() {

            // Holds the activity weakly; if it has been cleared, the mailto branch skips launching
            // email and just consumes the navigation.
            private final WeakReference<Activity> mActivityRef = new WeakReference<>(LiveChatWebViewActivity.this);

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs a script that passes the whole page HTML to window.HTMLOUT.processHTML in
                // the page context.
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                progressBar.setVisibility(View.GONE);
            }

            // The superclass call runs first, and the dialog offers only a cancel button, which
            // calls handler.cancel for the failed request.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                progressBar.setVisibility(View.GONE);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(LiveChatWebViewActivity.this);
                alertDialog.setMessage(R.string.notification_error_ssl_cert_invalid);
                alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> handler.cancel());
                final AlertDialog dialog = alertDialog.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Without a POST body every navigation is consumed (true). mailto links open an
                // email intent built from the parsed address, subject, body and cc, then reload
                // the page, and all other URLs are passed to DeepLinkHelper.openWebPage. With a
                // body, false lets the web view load the URL itself.
                if (StringUtils.isEmpty(postData)) {
                    if (url.startsWith("mailto:")) {
                        Activity activity = mActivityRef.get();
                        if (activity != null) {
                            MailTo mailTo = MailTo.parse(url);
                            activity.startActivity(Util.newEmailIntent(mActivityRef.get(), mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc()));
                            view.reload();
                            return true;
                        }
                    } else {
                        DeepLinkHelper.openWebPage(LiveChatWebViewActivity.this, url);
                    }
                    return true;
                }
                return false;
            }
        });

        try {
            url = URLDecoder.decode(url, "UTF-8");

            if (StringUtils.isEmpty(postData)) {
                chatWebView.loadUrl(url);
            } else {
                byte[] bytes = postData.getBytes(StandardCharsets.UTF_8);
                // Sends the form string as UTF-8 bytes in a POST request.
                chatWebView.postUrl(url, bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackButtonPressed() {
        // When the web view's onBackPressed returns false the press ends here; only a true result
        // leads to the exit dialog.
        if (!chatWebView.onBackPressed()) {
            return;
        }
        showExitLiveChat();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the web view receives results of activities it started.
        chatWebView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat_web_view);
        liveChatResponse = (LiveChatResponse) getIntent().getParcelableExtra("LIVE_CHAT_OUTPUT_KEY");
        question = getIntent().getStringExtra("QUESTION_KEY");
        // The extra is read twice; a missing extra falls back to the stored Smiles bot type rather
        // than staying empty.
        chatbotType = getIntent().getStringExtra("LIVE_CHAT_TYPE") != null ? getIntent().getStringExtra("LIVE_CHAT_TYPE") :
                SharedPreferencesManager.getInstance().getSmilesLiveChatBotType();
        // Views must be bound before initUI, which dereferences chatWebView and the toolbar
        // immediately.
        ButterKnife.bind(this);
        initUI();
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    protected void onDestroy() {
        if (chatWebView != null && (!SharedPreferencesManager.getInstance().getSmilesLiveChatBotType().equalsIgnoreCase(chatbotType)
                || SharedPreferencesManager.getInstance().getSmilesLiveChatBotType().equalsIgnoreCase(chatbotType))) {
            chatWebView.clearHistory();
            chatWebView.clearCache(true);
        }
        // Called even when the clearing above is skipped, and before super.onDestroy.
        chatWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onNegative(Dialog dialog, View view, String type) {
        super.onNegative(dialog, view, type);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause handling.
        chatWebView.onPause();
        super.onPause();
    }

    @Override
    public void onPositive(Dialog dialog, View view, String type) {
        super.onPositive(dialog, view, type);
        // Closes the activity after the base dialog handling; this is the confirm action of the
        // exit dialog shown by showExitLiveChat.
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate. It clears history, cache and
        // cookies only for a chatbot-URL session whose type is neither the food nor the Smiles bot
        // type.
        if (liveChatResponse != null && !StringUtils.isEmpty(liveChatResponse.getChatbotUrl()) && !SharedPreferencesManager.getInstance().getFoodLiveChatBotType().equalsIgnoreCase(chatbotType)
                && !SharedPreferencesManager.getInstance().getSmilesLiveChatBotType().equalsIgnoreCase(chatbotType)) {
            clearHistory();
        }
        chatWebView.onResume();
    }

    @Override
    public void onStart() {
        // The locale is applied before super.onStart, and the title is set again afterwards so it
        // is read in that language.
        LocaleHelper.setLocale(SharedPreferencesManager.getInstance().getAppLanguage(), this);
        super.onStart();
        setToolBarTitle(R.string.liveChat);

    }

    public void showExitLiveChat() {
        CustomDialogModel customDialogModel = new CustomDialogModel(this);
        customDialogModel.setHideTitle(true);
        customDialogModel.setMessage(getResources().getString(R.string.live_chat_cancel));
        customDialogModel.setPositiveText(getResources().getString(R.string.ok));
        customDialogModel.setNegativeText(getResources().getString(R.string.cancel));
        // This type string marks the dialog; its OK button reaches onPositive, which finishes the
        // activity.
        customDialogModel.setType("CHAT_EXIT_CONFIRM_DIALOG");
        customDialogModel.show();
    }


}
