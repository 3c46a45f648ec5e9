// Stand-in for AdvancedWebView (im.delight.android:android-advancedwebview): a WebView that reports
// page events to a Listener, handles back navigation and forwards lifecycle calls. The app's own
// WebViewClient still receives every callback.
package im.delight.android.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.lang.ref.WeakReference;

public class AdvancedWebView extends WebView {
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);
        void onPageFinished(String url);
        void onPageError(int errorCode, String description, String failingUrl);
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);
        void onExternalPageRequest(String url);
    }

    private Listener listener;
    private WeakReference<Activity> activity;
    private WebViewClient customClient;

    public AdvancedWebView(Context context) { super(context); init(); }
    public AdvancedWebView(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    public AdvancedWebView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.setWebViewClient(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPageStarted(url, favicon);
                if (customClient != null) customClient.onPageStarted(view, url, favicon);
            }
            @Override public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageFinished(url);
                if (customClient != null) customClient.onPageFinished(view, url);
            }
            @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (listener != null && request.isForMainFrame()) listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                if (customClient != null) customClient.onReceivedError(view, request, error);
            }
            // Never calls onExternalPageRequest, so the app's client alone decides whether a link
            // loads. Unlike the library, no permitted-hostname check is made here.
            @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return customClient != null && customClient.shouldOverrideUrlLoading(view, request);
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                String name = android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType);
                listener.onDownloadRequested(url, name, mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    public void setListener(Activity activity, Listener listener) {
        this.activity = activity == null ? null : new WeakReference<>(activity);
        this.listener = listener;
    }

    @Override
    public void setWebViewClient(WebViewClient client) { customClient = client; }

    /** Goes back in this view's history if it can; returns true when the caller should handle back itself. */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /** File-chooser results would be delivered here; this view opens no chooser, so nothing is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {}

    public void onDestroy() {
        try {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        } catch (Exception ignored) {
        }
        destroy();
    }
}
