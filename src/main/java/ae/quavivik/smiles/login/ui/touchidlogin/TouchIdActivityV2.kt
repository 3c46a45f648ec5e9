package ae.quavivik.smiles.login.ui.touchidlogin

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.viewmodels.TouchIdViewModel
import ae.quavivik.smiles.utils.biometric.BiometricHelper
import ae.quavivik.smiles.utils.biometric.BiometricPromptInterface
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import com.huawei.wisesecurity.kfs.util.KfsDeviceUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class TouchIdActivityV2 : AppCompatActivity() {

    val touchIdViewModel: TouchIdViewModel by viewModels()

    private fun onCloseClick() {
        // Declining clears any touch ID entry stored for the current msisdn before closing.
        SharedPreferencesManager.getInstance()
            .removeTouchId(SharedPreferencesManager.getInstance().msisdn)
        finish()
    }

    private fun onEnableClick() {
        // Skips the prompt when the activity is finishing or destroyed, since the prompt is
        // attached to this activity.
        if (!isFinishing && !isDestroyed)
            showBiometricPrompt()
    }

    private fun showBiometricPrompt() {
        try {
            val title = getString(R.string.biometric_title)
            val subtitle = getString(R.string.biometric_sub_title)
            val negativeButtonText = getString(R.string.cancel)

            BiometricHelper.showBiometricPrompt(
                activity = this,
                title = title,
                subtitle = subtitle,
                negativeButtonText = negativeButtonText,
                callback = object : BiometricPromptInterface {
                    // Errors and failed scans only show a toast and leave the screen open.
                    override fun onAuthenticationError(errorCode: Int, errString: String?) {
                        Toast.makeText(
                            this@TouchIdActivityV2,
                            errString,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    override fun onAuthenticationFailed() {
                        Toast.makeText(
                            this@TouchIdActivityV2,
                            getString(R.string.touch_auth_failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    override fun onAuthenticationSucceeded() {
                        if (ContextCompat.checkSelfPermission(
                                this@TouchIdActivityV2, Manifest.permission.READ_PHONE_STATE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // Without READ_PHONE_STATE granted, a successful scan does nothing
                            // here and the screen stays open.
                            touchIdViewModel.handleDeviceId(this@TouchIdActivityV2)
                        }
                    }
                }
            )
        } catch (e: Exception) {
            // Any failure while building or showing the prompt is only logged, and the screen
            // stays open.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                // On success, the enabled flag is set and the device UUID is stored under the
                // current msisdn before closing. This mirrors the removal done on close.
                TouchLogin(
                    model = touchIdViewModel,
                    onCloseClick = ::onCloseClick,
                    onEnableTouchClick = ::onEnableClick,
                    onTouchEnabled = {
                        SharedPreferencesManager.getInstance().touchIdEnabled = true
                        SharedPreferencesManager.getInstance().addTouchID(
                            SharedPreferencesManager.getInstance().msisdn,
                            KfsDeviceUtil.getUUID(this@TouchIdActivityV2)
                        )
                        finish()
                    }
                )
            }
        }
    }
}
