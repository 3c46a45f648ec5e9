/*
 * Shows a row with two tap targets for gift cards. The icon and label call onClickShowGift, and
 * the QR icon opens a barcode scanner through an activity-result launcher. Scanned text reaches
 * onBarCodScannedResult only when it is non-empty. launchScanner builds the scan settings and
 * starts the scanner using the launcher created during composition.
 */
package ae.quavivik.smiles.ui.giftcard

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.ui.R
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions

@Composable
fun GiftCardItem(
    modifier: Modifier = Modifier,
    @DrawableRes giftIcon: Int = R.drawable.ic_gift_card,
    @DrawableRes qrCodeIcon: Int = R.drawable.ic_qr_code,
    textColor: Color = primary,
    onClickShowGift: () -> Unit,
    onBarCodScannedResult: (String) -> Unit
) {
    // The launcher is registered during composition and kept across recompositions, so it is ready
    // before any click runs launchScanner.
    val barcodeLauncher =
        rememberLauncherForActivityResult(
            contract = ScanContract(),
            onResult = {
                if (it.contents.isNullOrEmpty().not())
                    onBarCodScannedResult(it.contents)
            }
        )

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // weight(1f) gives this inner row all the width left over, which keeps the QR icon at its
        // own size at the end. The click area covers both the icon and the label.
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable { onClickShowGift() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painterResource(giftIcon),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Text_Headline_M_16(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(id = R.string.enter_gift_details),
                color = textColor
            )
        }
        Icon(
            painter = painterResource(qrCodeIcon),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    // The click hands over the remembered launcher, and the scan result comes back
                    // through the onResult lambda above.
                    launchScanner(barcodeLauncher)
                },
            tint = Color.Unspecified
        )
    }
}

fun launchScanner(barcodeLauncher: ManagedActivityResultLauncher<ScanOptions, ScanIntentResult>) {
    val options = ScanOptions()
    // Only the QR code format is requested.
    options.setDesiredBarcodeFormats("QR_CODE")
    options.setPrompt("Scan a barcode or QR Code")
    options.setCameraId(0) // Use a specific camera of the device
    options.setOrientationLocked(true)
    options.setBeepEnabled(false)
    // This asks the scanner to include the scanned image, but the result handler above reads only
    // the contents.
    options.setBarcodeImageEnabled(true)

    // If launching throws, the error is only printed, and the result callback is never invoked.
    try {
        barcodeLauncher.launch(options)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
