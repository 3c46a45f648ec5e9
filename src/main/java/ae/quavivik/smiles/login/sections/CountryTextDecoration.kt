/*
 * Decorates the country search field by placing a placeholder row before the editable field inside
 * the caller's row. The placeholder is shown only while the shared text state is empty.
 */
package ae.quavivik.smiles.login.sections

import ae.quavivik.smiles.basecompose.theme.CircularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.DavyGrey
import ae.quavivik.smiles.login.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.CountryTextDecoration(
    textState: MutableState<String>,
    innerTextField: @Composable () -> Unit,
) {
    // Weight with fill = false caps the placeholder at its share of the row without stretching it,
    // so the inner field keeps room.
    Row(
        modifier = Modifier
            .weight(1f, fill = false)
            .align(Alignment.CenterVertically),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Placeholder shown while the search field is empty
        if (textState.value.isEmpty())
            Text(
                text = stringResource(id = R.string.select_your_country),
                color = DavyGrey,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = CircularFontFamilyBook,
            )
    }
    // Emitted after the placeholder row whether or not the placeholder shows, so the editable
    // field always follows it in the parent row.
    innerTextField()
}
