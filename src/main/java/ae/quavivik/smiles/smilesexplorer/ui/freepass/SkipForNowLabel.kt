/*
 * Shows the localized skip-for-now text at medium weight in the outline-button text color, padded
 * 16dp on each side.
 */
package ae.quavivik.smiles.smilesexplorer.ui.freepass

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.theme.OUTLINE_BUTTON_TEXT_COLOR
import ae.quavivik.smiles.smilesexplorer.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver limits calls to a Row's content lambda, although the body uses nothing
 * from the scope.
 */
@Composable
fun RowScope.SkipForNowLabel() {
    // Only horizontal padding is set, so height and vertical alignment depend on the enclosing
    // row.
    Text_Headline_M_16(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
        ),
        text = stringResource(R.string.txt_skip_for_now),
        color = OUTLINE_BUTTON_TEXT_COLOR,
        fontWeight = FontWeight.Medium,
    )
}
