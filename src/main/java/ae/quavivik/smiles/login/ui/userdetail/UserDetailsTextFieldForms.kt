package ae.quavivik.smiles.login.ui.userdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/*
 * The two call forms of UserDetailsTextField that the registration fields use. Both draw the
 * field of UserDetailsTextField.kt: label is its title, the text its text, placeHolder its hint,
 * and limit / inputValidations its maximum length.
 */

/**
 * Editable form: value and onValueChange, for the name and email fields.
 */
@Composable
fun UserDetailsTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    isEnabled: Boolean = true,
    errorMessage: String = "",
    limit: Int? = null,
    placeHolder: String = ""
) {
    UserDetailsTextField(
        modifier = modifier,
        title = label,
        text = value,
        onValueChange = onValueChange,
        keyboardType = keyboardType,
        imeAction = imeAction,
        enabled = isEnabled,
        maxLength = limit,
        errorMessage = errorMessage,
        hint = placeHolder
    )
}

/**
 * Content form: content and onContentChange, for the pickers (gender, nationality) and the promo
 * code. onClick makes the whole field a button; onImeAction runs on the keyboard's Done.
 */
@Composable
fun UserDetailsTextField(
    modifier: Modifier = Modifier,
    label: String,
    content: String,
    onContentChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    leadingIcon: (@Composable () -> Unit)? = null,
    leadingIconRes: Int? = null,
    trailIcon: Painter? = null,
    readOnly: Boolean = false,
    errorMessage: String = "",
    inputValidations: Int? = null,
    placeHolder: String = "",
    onClick: (() -> Unit)? = null,
    onImeAction: (() -> Unit)? = null
) {
    val startIcon: (@Composable () -> Unit)? = leadingIcon
        ?: leadingIconRes?.let { res -> @Composable { Image(painter = painterResource(res), contentDescription = null) } }
    UserDetailsTextField(
        modifier = if (onClick != null) modifier.clickable { onClick() } else modifier,
        title = label,
        text = content,
        startIcon = startIcon,
        endIcon = trailIcon,
        onValueChange = { if (!readOnly) onContentChange(it) },
        keyboardType = keyboardType,
        imeAction = imeAction,
        maxLength = inputValidations,
        errorMessage = errorMessage,
        hint = placeHolder,
        imeActionDoneLister = onImeAction
    )
}
