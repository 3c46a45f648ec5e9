/*
 * Holds the content of the "use current location" button on the user-location screen. It is
 * written as a RowScope lambda, so the button's row sets the horizontal layout.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.primary
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The text is emitted first and the icon second, so the label sits at the start and the icon after
 * it. The icon has no content description. Because its padding follows its size, the glyph gets
 * 20dp of the 24dp width.
 */
internal val useCurrentLocationButtonContent: @Composable RowScope.() -> Unit = {
    BaseText(
        modifier = Modifier,
        text = stringResource(R.string.use_current_location),
        color = primary,
        fontWeight = FontWeight.Medium
    )
    Icon(
        painter = painterResource(R.drawable.icon_current_location),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .padding(end = 4.dp)
    )
}
