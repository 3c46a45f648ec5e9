/*
 * Requests the READ_PHONE_STATE permission each time the caller sets isRequestPermission to true,
 * then resets that flag. A grant, whether already present or returned by the system prompt, runs
 * isPermissions. Otherwise a local dialog flag may open a dialog whose button leads to the app
 * settings. The launcher result and the current permission status both write that same flag.
 */
package ae.quavivik.smiles.login.ui.components

import ae.quavivik.smiles.login.ui.login.PermissionDeniedSettingsDialog
import ae.quavivik.smiles.login.utils.navigateToSettings
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

/**
 * Returns true whenever the permission is not granted, so it cannot tell a permanent denial from a
 * request still pending.
 */
private fun permanentlyDeniedOrPending(isGranted: Boolean): Boolean = !isGranted

@Composable
fun CallPermissionHandler(
    isRequestPermission: MutableState<Boolean>,
    isPermissions: () -> Unit
) {

    val readPhonePermissionState =
        rememberPermissionState(android.Manifest.permission.READ_PHONE_STATE)

    val deniedSettingsSilentDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // After the prompt closes, a denial with no rationale to show counts as permanent, and only
    // then does the settings dialog open. A temporary denial does nothing.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            val permanentlyDenied = !isGranted && !ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                android.Manifest.permission.READ_PHONE_STATE
            )

            val permissionResult = when {
                isGranted -> PermissionResult.Granted
                permanentlyDenied -> PermissionResult.PermanentlyDenied
                else -> PermissionResult.TemporarilyDenied
            }

            if (isGranted) {
                isPermissions()
            } else if (permissionResult == PermissionResult.PermanentlyDenied) {
                deniedSettingsSilentDialog.value = true
            }
        }
    )





    if (isRequestPermission.value) {
            if(readPhonePermissionState.status.isGranted) {
                isPermissions()
            }
            else if (readPhonePermissionState.status.shouldShowRationale) {
                // When a rationale should be shown, the system prompt is skipped and the settings
                // dialog opens instead.
                deniedSettingsSilentDialog.value = true
            }else{
                launcher.launch(readPhonePermissionState.permission)

            }

        // Resetting the trigger keeps the next recomposition from checking or launching the
        // request again.
        isRequestPermission.value = false
    }

    PermissionDeniedSettingsDialog(
        openDialog = deniedSettingsSilentDialog,
        navigateToSettings = {
            if(readPhonePermissionState.status.shouldShowRationale || permanentlyDeniedOrPending(readPhonePermissionState.status.isGranted))
            navigateToSettings(context)
        },
    )

}
