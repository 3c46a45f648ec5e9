/*
 * Shows a modal bottom sheet that asks the user to confirm a redirect to a brand. Its title,
 * description and button labels come from the stored consent dialogue whose type is
 * "top_brand_consent". The composable reads that config through getConsentConfigDialogue each time
 * its content composes and puts the brand name into the title. Both buttons close the sheet
 * through hideBottomSheet, but only the right button calls onClick, before the sheet is hidden.
 */
package ae.quavivik.smiles.ui.topbrands

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_20
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.home.consentdialogue.ConsentConfig
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RedirectConformationBottomSheet(
    bottomSheetScaffoldState: ModalBottomSheetState,
    brandName: String,
    coroutineScope: CoroutineScope,
    onClick: () -> Unit
) {
    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        coroutineScope = coroutineScope,
        content = {
            Column(
                modifier = Modifier.background(color = Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Matches the $-delimited placeholder in the title, replaced by the brand name
                val customPattern = Pattern.quote("$")
                // The match is greedy and runs from the first dollar sign to the last one on a
                // line. For example, "Visit $brand$ now" with "Acme" becomes "Visit Acme now",
                // while "$a$ or $b$" becomes just "Acme". A title without two dollar signs stays
                // unchanged.
                val regex = Regex("($customPattern).*($customPattern)")
                // This reads shared preferences on every composition of this content. When nothing
                // matches it is null, so both texts get null and both button labels fall back to
                // empty strings.
                val consentConfigDialogue = getConsentConfigDialogue()

                Text_Headline_M_20(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 4.dp
                    ),
                    text = consentConfigDialogue?.title?.replace(regex, brandName),
                    maxLines = 2
                )
                Text_Title_M_14(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 4.dp
                    ),
                    text = consentConfigDialogue?.description,
                    maxLines = 2
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The left button only closes the sheet, so a dismissal never reaches the
                    // caller's onClick.
                    BaseOutLinedButton(
                        modifier = Modifier
                            .weight(weight = 0.5f)
                            .padding(top = 12.dp, end = 12.dp),
                        text = consentConfigDialogue?.buttonLeftText ?: "",
                        onClick = {
                            hideBottomSheet(coroutineScope, bottomSheetScaffoldState)
                        })
                    // onClick runs first, and then the hide is launched. The callback therefore
                    // runs while the sheet is still shown.
                    BaseContainedButton(
                        modifier = Modifier
                            .weight(weight = 0.5f)
                            .padding(start = 12.dp, top = 12.dp),
                        text = consentConfigDialogue?.buttonRightText ?: "",
                        onClick = {
                            onClick.invoke()
                            hideBottomSheet(coroutineScope, bottomSheetScaffoldState)
                        }
                    )
                }
            }
        },
        onDismiss = {
        }
    )
}

/**
 * Returns the first entry whose consentType is "top_brand_consent". It returns null when the
 * stored list is null or has no such entry.
 */
fun getConsentConfigDialogue(): ConsentConfig? {
    val list = SharedPreferencesManager.getInstance().consentDialogues

    list?.forEach {
        // The nullable-receiver equals gives false for a null entry or a null consentType, so
        // those entries are skipped.
        if (it?.consentType.equals("top_brand_consent")) {
            SharedPreferencesManager.getInstance().consentDialogues = list
            return it
        }
    }
    return null
}

@OptIn(ExperimentalMaterialApi::class)
fun hideBottomSheet(
    coroutineScope: CoroutineScope, bottomSheetScaffoldState: ModalBottomSheetState
) {
    // ModalBottomSheetState.hide is a suspend function, so it is launched in the caller's scope.
    // This function returns before the hide animation finishes.
    coroutineScope.launch {
        bottomSheetScaffoldState.hide()
    }
}
