/*
 * Draws the login-as-guest string as a bold, underlined, centred label in the primary colour at
 * 16sp.
 */
package ae.quavivik.smiles.login.ui.login

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.login.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver means it can only be called inside a Row. It takes no modifier or click
 * handler, so any tap action must come from the surrounding layout.
 */
@Composable
fun RowScope.LoginAsGuestText(){
    BaseText(
        text = stringResource(R.string.login_as_a_guest),
        color = primary,
        style = TextStyle(textDecoration = TextDecoration.Underline),
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}
