/*
 * Shows a screen that offers biometric login and saves the user's choice in shared preferences.
 * TouchIdActivityV2 hosts the TouchLogin composable and gives it three callbacks. Closing removes
 * the stored touch id for the current msisdn and finishes. Enabling opens a biometric prompt
 * through BiometricHelper, and a successful match hands the activity to
 * TouchIdViewModel.handleDeviceId, but only if READ_PHONE_STATE is granted. TouchLogin collects
 * the view model's uiState, shows its errorDialog while set, and runs the third callback once
 * touchIdEnabled turns true.
 */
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
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.theme.md_theme_dark_inversePrimary
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@AndroidEntryPoint
internal class TouchIdActivityV2 : Hilt_TouchIdActivityV2() {

    /**
     * Scoped to this activity, so the same instance survives configuration changes, and TouchLogin
     * reads its uiState.
     */
    val touchIdViewModel: TouchIdViewModel by viewModels()

    /**
     * Shared by the close icon and the "maybe later" text, so both ways out clear the touch-id
     * entry for the current msisdn before the screen closes.
     */
    private fun onCloseClick() {
        SharedPreferencesManager.getInstance()
            .removeTouchId(SharedPreferencesManager.getInstance().msisdn)
        finish()
    }

    private fun onEnableClick() {
        // A tap can still arrive after finish() has started, for example right after a close tap.
        // This guard skips the prompt in that case.
        if (!isFinishing && !isDestroyed)
            showBiometricPrompt()
    }

    private fun showBiometricPrompt() {
        // Any exception raised while building or showing the prompt is only printed, so the screen
        // stays open and the user can tap enable again.
        try {
            val title = getString(R.string.biometric_title)
            val subtitle = getString(R.string.biometric_sub_title)
            val negativeButtonText = getString(R.string.cancel)

            BiometricHelper.showBiometricPrompt(
                activity = this,
                title = title,
                subTitle = subtitle,
                negativeButtonText = negativeButtonText,
                biometricPromptInterface = object : BiometricPromptInterface {
                    // Errors reported by the prompt appear as a long toast with the text the
                    // prompt supplied. The screen stays put.
                    override fun onAuthenticationError(errorCode: Int, errString: String) {
                        Toast.makeText(
                            this@TouchIdActivityV2,
                            errString,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    // Called for a single non-matching attempt. Only a toast is shown, and the
                    // outcome is left to the prompt's later callbacks.
                    override fun onAuthenticationFailed() {
                        Toast.makeText(
                            this@TouchIdActivityV2,
                            getString(R.string.touch_auth_failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    override fun onAuthenticationSucceeded() {
                        // Without READ_PHONE_STATE granted, a successful match does nothing here.
                        // The view model is not called, so touchIdEnabled cannot be driven from
                        // this path.
                        if (ContextCompat.checkSelfPermission(
                                this@TouchIdActivityV2, Manifest.permission.READ_PHONE_STATE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            touchIdViewModel.handleDeviceId(this@TouchIdActivityV2)
                        }
                    }
                }
            )
        } catch (e: Exception) {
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
                // The onTouchEnabled lambda writes the enabled flag and the msisdn-to-UUID pair
                // before finish(), so the preferences are stored even though the activity is
                // closing.
                TouchLogin(
                    model = touchIdViewModel,
                    onCloseClick = ::onCloseClick,
                    onEnableTouchClick = ::onEnableClick,
                    onTouchEnabled = {
                        SharedPreferencesManager.getInstance().setTouchIdEnabled(true)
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

/**
 * Stateless apart from the view model's uiState: every user action goes out through the callbacks,
 * and completion comes back in through touchIdEnabled.
 */
@Composable
internal fun TouchLogin(
    model: TouchIdViewModel,
    onCloseClick: () -> Unit,
    onEnableTouchClick: () -> Unit,
    onTouchEnabled: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED. Reading state.value in the body
    // makes the screen recompose on each new uiState.
    val state = model.uiState.collectAsStateWithLifecycle()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .padding(26.dp),
        Alignment.TopStart
    ) {
        // The three children split the padded height 0.1 / 0.8 / 0.1. For example, 800dp of height
        // gives 80dp for the close row, 640dp for the message and 80dp for the buttons.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Arrangement.End pushes the close icon to the trailing edge of the top strip.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = ae.quavivik.smiles.login.R.drawable.ic_close_light),
                    contentDescription = "close_touch",
                    modifier = Modifier
                        .clickable {
                            onCloseClick()
                        }
                )
            }

            // Alignment.Center centres the message column inside its 0.8 share of the height.
            Box(
                modifier = Modifier.weight(0.8f), Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.touch_id),
                        contentDescription = "touch_id"
                    )

                    Spacer(modifier = Modifier.height(14.dp))

                    BaseText(
                        text = stringResource(id = ae.quavivik.smiles.login.R.string.activate_your_touch_id),
                        fontSize = 18.sp,
                        color = colorResource(id = ae.quavivik.smiles.login.R.color.greyishBrown)
                    )

                    Spacer(modifier = Modifier.height(25.dp))

                    BaseText(
                        text = stringResource(id = ae.quavivik.smiles.login.R.string.you_can_enable_disable),
                        fontSize = 14.sp,
                        color = colorResource(id = ae.quavivik.smiles.login.R.color.brownishGrey)
                    )

                }

            }

            Row(
                modifier = Modifier
                    .weight(0.1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight(1f), the button is measured after the unweighted "maybe later" text.
                // The text keeps its natural width and the button fills the rest of the row.
                // heightIn sets a 56dp minimum height.
                BaseButton(
                    text = stringResource(id = ae.quavivik.smiles.login.R.string.enable_touch_id),
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(56.dp),
                    defaultBgColor = md_theme_dark_inversePrimary,
                    onClick = { onEnableTouchClick() }
                )
                BaseText(
                    text = stringResource(id = ae.quavivik.smiles.login.R.string.may_be_later),
                    fontSize = 14.sp,
                    color = Color.Red,
                    modifier = Modifier
                        .clickable { onCloseClick() }, textAlign = TextAlign.Center
                )
                // The dialog is composed as long as uiState.errorDialog stays non-null. onOk does
                // nothing to that state here.
                state.value.errorDialog?.apply {
                    SmileErrorDialog(
                        title = this.title,
                        description = this.msg,
                        isCancelable = true,
                        onOk = {}
                    )
                }
                // This runs as an effect keyed on touchIdEnabled, so onTouchEnabled is called once
                // when it becomes true, not again on every recomposition.
                LaunchedEffect(state.value.touchIdEnabled) {
                    // The effect also runs on the first composition, while touchIdEnabled is still
                    // false. This check keeps onTouchEnabled from firing then.
                    if (state.value.touchIdEnabled)
                        onTouchEnabled()
                }
            }


        }
    }

}
