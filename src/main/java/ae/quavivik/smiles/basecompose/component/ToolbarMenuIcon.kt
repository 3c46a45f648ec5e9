/*
 * Shows a tappable toolbar icon from a caller-supplied painter, calling onMenuItemClicked on each
 * tap. The icon has no content description.
 */
package ae.quavivik.smiles.basecompose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun MenuIconWithPaintResource(
    modifier: Modifier = Modifier,
    icon: Painter,
    onMenuItemClicked: () -> Unit,
) {
    // clickable comes before padding, so the 16dp horizontal padding is part of the tap target.
    // The height is fixed at 36dp.
    Icon(
        painter = icon,
        contentDescription = null,
        modifier = modifier
            .clickable { onMenuItemClicked() }
            .padding(horizontal = 16.dp)
            .height(36.dp)
    )
}
