/*
 * Holds the fixed Compose content lambdas used on the manage-addresses screen when an address is
 * deleted. One lambda fills a snackbar and the other lays out a confirmation card inside a column.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.theme.manCityHeaderBg
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The SnackbarData passed in is never read, so every snackbar shown with this content looks the
 * same whatever message or action it carries.
 */
internal val deleteAddressSnackbarContent: @Composable (SnackbarData) -> Unit = {
    DeleteAddressSuccessToast()
}

/**
 * Clip and background use the same 10dp rounded shape, so the fill follows the corners. The
 * padding comes after both, so it insets the icon and text without shrinking the coloured area.
 */
internal val deleteAddressCardContent: @Composable ColumnScope.() -> Unit = {
    Row(
        Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(manCityHeaderBg, RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services treat it as decorative.
        // Padding is applied after size, so it eats into the 24dp box and leaves the drawing 16dp
        // wide and 24dp high.
        Image(
            painter = painterResource(R.drawable.icon_delete_address_tick),
            contentDescription = null,
            Modifier
                .size(24.dp)
                .padding(end = 8.dp)
        )
        // The text is white so it reads against the header background colour used on the row.
        Text_Title_M_14(
            text = stringResource(R.string.address_has_been_deleted),
            color = Color.White
        )
    }
}
