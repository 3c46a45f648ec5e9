/*
 * Shows the result screen after a pass purchase: a toolbar, a success animation with texts, and a
 * continue button. On entering composition it asks the view model for the offer matching offerId
 * and keeps it in remembered state. The body reads that offer's expiryDate for a validity line,
 * and the continue button passes the same offer to onContinue. Until the lookup sets the state it
 * is null, so the validity line stays hidden.
 */
package ae.quavivik.smiles.smilesexplorer.ui.freepass

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.component.Text_Body_N_18
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.ComposeLottieAnimation
import ae.quavivik.smiles.basecompose.theme.darkGrayTitle
import ae.quavivik.smiles.basecompose.theme.manCityHeaderBg
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel
import ae.quavivik.smiles.utils.DateValidator

import android.annotation.SuppressLint

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Both the system back gesture and the toolbar arrow end in onBackPressed, so the caller decides
 * where back navigation goes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun SubscriptionPassSuccessScreen(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    viewModel: SmileExplorerViewModel,
    passName: String?,
    offerId: String?,
    onContinue: (LifestyleOffer?) -> Unit,
    appLanguage: String?,
) {
    BackHandler {
        onBackPressed()
    }
    // Holds the whole LifestyleOffer, not only a date; remember keeps it across recompositions,
    // and it starts as null.
    val expiryDate = remember { mutableStateOf<LifestyleOffer?>(null) }
    // Keyed on Unit, so the lookup runs once per entry into composition; a later change to offerId
    // does not run it again.
    LaunchedEffect(Unit) {
        expiryDate.value = viewModel.getPackageExpiryDate(offerId)
    }
    Scaffold(
        modifier = modifier
            .navigationBarsPadding()
            .background(Color.White), topBar = {
            AppToolBar(
                modifier = Modifier,
                title = stringResource(id = R.string.success),
                isShowBackArrow = true,
                backButtonColor = primary,
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    titleContentColor = primary
                ),
                onBackPressed = onBackPressed,
            )
        }, bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 26.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {
                // The state is read at click time, so a tap before the lookup sets it passes null
                // to onContinue.
                BaseButton(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(48.dp),
                    text = stringResource(id = R.string.continueS),
                    onClick = {
                        onContinue(expiryDate.value)
                    })
            }

        }
    ) {
        // The Scaffold's content padding is not applied here; BodyContent positions itself with
        // its own fixed top padding instead.
        BodyContent(Modifier, passName, expiryDate.value?.expiryDate, appLanguage)

    }
}

@Composable
private fun BodyContent(
    modifier: Modifier,
    passName: String?,
    packageExpiryDate: String?,
    appLanguage: String?
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 124.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The animation is drawn first, above the headline, with the success flag set.
        ComposeLottieAnimation(successFlag = true)
        Text_Headline_M_18(
            text = stringResource(id = R.string.congratulation),
            modifier = Modifier.padding(top = 82.dp),
            color = darkGrayTitle,
            textAlign = TextAlign.Center
        )
        // The string resource is used as a format pattern; a null passName is formatted as an
        // empty string rather than the text "null".
        Text_Body_N_18(
            text = stringResource(id = R.string.txt_smile_purchase_pass).format(
                passName ?: ""
            ),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 14.dp),
            color = darkGrayTitle,
            textAlign = TextAlign.Center,
            style = TextStyle(textAlign = TextAlign.Center),
            maxLines = 10
        )

        // Built only when a date exists: an asterisk, the valid-till label, a space, then the date
        // formatted by DateValidator for appLanguage; otherwise the message is empty.
        val message = packageExpiryDate?.let {
            "*${stringResource(id = R.string.bundle_valid_till)} ${
                DateValidator.getInstance().formatVoucherDate(
                    packageExpiryDate,
                    appLanguage
                )
            }"
        } ?: ""
        // A non-null date always gives a non-empty message because of the leading asterisk, so
        // this check hides the line exactly when the offer or its date is missing.
        if (message.isNotEmpty()) {
            Text_Body_N_14(
                text = message,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 14.dp),
                color = manCityHeaderBg,
                textAlign = TextAlign.Center,
                maxLines = 10
            )
        }

    }
}
