/*
 * Shows a modal bottom sheet where the user types a gift card number and submits it. The typed
 * text lives in local Compose state inside the sheet's content, while the validation state comes
 * from the caller. That state's error message is shown under the field, and its loading flag swaps
 * the Done button for a progress indicator. Typing non-empty text calls clearError, and Done hands
 * the text to applyGiftCard only when it is not empty.
 */
package ae.quavivik.smiles.ui.giftcard

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.GenericTitleTextField
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.core.models.giftcard.GiftCardValidateUIState
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet never changes giftCardValidateUIState itself, so loading and error updates appear only
 * when the caller passes in a new state.
 */
@Composable
fun GiftCardNumberBottomSheet(
    giftCardValidateUIState: GiftCardValidateUIState,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    applyGiftCard: (cardNo: String) -> Unit,
    clearError: () -> Unit
) {
    // onDismiss is an empty lambda, so dismissing the sheet runs no callback from here.
    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetState,
        coroutineScope = coroutineScope,
        onDismiss = {},
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(PaddingValues(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 70.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text is remembered inside the content lambda, so it survives recomposition
                // only while this Column stays in composition.
                var giftInputText by remember { mutableStateOf("") }
                // The field accepts at most 100 characters, and a null onError becomes an empty
                // errorMessage.
                GenericTitleTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    title = stringResource(R.string.enter_gift_card_number),
                    text = giftInputText,
                    onValueChange = { text ->
                        giftInputText = text
                        if (giftInputText.isNotEmpty()) {
                            // An error from a failed apply is cleared on the first non-empty edit,
                            // but deleting all the text leaves it shown.
                            clearError()
                        }
                    },
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    maxLength = 100,
                    errorMessage = giftCardValidateUIState.onError?.message ?: "",
                    hint = stringResource(R.string.gift_hint)
                )
                Spacer(modifier = Modifier.height(44.dp))
                // While loading, the button is not composed, so a second apply cannot be sent
                // until loading ends.
                if (giftCardValidateUIState.isLoading) {
                    SmileProgressIndicator(modifier = Modifier.fillMaxWidth(), backgroundColor = Color.White)
                } else {
                    BaseButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.done),
                        onClick = {
                            if (giftInputText.isNotEmpty()) {
                                // The text is passed as typed with no trimming, so input of only
                                // spaces counts as non-empty and is sent.
                                applyGiftCard(giftInputText)
                            }
                        }
                    )
                }
            }
        },
    )
}
