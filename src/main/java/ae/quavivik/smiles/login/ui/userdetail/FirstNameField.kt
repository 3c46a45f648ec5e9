/*
 * Returns the first-name input as a composable lambda for a BoxWithConstraints scope. It reads the
 * shared ProfileData state and sends each edit to updateFirstName, with a limit of 100 passed to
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

fun firstNameField(
    modifier: Modifier,
    profileData: MutableState<ProfileData>,
    viewModel: UserDetailsViewModel,
    emptyFieldMessage: String,
    emptyFieldError: MutableState<Boolean>
): @Composable BoxWithConstraintsScope.() -> Unit = {
    UserDetailsTextField(
        modifier = modifier.padding(top = 16.dp),
        label = stringResource(R.string.user_detail_first_name),
        value = profileData.value.firstName.value,
        onValueChange = viewModel::updateFirstName,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
        limit = 100,
        errorMessage = when {
            // The order matters here: a blank name with emptyFieldError set shows the empty
            // message before validity is checked. For example, a blank, flagged name gets
            // emptyFieldMessage even when firstNameValid is false.
            profileData.value.firstName.value.isBlank() and emptyFieldError.value -> emptyFieldMessage
            // Otherwise, an invalid name shows the name error whether or not emptyFieldError is
            // set, and a valid name shows no message.
            !profileData.value.firstNameValid.value -> stringResource(R.string.err_name_invalid)
            else -> ""
        },
    )
}
