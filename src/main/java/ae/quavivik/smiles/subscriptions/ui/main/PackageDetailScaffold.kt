/*
 * Lays out the package detail screen as a Material 3 scaffold: BodyContent fills the padded
 * content area, while a fixed bottom bar holds the subscribe button and a cancellation note. Both
 * callbacks pass straight through, the terms callback to the body and the subscribe callback to
 * the button, so the scaffold keeps no state of its own.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.theme.ManCityHeaderBg
import ae.quavivik.smiles.subscriptions.R
import ae.quavivik.smiles.subscriptions.ui.PackageDetailScreenUiState

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun PackageDetailScaffold(
    packageDetailState: PackageDetailScreenUiState,
    onSubscribeClick: () -> Unit,
    onTermConditionClick: () -> Unit
) {
    // The inner padding from Scaffold is applied to the body so its content is not hidden under
    // the bottom bar.
    Scaffold(
        content = { innerPadding ->
            BodyContent(
                modifier = Modifier.padding(innerPadding),
                uiState = packageDetailState,
                onTermConditionClick = onTermConditionClick
            )
        },
        bottomBar = {
            // Bottom Subscribe Button
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 32.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start,
            ) {
                // A free trial is offered only when an offer is selected and its free duration is
                // positive; for example a freeDuration of 7 fills the try-days-free string with 7,
                // while a null offer or 0 falls back to the plain subscribe label.
                val subscribeText =
                    if (packageDetailState.selectedOffer != null && packageDetailState.selectedOffer.freeDuration > 0)
                        stringResource(R.string.try_days_free, packageDetailState.selectedOffer.freeDuration) else stringResource(
                        R.string.txt_subscribe_now
                    )
                BaseButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    text = subscribeText,
                    onClick = { onSubscribeClick() }
                )
                // Shown under the button in every case, whatever the selected offer.
                Text_Label_N_14_Book(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 4.dp),
                    text = stringResource(R.string.cancel_anytime_without_commitment),
                    color = ManCityHeaderBg,
                    textAlign = TextAlign.Center,
                )
            }
        }
    )
}
