/*
 * Shows the profile's gender in a picker-style text field that cannot be edited by typing. Tapping
 * it hides the keyboard and asks the view model to open the gender sheet. The field always
 * displays whatever profileData's gender holds, so the shown value changes only when something
 * else writes that state. The empty-field message appears only while emptyFieldError is raised and
 * the gender is still blank. For example, a gender of "  " with the flag set shows the message,
 * and the same gender with the flag cleared shows none.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.model.ProfileData
import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel
import android.content.Context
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

internal class GenderFieldContent(
    val modifier: Modifier,
    val context: Context,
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
        // onContentChange ignores input, so keystrokes never reach profileData. The selection has
        // to come through the sheet opened on click.
        UserDetailsTextField(
            modifier = modifier
                .padding(top = 12.dp)
                .clickable {
                    // The keyboard is hidden before the sheet opens so that a previously focused
                    // field does not leave it covering the sheet.
                    keyboardController?.hide()
                    viewModel.updateGenderSheet(true)
                },
            label = context.getString(R.string.user_detail_gender),
            content = profileData.value.gender.value,
            trailIcon = painterResource(R.drawable.country_dropdown_arrow),
            onContentChange = { },
            keyboardType = KeyboardType.Text,
            readOnly = false,
            placeHolder = stringResource(R.string.user_detail_select_gender),
            errorMessage = if (emptyFieldError.value && profileData.value.gender.value.isBlank()) emptyFieldMessage else ""
        )
    }

}
