/*
 * Wraps Dexter runtime-permission requests for one activity. The helper registers itself as
 * Dexter's listener for both single and multiple checks, then passes the outcome on to the
 * caller's SinglePermissionListener or MultiPermissionsCheckedListener, each kept in a mutable
 * field. When a rationale is due, it either shows a confirm dialog or continues at once, depending
 * on isShowPermissionRational. A permanent denial of a single permission opens the app's page in
 * system settings. Each request method replaces the stored listener with the one passed in.
 */
package ae.quavivik.smiles.uiutils

import ae.quavivik.smiles.ui.R
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener

class SmilePermissionsHelper(
    private val activity: Activity,
    private val isShowPermissionRational: Boolean = true
) :
    PermissionListener, MultiplePermissionsListener {
    /**
     * Set by requestPermission and replaced on each call. While it is null, single-permission
     * results get only this class's own handling.
     */
    private var singlePermissionListener: SinglePermissionListener? = null
    /**
     * Set by requestPermissions. While it is null, onPermissionsChecked drops the report without
     * notifying anyone.
     */
    private var multiPermissionsCheckedListener: MultiPermissionsCheckedListener? = null


    /**
     * Opens this app's details screen in system settings, found through a package: URI, where the
     * user can still grant a permission the dialog can no longer ask for.
     */
    private fun navigateToSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        ContextCompat.startActivity(activity, intent, null)
    }

    /**
     * Both buttons dismiss the dialog and then resolve the token. Cancel ends the pending request,
     * and OK lets Dexter go on to the system prompt.
     */
    private fun showPermissionRationale(token: PermissionToken) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.permission_rationale_title)
            .setMessage(R.string.permission_rationale_message)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                token.cancelPermissionRequest()
            }
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            }
            .setOnDismissListener { token.cancelPermissionRequest() }
            .create()
            .show()
    }

    /**
     * Hook called with every single-permission denial, before any move to settings. It does
     * nothing here.
     */
    open fun showPermissionDenied(permission: String, isPermanentlyDenied: Boolean) {
    }

    override
    /**
     * List variant: one rationale dialog covers every listed permission, and the single token
     * decides for all of them.
     */
    fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
        if (isShowPermissionRational) {
            showPermissionRationale(token)
        } else {
            token.continuePermissionRequest()
        }
    }

    /**
     * A permanent denial sends the user to settings, since the system dialog would no longer
     * appear. The caller's listener is told afterwards in both cases.
     */
    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        response.also {
            showPermissionDenied(it.permissionName, it.isPermanentlyDenied)
            if (it.isPermanentlyDenied) {
                navigateToSettings()
            }
        }

        singlePermissionListener?.onPermissionDenied(response)
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        response.run {
            singlePermissionListener?.afterPermissionGranted(this)
        }
    }

    /**
     * Single-permission variant of the same choice between the dialog and continuing directly.
     */
    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken) {
        if (isShowPermissionRational) {
            showPermissionRationale(token)
        } else {
            token.continuePermissionRequest()
        }
    }

    /**
     * An empty denied list, such as camera and location both granted, leads to
     * afterPermissionsChecked. One or more denials pass the whole report to
     * afterPermissionsDenied. Unlike the single case, no move to settings happens here.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (multiPermissionsCheckedListener != null) {
            report.apply {
                if (deniedPermissionResponses.isEmpty()) {
                    multiPermissionsCheckedListener?.afterPermissionsChecked(this)
                } else {
                    multiPermissionsCheckedListener?.afterPermissionsDenied(this)
                }

            }
        }
    }

    /**
     * Starts a Dexter check for one permission with this helper as the listener, then stores the
     * caller's listener for the callbacks.
     */
    fun requestPermission(singlePermissionListener: SinglePermissionListener, permission: String) {
        Dexter.withContext(activity)
            .withPermission(permission)
            .withListener(this)
            .check()
        this.singlePermissionListener = singlePermissionListener
    }

    fun requestPermissions(
        multiPermissionsCheckedListener: MultiPermissionsCheckedListener,
        vararg permissions: String
    ) {
        // An IllegalStateException from check() is printed and not rethrown, and the listener
        // below is still stored.
        try {
            Dexter.withContext(activity)
                .withPermissions(*permissions)
                .withListener(this)
                .check()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
        this.multiPermissionsCheckedListener = multiPermissionsCheckedListener
    }
}
