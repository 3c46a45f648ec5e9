/*
 * Shows the page named by the WEB_URL extra in a WebView, lets that page pick images from the
 * gallery or camera, and reports the outcome by watching started URLs for success, failure or
 * cancel markers. A caller gets the Intent from newInstanceForWebURL, which also stores the result
 * callback in the companion object. onCreate loads the page at once if camera and storage
 * permissions are granted; otherwise it asks for them, and onRequestPermissionsResult loads the
 * page whether or not they were granted. onShowFileChooser keeps the page's callback and opens a
 * chooser under request code 13, and onActivityResult answers that callback. When a marker URL
 * starts, the activity sets its flags, invokes the callback, posts TabbyEventCalled and finishes.
 */
package com.ixtatro.shoppercore.webcalls

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.TabbyEventCalled
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.ui.activity.BaseActivity

import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Date

class WebViewActivityTabby : BaseActivity() {
    /**
     * Pending answer for the page's file input; only one is kept, and onActivityResult or a newer
     * chooser request releases it.
     */
    private var imagePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * "file:" URI string of the temp photo the camera was told to write; used as the result when
     * the returned intent carries no data.
     */
    private var cameraImagePath: String? = null
    private val PERMISSION_REQUEST_CODE = 100
     /**
      * Becomes true only when a started URL contains the success marker; onBackPressed reads it so
      * a back press after success does not also report failure.
      */
     var successCase = false
    lateinit private var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions


        window.statusBarColor = Color.WHITE

        super.onCreate(savedInstanceState)
        webView = findViewById<View>(R.id.webView) as WebView
        BusProvider.getInstance().eventBus.register(this)
        // The loading dialog stays until the first onPageStarted dismisses it.
        this.serviceHelper.showDialogForcely(this@WebViewActivityTabby)

