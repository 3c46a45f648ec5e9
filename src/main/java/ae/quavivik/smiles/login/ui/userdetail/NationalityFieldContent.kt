/*
 * Shows the selected nationality in a picker-style field whose click hides the keyboard and opens
 * the countries bottom sheet through the view model. The display text depends on the app language
 * from SharedPreferencesManager: "ar", in any letter case, picks countryNameAR, and any other
 * language picks countryName. A missing nationality or a null name shows empty text. A flag
 * leading icon is added only when the nationality has a flagIconUrl. The empty-field message shows
 * only while emptyFieldError is set and no nationality is selected.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.model.ProfileData
import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

internal class NationalityFieldContent(
    val modifier: Modifier,
    val profileData: MutableState<ProfileData>,
    val emptyFieldMessage: String,
    val keyboardController: SoftwareKeyboardController?,
    val viewModel: UserDetailsViewModel,
    val emptyFieldError: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope
    ) {
        // With appLanguage "AR" and a country whose countryNameAR is null, the field shows empty
        // text rather than falling back to countryName. The opposite case also holds: in English,
        // a null countryName shows nothing.
        UserDetailsTextField(
            modifier = modifier
                .padding(top = 12.dp)
                .clickable {
                    keyboardController?.hide()
                    // Typing does nothing because onContentChange is empty, so the nationality can
                    // be set only through this sheet.
                    viewModel.updateCountriesBottomSheet(true)
                },
            label = stringResource(id = R.string.user_detail_nationality),
            content = profileData.value.nationality.value?.let { countryData ->
                if (SharedPreferencesManager.getInstance().appLanguage.equals("ar", ignoreCase = true)) countryData.countryNameAR ?: "" else countryData.countryName ?: ""
            } ?: "",
            trailIcon = painterResource(R.drawable.country_dropdown_arrow),
            leadingIcon = profileData.value.nationality.value?.flagIconUrl?.let { url -> @Composable { NationalityFlagIcon(url) } },
            onContentChange = { },
            keyboardType = KeyboardType.Text,
            readOnly = false,
            placeHolder = stringResource(R.string.user_detail_select_nationality),
            errorMessage = if (emptyFieldError.value && profileData.value.nationality.value == null) emptyFieldMessage else ""
        )
    }

}
