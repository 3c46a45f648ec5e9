/*
 * Renders a modal bottom sheet where the user types a promo code and submits it for validation.
 * The typed text lives in local remembered state seeded from the UI state's promo code, while the
 * error text comes from the UI state's error. Editing the field to a non-empty value asks the
 * caller to clear that error. Submitting passes the current text to the caller's validation
 * callback. Dismissing hides the sheet by launching hide on the given coroutine scope through
 * hideBottomSheet.
 */
package ae.quavivik.smiles.payment.ui.promocodes

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.GenericTitleTextField
import ae.quavivik.smiles.basecompose.theme.DOB_SUBTITLE_COLOR
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE
import ae.quavivik.smiles.payment.ui.uistates.PromoCodesUIStates
import ae.quavivik.smiles.ui.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns validation and error state; this composable only reports the typed text and
 * error-clear requests upward through the two callbacks.
 */
@ExperimentalMaterialApi
@Composable
fun PromoCodeBottomSheet(
    promoCodesUIStates:  PromoCodesUIStates,
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onValidatePromoClick: (String?) -> Unit,
    onClearError: () -> Unit,
) {

    // remember has no key, so promoCodesUIStates.promoCode is read only on first composition and
    // later changes to it do not reset the field. A null code starts the field empty, which leaves
    // the submit button disabled.
    var promoCodeInputText: String by remember {
        mutableStateOf(
            promoCodesUIStates.promoCode ?: ""
        )
    }

    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        coroutineScope = coroutineScope,
        content = {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text_Headline_M_16(
                    text = stringResource(id = R.string.enter_promo_code_title),
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 4.dp)
                )

                Text_Label_N_14_Book(
                    text = stringResource(id = R.string.enter_promo_code_desc),
                    modifier = Modifier
                        .padding(bottom = 4.dp),
                    color = DOB_SUBTITLE_COLOR,
                    maxLines = 3,
                    fontWeight = FontWeight.Medium
                )

                // When the UI state has no error, an empty string is passed as the error message.
                GenericTitleTextField(
                    title = stringResource(R.string.enterPromoCode),
                    text = promoCodeInputText,
                    onValueChange = { newValue ->
                        promoCodeInputText = newValue
                        if (promoCodeInputText.isNotEmpty()) {
                            // This runs on every edit that leaves text in the field, so an error
                            // from an earlier validation goes away as soon as the user types.
                            // Deleting everything leaves any error in place.
                            onClearError()
                        }
                    },
                    errorMessage = promoCodesUIStates.onError?.message ?: "",
                    hint = stringResource(R.string.promo_hint),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    textFieldEmptyBgColor = Color.White,
                    textFieldFilledBgColor = Color.White,
                    textFieldFilledBorderColor = DIVIDER_LINE,
                    maxLines = 100,
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {

                    // Enabled only for non-empty text, so the callback never gets null or an empty
                    // string from here even though its type allows null. Whitespace is not
                    // trimmed, so a code of two spaces still enables the button and is sent as is.
                    BaseContainedButton(
                        text = stringResource(R.string._enter),
                        enabled = promoCodeInputText.isNotEmpty(),
                        onClick = {
                            onValidatePromoClick(
                                promoCodeInputText
                            )
                        },
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(
                                start = 12.dp,
                                top = 12.dp
                            ),
                    )
                }
            }
        },
        onDismiss = { hideBottomSheet(coroutineScope, bottomSheetScaffoldState) }
    )
}

/**
 * hide is a suspend call, so it runs in a coroutine launched on the caller's scope. This function
 * returns at once and the sheet closes asynchronously.
 */
fun hideBottomSheet(coroutineScope: CoroutineScope, bottomSheetScaffoldState: ModalBottomSheetState) {
    coroutineScope.launch {
        bottomSheetScaffoldState.hide()
    }
}