        // Check for permissions
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Without a WEB_URL extra no page is loaded.
            if (intent.extras!!.containsKey(WEB_URL)) {
                val webUrl = intent.extras!!.getString(WEB_URL, "")
                initWebView(webUrl, null)
            }
        } else {
            // Loading is deferred to onRequestPermissionsResult.
            requestPermission()
        }
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), PERMISSION_REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result (camera) is checked, and both branches load the page, so a
            // denial limits image capture but never blocks the page; only the granted branch
            // records the screen.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (intent.extras!!.containsKey(WEB_URL)) {
                    EventLoggerFactory.setCurrentScreen(this,true, "tabbyRegistration")

                    val webUrl = intent.extras!!.getString(WEB_URL, "")
                    initWebView(webUrl, null)
                }
            } else {
                if (intent.extras!!.containsKey(WEB_URL)) {
                    val webUrl = intent.extras!!.getString(WEB_URL, "")
                    initWebView(webUrl, null)
                }
            }
        }
    }

    private fun initWebView(myUrl: String, postData: String?) {
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.setLayerType(WebView.LAYER_TYPE_NONE, null)

        webView.webChromeClient = object : WebChromeClient() {
            // Grants every requested resource only when the requesting origin has the same host as
            // the loaded URL; a null host or any other host is denied.
            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request == null) return
                if (request.origin?.host != null && request.origin?.host == Uri.parse(myUrl).host) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?
            ): Boolean {
                // Answers an older pending request with null before storing the new one, so the
                // page is not left waiting on a callback that will never fire.
                imagePathCallback?.onReceiveValue(null)
                imagePathCallback = null
                imagePathCallback = filePathCallback

                var takePictureIntent: Intent? = createImageCaptureIntent()
                val filePickerIntent = Intent(Intent.ACTION_GET_CONTENT)
                filePickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
                filePickerIntent.type = "image/*"

                // The camera is offered as an extra choice beside the image picker; the array is
                // empty when createImageCaptureIntent returns null.
                val intentArray: Array<Intent> = if (takePictureIntent != null) {
                    arrayOf(takePictureIntent)
                } else {
                    arrayOf()
                }

                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, filePickerIntent)
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

                return try {
                    // Code 13 is the one onActivityResult matches.
                    startActivityForResult(chooserIntent, 13)
                    true
                } catch (e: ActivityNotFoundException) {
                    imagePathCallback = null
                    cameraImagePath = null
                    Toast.makeText(
                        this@WebViewActivityTabby,
                        "Cannot open",
                        Toast.LENGTH_LONG
                    ).show()
                    false
                }
            }

            // Returns the capture intent with an output URI when a camera app resolves and the
            // temp file is created, null when the file cannot be created, and the bare intent with
            // no output when no camera app resolves.
            private fun createImageCaptureIntent(): Intent? {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (takePictureIntent.resolveActivity(packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                        takePictureIntent.putExtra("CameraImagePath", cameraImagePath)
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                    if (photoFile != null) {
                        // The "file:" prefix lets Uri.parse in onActivityResult build a file URI
                        // from this path.
                        cameraImagePath = "file:" + photoFile.absolutePath
                        // The camera receives a FileProvider content URI for the same file, while
                        // the page later receives the file URI above.
                        takePictureIntent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(
                                this@WebViewActivityTabby,
                                "com.el_grocer.shopper.fileprovider",
                                photoFile
                            )
                        )
                    } else {
                        return null
                    }
                }
                return takePictureIntent
            }

            @Throws(IOException::class)
            private fun createImageFile(): File {
                // createTempFile adds a unique suffix after this prefix, so repeated captures on
                // one day do not collide.
                val imageFileName = "JPEG_" + DateFormat.getDateInstance().format(Date()) + "_"
                return File.createTempFile(
                    imageFileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
            }
        }

        webView.webViewClient = object : WebViewClient() {
            // Every non-null URL, including redirects to marker URLs, loads in this same WebView
            // so onPageStarted can see it.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && view != null) {
                    view.loadUrl(url)
                    return true
                }
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Runs on every page start, so the dialog is hidden as soon as loading begins.
                serviceHelper.dismiss()

                // Failure and cancel are checked before success, so a URL holding both a failure
                // and a success marker reports false.
                if (url != null && url.contains(FAILURE)
                    || url != null && url.contains(CANCEL)) {
                    successCase = false
                    callBackDivert?.invoke(  false)
                    tabbyRegistration = false

                } else if (url != null && url.contains(SUCCESS)) {
                    successCase = true
                    tabbyRegistration = true
                    callBackDivert?.invoke(  true)

                }
                // Any marker ends the flow: the bus event is posted and the activity finishes
                // after the callback above has run.
                if (url!=null && (url.contains(SUCCESS) || url.contains(FAILURE)
                            || url.contains(CANCEL))){

                    BusProvider.getInstance().eventBus.post(TabbyEventCalled())

                    serviceHelper.dismiss()
                    finish()
                }
            }
        }

        webView.loadUrl(myUrl)
    }

    override fun getLayoutResource(): Int {
        return R.layout.eg_activity_web_view_url
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // On success, gallery picks arrive as intent data; when that is absent the camera photo
        // path is used. Any other result code answers the page with null.
        if (requestCode == 13) {
            // Results with no pending page request are ignored.
            if (imagePathCallback == null) return
            if (resultCode == RESULT_OK) {
                val result: Uri? = if (intent == null || intent.dataString == null) {
                    cameraImagePath?.let { Uri.parse(it) }
                } else {
                    intent.dataString?.let { Uri.parse(it) }
                }

                // A null result is passed as null rather than an empty array.
                imagePathCallback?.onReceiveValue(if (result != null) arrayOf(result) else null)
                imagePathCallback = null
            } else {
                imagePathCallback?.onReceiveValue(null)
                imagePathCallback = null
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving without reaching the success marker reports false to the caller.
        if (!successCase){
            callBackDivert?.invoke(  false)
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
        BusProvider.getInstance().eventBus.unregister(this)
        // The static callback is cleared only when the activity is really finishing, so a
        // recreated instance (for example after rotation) still reports to it.
        if (isFinishing) callBackDivert = null
    }


    override fun onPause() {
        // Pauses WebView timers and media along with the activity.
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes what onPause stopped.
        webView.onResume()
    }

    /**
     * The callback lives here because a lambda cannot travel in an Intent extra; it is shared by
     * all instances, and each newInstanceForWebURL call replaces it.
     */
    companion object {
        const val WEB_URL = "WEB_URL"
        const val WEB_NAME = "WEB_NAME"
        /**
         * Markers matched as substrings of any started URL.
         */
        private const val SUCCESS =
            "tabby_success"
        private const val FAILURE =
            "tabby_failure"
        private const val CANCEL =
            "tabby_cancel"
        /**
         * Set to true on success and false on failure or cancel.
         */
        var tabbyRegistration = false
        private var callBackDivert: ((Boolean) -> Unit)? = null


        /**
         * Must be called before starting the activity so that the callback is in place when a
         * marker URL appears.
         */
        fun newInstanceForWebURL(context: Context, webURL: String, name: String, callback: (Boolean) -> Unit): Intent {
            val intent = Intent(context, WebViewActivityTabby::class.java)
            intent.putExtra(WEB_URL, webURL)
            intent.putExtra(WEB_NAME, name)
            callBackDivert = callback
            return intent
        }


    }
}
