/*
 * Returns the email input as a composable lambda that runs in a BoxWithConstraints scope. Each
 * edit goes straight to the view model's updateEmail, and its isEnableEmail state decides whether
 * the field accepts typing.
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

/**
 * The empty-field message shows only when emptyFieldError is set and the stored email is blank, so
 * it disappears as soon as a character is typed. The field reads state during composition, so it
 * recomposes on each change, and it passes a limit of 50.
 */
fun emailField(
    modifier: Modifier,
    profileData: MutableState<ProfileData>,
    viewModel: UserDetailsViewModel,
    emptyFieldMessage: String,
    emptyFieldError: MutableState<Boolean>
): @Composable BoxWithConstraintsScope.() -> Unit = {
    UserDetailsTextField(
        modifier = modifier.padding(top = 16.dp),
        label = stringResource(id = R.string.user_detail_email),
        value = profileData.value.email.value,
        onValueChange = viewModel::updateEmail,
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Next,
        isEnabled = viewModel.isEnableEmail.value,
        errorMessage = if (emptyFieldError.value and profileData.value.email.value.isBlank()) emptyFieldMessage else "",
        limit = 50,
        placeHolder = "e.g. abcde@gmail.com"
    )
}
