/*
 * Forwards WebView page events to the loadingState callback as SmileWebPageCustomState values.
 * Each override calls its WebViewClient super method first and then reports the state.
 */
package ae.quavivik.smiles.ui

import ae.quavivik.smiles.ui.webview.SmileWebPageCustomState

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Reports the state of each page load of a SmileWebView: started, finished, or failed (main frame only).
 */
class SmileWebClient(private val loadingState: (SmileWebPageCustomState) -> Unit) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadingState(SmileWebPageCustomState.STATE_START)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        loadingState(SmileWebPageCustomState.STATE_FINISH)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Errors from subresources such as images or scripts are ignored, and a null request does
        // not count as main frame.
        if (request?.isForMainFrame == true) loadingState(SmileWebPageCustomState.STATE_ERROR)
    }
}
