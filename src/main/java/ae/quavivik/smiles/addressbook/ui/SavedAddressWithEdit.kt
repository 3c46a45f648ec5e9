/*
 * Draws the header row of the saved-address list: a headline that fills the leftover width and, if
 * shown, a clickable label in the primary color whose text depends on edit mode.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.primary
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SavedAddressWithEdit(
    modifier: Modifier = Modifier,
    editButtonText: String = stringResource(R.string.edit_address),
    inEditMode: Boolean = false,
    showEditButton: Boolean = true,
    onEditClicked: () -> Unit
) {
    // Top padding is zero while start, end and bottom get 16dp, so the row sits flush against
    // whatever is above it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1 gives the headline all the width the label does not use, which pushes the label
        // to the row's end.
        Text_Headline_M_18(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.saved_addresses),
            color = Color.Black
        )

        if (showEditButton) {
            // In edit mode the label shows the done string and ignores editButtonText; the same
            // onEditClicked fires in both modes, so the caller must flip inEditMode.
            Text_Title_M_16(
                modifier = Modifier.clickable {
                    onEditClicked()
                },
                text = if (inEditMode) stringResource(R.string.done) else editButtonText,
                color = primary
            )
        }
    }
}
