/*
 * Renders the promo code input, which reads profileData's promoCode and sends each edit to
 * viewModel.updatePromoCode. The invalid-referral message shows only when the code is non-blank
 * and uiState carries an onInvalidReferralCode value. Clearing the field therefore hides the error
 * even if that value is still set. Clicking the field hides the keyboard and opens the promo code
 * sheet. The Done action only hides the keyboard.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.model.ProfileData
import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

internal class PromoCodeFieldContent (
    val modifier: Modifier,
    val profileData: MutableState<ProfileData>,
    val viewModel: UserDetailsViewModel,
    val uiState: UserDetailsUiState,
    val keyboardController: SoftwareKeyboardController?
) {
    @Composable
    operator fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope
    ) {
        // onImeAction is wrapped in remember keyed on keyboardController. The same lambda is
        // therefore reused across recompositions and rebuilt only when a different controller
        // arrives.
        UserDetailsTextField(
            modifier = modifier
                .padding(top = 12.dp),
            label = stringResource(R.string.user_detail_have_referal_promo_code),
            content = profileData.value.promoCode.value,
            leadingIconRes = R.drawable.ui_account,
            onContentChange = viewModel::updatePromoCode,
            keyboardType = KeyboardType.Text,
            errorMessage = if (profileData.value.promoCode.value.isNotBlank() && uiState.onInvalidReferralCode != null) stringResource(R.string.invalid_referralCode) else "",
            inputValidations = 50,
            placeHolder = "CODE123",
            onClick = {
                keyboardController?.hide()
                viewModel.updatePromoCodeSheet(true)
            },
            imeAction = ImeAction.Done,
            onImeAction = remember(keyboardController) {
                {
                    keyboardController?.hide()
                }
            })
    }

}
