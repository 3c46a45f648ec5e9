package ae.quavivik.smiles.login.ui.onboarding.components

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.Secondary
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

// Underlined "Skip to login" label shown inside the skip text button.
internal val skipToLoginText: @Composable RowScope.() -> Unit = {
    BaseText(
        text = "Skip to login",
        color = Secondary,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        style = TextStyle(
            textDecoration = TextDecoration.Underline,
        ),
    )
}
