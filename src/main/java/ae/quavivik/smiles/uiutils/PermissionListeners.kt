package ae.quavivik.smiles.uiutils

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse

/** Result of one SmilePermissionsHelper.requestPermission call. */
interface SinglePermissionListener {
    fun afterPermissionGranted(response: PermissionGrantedResponse?)

    fun onPermissionDenied(response: PermissionDeniedResponse)
}

/**
 * Result of one SmilePermissionsHelper.requestPermissions call: afterPermissionsChecked when all
 * were granted, afterPermissionsDenied with the whole report when any was denied.
 */
interface MultiPermissionsCheckedListener {
    fun afterPermissionsChecked(report: MultiplePermissionsReport)

    fun afterPermissionsDenied(report: MultiplePermissionsReport)
}
