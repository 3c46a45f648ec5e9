/*
 * Shows the card gateway in a full-screen WebView that posts the transaction id to the view
 * model's EPG URL, with a progress indicator while a page loads. A WebViewClient switches one
 * shared page state between start, finish and error. After each finished page it passes the
 * document's HTML through JavaScript to the HTMLOUT bridge.
 */
package ae.quavivik.smiles.payment.ui.epg

import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.payment.viewmodels.PaymentEPGViewModel
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import java.nio.charset.StandardCharsets

/**
 * The card gateway page. The EPG URL of the view model is posted with "transactionId=<id>"; after
 * every page load the page's HTML is handed to [EPGLoadingListener], which sets the activity result
 * and finishes once the page reports success or failure. Back calls [onBack].
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun PaymentEPGScreen(viewModel: PaymentEPGViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    // Remembered across recompositions; the WebView callbacks write it and the spinner check below
    // reads it, so each write recomposes the box.
    val pageState = remember { mutableStateOf(SmileWebPageState.STATE_START) }
    BackHandler(onBack = onBack)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // The factory runs once when the view enters composition, so the URL and transaction id
        // are read only then; later view model changes do not reload the page.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = {
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // JavaScript is needed for the javascript: URL run after each load and for
                    // calls into HTMLOUT, which is registered only when the context is an
                    // Activity.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    (context as? Activity)?.let { activity ->
                        addJavascriptInterface(EPGLoadingListener(activity, viewModel), "HTMLOUT")
                    }
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                            pageState.value = SmileWebPageState.STATE_START
                        }

                        override fun onPageFinished(view: WebView, url: String?) {
                            pageState.value = SmileWebPageState.STATE_FINISH
                            // window.HTMLOUT must match the name given to addJavascriptInterface;
                            // the html element's inner HTML is wrapped back in html tags before it
                            // is passed on.
                            view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
                        }

                        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                            // Failed images or scripts leave the state alone; only a failed main
                            // page sets error.
                            if (request.isForMainFrame) pageState.value = SmileWebPageState.STATE_ERROR
                        }
                    }
                    val url = viewModel.epgURL.value
                    if (!url.isNullOrEmpty()) {
                        // A null transaction id gives the body "transactionId=" with no value.
                        val params = "transactionId=" + viewModel.transactionId.value.orEmpty()
                        postUrl(url, params.toByteArray(StandardCharsets.UTF_8))
                    } else {
                        // With no URL nothing loads, and the error state hides the spinner.
                        pageState.value = SmileWebPageState.STATE_ERROR
                    }
                }
            }
        )
        // Only the start state shows the spinner; finish and error both remove it.
        if (pageState.value == SmileWebPageState.STATE_START) {
            SmileProgressIndicator()
        }
    }
}
