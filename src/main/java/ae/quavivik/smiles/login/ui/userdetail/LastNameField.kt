/*
 * Returns the last-name input as a composable lambda for a BoxWithConstraints scope. It reads the
 * shared ProfileData state and sends each edit to updateLastName, with a limit of 100 passed to
 * the field.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.model.ProfileData
import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

fun lastNameField(
    modifier: Modifier,
    profileData: MutableState<ProfileData>,
    viewModel: UserDetailsViewModel,
    emptyFieldMessage: String,
    emptyFieldError: MutableState<Boolean>
): @Composable BoxWithConstraintsScope.() -> Unit = {
    UserDetailsTextField(
        modifier = modifier.padding(top = 16.dp),
        label = stringResource(R.string.user_detail_last_name),
        value = profileData.value.lastName.value,
        onValueChange = viewModel::updateLastName,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
        errorMessage = when {
            // The blank check comes first, so a blank name with emptyFieldError set shows
            // emptyFieldMessage. For example, a blank, flagged name gets that message even when
            // lastNameValid is false.
            profileData.value.lastName.value.isBlank() and emptyFieldError.value -> emptyFieldMessage
            // Otherwise, an invalid name shows the name error whether or not emptyFieldError is
            // set, and a valid name shows no message.
            !profileData.value.lastNameValid.value -> stringResource(R.string.err_name_invalid)
            else -> ""
        },
        limit = 100

    )

}
