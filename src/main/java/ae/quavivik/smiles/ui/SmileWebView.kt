/*
 * Shows a web page in a Compose screen by wrapping an Android WebView in AndroidView. A
 * SmileWebClient reports page-load state through a callback into remembered Compose state. While
 * that state is STATE_START, a progress indicator is drawn over the page. File downloads the page
 * starts are passed to the optional onDownloadFile callback.
 */
package ae.quavivik.smiles.ui

import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.ui.webview.SmileWebPageCustomState

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SmileWebView(
    url: String,
    onDownloadFile: ((
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) -> Unit)? = null
) {
    val context = LocalContext.current
    Scaffold {
        // remember keeps this state across recompositions. When the web client writes to it, the
        // when block below recomposes.
        val state = remember {
            mutableStateOf(SmileWebPageCustomState.STATE_START)
        }
        // The factory builds and configures the WebView when the AndroidView is first composed,
        // and url is read only there.
        AndroidView(
            factory = { webView ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // Clears history, form data and cache before the first load. Passing true to
                    // clearCache also removes disk-cached files.
                    clearHistory()
                    clearFormData()
                    clearCache(true)

                    settings.apply {
                        clearHistory()
                        clearFormData()
                        clearCache(true)
                        pluginState = WebSettings.PluginState.ON
                        layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                        javaScriptCanOpenWindowsAutomatically = true
                        javaScriptEnabled = true
                        builtInZoomControls = false
                        setSupportZoom(false)
                        displayZoomControls = false
                        domStorageEnabled = true
                        loadWithOverviewMode = true
                        allowFileAccess = true
                        useWideViewPort = true
                    }
                    isVerticalScrollBarEnabled = true
                    webChromeClient = WebChromeClient()
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    // Each page-state change the client reports replaces state.value, which
                    // switches what the when block draws.
                    webViewClient = SmileWebClient(loadingState = { webClientPageState ->
                        state.value = webClientPageState
                    })
                    WebView.setWebContentsDebuggingEnabled(false)
                    loadUrl(url)
                    // When onDownloadFile is null, the safe call makes download requests do
                    // nothing.
                    setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                        onDownloadFile?.invoke(
                            url,
                            userAgent,
                            contentDisposition,
                            mimetype,
                            contentLength
                        )
                    }
                }
            }, modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .statusBarsPadding()
                .navigationBarsPadding()
        )

        // STATE_FINISH and STATE_ERROR both draw nothing, so the indicator goes away whether the
        // load succeeded or failed.
        when(state.value) {
            SmileWebPageCustomState.STATE_START -> {
                SmileProgressIndicator()
            }
            SmileWebPageCustomState.STATE_FINISH, SmileWebPageCustomState.STATE_ERROR -> {

            }
        }
    }
}
