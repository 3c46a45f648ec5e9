/*
 * Hosts a Compose SmileWebView for the URL passed in the intent and turns its download requests
 * into DownloadManager jobs saved to the public Downloads folder. On Android Q and newer a
 * download starts directly; older versions check or request the write-storage permission first.
 * Each download registers a completion receiver that either opens the file through a FileProvider
 * chooser or shows a failure toast. The receiver field is shared with onDestroy, and the receiver
 * clears it after unregistering itself.
 */
package ae.quavivik.smiles.ui.webview

import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.SmileWebView
import ae.quavivik.smiles.uiutils.SinglePermissionListener
import ae.quavivik.smiles.uiutils.SmilePermissionsHelper
import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import java.io.File

class WebViewActivity : ComponentActivity() {
    /**
     * Last registered completion receiver; null when none is registered or after it has
     * unregistered itself.
     */
    private var onComplete: BroadcastReceiver? = null
    /**
     * Created in onCreate and used only when a pre-Q device lacks storage permission.
     */
    lateinit var smilePermissionsHelper: SmilePermissionsHelper

    /**
     * Builds the request with the page's cookies and user agent, registers the completion receiver
     * before enqueueing so the broadcast cannot be missed, then shows a toast. The nullable
     * parameters are only logged when present.
     */
    fun downloadFile(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long?) {
        url?.let { Log.v("Download File URL:", it) }
        userAgent?.let { Log.v("userAgent:", it) }
        contentDisposition?.let { Log.v("contentDisposition:", it) }
        mimeType?.let { Log.v("mimeType", it) }
        contentLength?.let { Log.v("contentLength", it.toString()) }

        // Derives the name from Content-Disposition, else the URL, with an extension from the mime
        // type; for example ".../report.pdf" with no disposition gives "report.pdf".
        val bookName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        val request = DownloadManager.Request(url?.let { Uri.parse(it) })
        request.apply {
            setMimeType(mimeType)
            // Copies the web view's cookies for this URL so the download runs in the same session
            // as the page.
            addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
            addRequestHeader("User-Agent", userAgent)
            setDescription(getString(R.string.downloading_file))
            setTitle(bookName)
            allowScanningByMediaScanner()
            this.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }


        val storageDir: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Creates the Downloads directory when absent, since the destination file is placed
        // directly inside it.
        if (!storageDir?.exists()!!) {
            storageDir?.mkdirs()
        }

        request.setDestinationUri(Uri.fromFile(File(storageDir, bookName)))
        // These setters exist only from API 24; false lets the download run without charging or
        // idle constraints.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            request.setRequiresCharging(false)
            request.setRequiresDeviceIdle(false)
        }
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // If registration fails the download still proceeds, but neither the file opening nor the
        // failure toast will follow.
        try {
            registerDownloadReceiver(downloadManager, mimeType, storageDir, bookName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        downloadManager.enqueue(request)
        Toast.makeText(this, getString(R.string.downloading_file), Toast.LENGTH_SHORT).show()
    }

    /**
     * Wraps the file in a content URI whose authority must match a FileProvider in the manifest,
     * and grants the chosen viewer read access. NO_HISTORY keeps the viewer out of the back stack.
     * A null name does nothing; any exception, such as a file outside the provider's paths, is
     * printed and swallowed.
     */
    fun openFile(mimeType: String?, storageDir: File?, bookName: String?) {
        bookName?.let { fileName ->
            try {
                val file = File(storageDir, fileName)
                val myUri: Uri = FileProvider.getUriForFile(this@WebViewActivity, "ae.quavivik.smiles.provider", file)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.apply {
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
                    clipData = ClipData.newRawUri("Downloaded File", myUri)
                    setDataAndType(myUri, mimeType)
                }

                startActivity(Intent.createChooser(intent, getString(R.string.open_file)))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun registerDownloadReceiver(downloadManager: DownloadManager, mimeType: String?, storageDir: File?, bookName: String?) {
        onComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Unregisters on the first completion broadcast, so each receiver handles exactly
                // one completion.
                context.unregisterReceiver(this)
                // Already unregistered here, so onDestroy must not unregister it again
                if (onComplete === this) {
                    onComplete = null
                }
                // A missing extra yields -1, which matches no row, so moveToFirst fails and
                // nothing is shown.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                val query = DownloadManager.Query()
                val c = downloadManager.query(query.setFilterById(downloadId))

                if (c.moveToFirst() && c.count > 0) {
                    val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    // A missing status column or any status other than successful shows the
                    // failure toast.
                    if (columnIndex >= 0 && c.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                        openFile(mimeType, storageDir, bookName)
                    } else {
                        Toast.makeText(context, getString(R.string.downloading_failed), Toast.LENGTH_SHORT).show()
                    }
                }
                c.close()
            }
        }

        // Android 13 and newer require an explicit export flag for receivers registered at
        // runtime; older versions take none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED)
        } else {
            registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, true)
        smilePermissionsHelper = SmilePermissionsHelper(this)
        setContent {
            // A missing extra loads an empty URL.
            val webViewUrl = intent.getStringExtra("EXTRA_WEB_VIEW_URL")
            SmileWebView(webViewUrl ?: "",
                onDownloadFile = { url, userAgent, contentDisposition, mimeType, contentLength ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Q and newer download at once without the permission check.
                        downloadFile(url, userAgent, contentDisposition, mimeType, contentLength)
                    } else if (com.huawei.hms.framework.common.ContextCompat.checkSelfPermission(this@WebViewActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // The permission was already granted before, so the download starts
                        // immediately.
                        downloadFile(url, userAgent, contentDisposition, mimeType, contentLength)
                    } else {
                        // The download resumes only in afterPermissionGranted; a denial does
                        // nothing, so the request is dropped without feedback.
                        smilePermissionsHelper.requestPermission(object : SinglePermissionListener {
                            override fun afterPermissionGranted(response: PermissionGrantedResponse?) {
                                downloadFile(url, userAgent, contentDisposition, mimeType, contentLength)
                            }

                            override fun onPermissionDenied(response: PermissionDeniedResponse) {

                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                })
        }
    }

    /**
     * Unregisters a receiver still waiting for its download. The field is null once the receiver
     * has fired, which avoids unregistering twice; a second unregister would throw
     * IllegalArgumentException.
     */
    override fun onDestroy() {
        super.onDestroy()
        onComplete?.let {
            unregisterReceiver(it)
        }
    }
}
