/*
 * Holds the email form's input, error text, button state and an optional international number
 * result; the defaults describe an empty, disabled form.
 */
package ae.quavivik.smiles.login.ui.emailverification.state

import ae.quavivik.smiles.basecompose.theme.default_Text_Disabled
import ae.quavivik.smiles.core.models.login.internationalnumber.InternationalNumberVerificationResponse
import androidx.compose.ui.graphics.Color

data class EmailVerificationDataUiState (
    val email: String = "",
    val buttonEnabledColor:Color = default_Text_Disabled,
    val isButtonEnabled: Boolean = false,
    val emailError: String = "",
    val internationalNumberVerificationResponse: InternationalNumberVerificationResponse? = null
){
    companion object{
        /**
         * Enabled buttons get white text; otherwise it is the disabled colour, which is also
         * buttonEnabledColor's default.
         */
        fun getBtnTextColor(isButtonEnabled: Boolean) =
            if (isButtonEnabled) Color.White else default_Text_Disabled
    }
}
