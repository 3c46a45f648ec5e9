/*
 * Shows an upgrade call-to-action as a composable function object. When the subscription state
 * carries an upgrade banner, it draws a full-width white column holding one button; otherwise it
 * emits nothing. Tapping the button starts the upgrade through onUpgrade.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionUIState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job

internal class UpgradeBannerContent(
    private val subscriptionScreenUIState: SubscriptionUIState,
    private val onUpgrade: () -> Job,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Only the presence of upgradeBanner is checked and its contents are not read, so any
        // non-null banner shows the same button text.
        if (subscriptionScreenUIState.upgradeBanner != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The button is 48 dp tall and fills the width less 16 dp of padding on each side,
                // with 8 dp above and below. The Job returned by onUpgrade is not kept.
                BaseContainedButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .height(48.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.txt_upgrade_now),
                    onClick = { onUpgrade() },
                )
            }
        }
    }
}
