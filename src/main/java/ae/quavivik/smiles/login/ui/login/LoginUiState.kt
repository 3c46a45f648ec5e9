package ae.quavivik.smiles.login.ui.login

import ae.quavivik.smiles.basecompose.theme.Default_Text_Disabled
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.core.models.login.internationalnumber.InternationalNumberVerificationResponse
import ae.quavivik.smiles.core.models.login.logincaptcha.CaptchaDetails
import ae.quavivik.smiles.login.ui.otplogin.LimitExceeds
import androidx.compose.ui.graphics.Color

/**
 * Data class to hold the state of the UI.
 *
 * This data class represents the state of the user interface and contains properties that define
 * various aspects of the UI, such as the selected country, phone number, error messages, button
 * states, loading status, navigation flags, and response data.
 *
 * @property selectedCountry The country selected by the user.
 * @property phoneNumber The phone number entered by the user.
 * @property mobileNumberError The error message for the mobile number input field.
 * @property isButtonEnabled The state of the button, whether it is enabled or disabled.
 * @property prefix The prefix for the phone number.
 * @property buttonEnabledColor The color of the button.
 * @property profileStatusForNavigation The profile status type used for navigation.
 * @property loading The loading status, indicating if data is being fetched.
 * @property navigateToNewHomeScreen The flag to navigate to a new home screen.
 * @property loginCaptchaResponseDetail The response details for the login captcha.
 * @property openOtpLoginActivity The flag to open the OTP login activity.
 * @property internationalNumberVerificationResponse The response for international phone number verification.
 * @property phoneNumberWithPrefix The phone number with the prefix applied.
 * @property limitExceeds The limit-exceeded details, if any.
 */
data class LoginUiState(
    val selectedCountry: Country,
    val phoneNumber: String = "",
    val mobileNumberError: String = "",
    val isButtonEnabled: Boolean = false,
    val prefix: String = "",
    val buttonEnabledColor: Color = Default_Text_Disabled,
    val profileStatusForNavigation: ProfileStatusType = ProfileStatusType.NONE,
    val loading: Boolean = false,
    val navigateToNewHomeScreen: Boolean = false,
    val loginCaptchaResponseDetail: CaptchaDetails? = null,
    val openOtpLoginActivity: Boolean = false,
    val internationalNumberVerificationResponse: InternationalNumberVerificationResponse? = null,
    val phoneNumberWithPrefix: String = "",
    val limitExceeds: LimitExceeds? = null,
) {
    /**
     * Kept in the companion so the colour can be worked out from a flag alone, without building a
     * LoginUiState or its required selectedCountry.
     */
    companion object {
        /**
         * Returns the text color for the button based on its enabled state.
         *
         * @param isButtonEnabled The state of the button, whether it is enabled or disabled.
         * @return The text color for the button.
         */
        fun getBtnTextColor(isButtonEnabled: Boolean): Color {
            // The result depends only on the flag passed in, not on buttonEnabledColor, so callers
            // should pass the state's isButtonEnabled to keep the text colour in step with the
            // button.
            return if (isButtonEnabled) {
                Color.White
            } else {
                // Same constant as the default buttonEnabledColor, so a freshly built state, whose
                // isButtonEnabled is also false by default, gets matching text and button colours.
                Default_Text_Disabled
            }
        }
    }
}
