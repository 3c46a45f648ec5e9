/*
 * Draws one row of a filter list: a label filling the free width and a trailing checkbox.
 * Selection is held by the caller, which passes isSelected in and gets the title back on any tap,
 * so the row's look only changes once the caller updates isSelected.
 */
package ae.quavivik.smiles.ui.filter.ui_components

import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun FiltersListItem(
    tittle: String,
    isSelected: Boolean,
    onItemSelected: (String) -> Unit
) {
    // Clickable is applied before padding, so the padded margin around the label and checkbox also
    // responds to taps.
    Row(
        modifier = Modifier
            .background(color = colorResource(id = R.color.white))
            .clickable { onItemSelected(tittle) }
            .padding(horizontal = 17.dp, vertical = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all width the checkbox leaves, cutting long titles with an
        // ellipsis; selected rows switch to the title style.
        if (isSelected) Text_Title_M_16(
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp),
            text = tittle,
            overflow = TextOverflow.Ellipsis,
        )
        else Text_Body_N_16(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
            text = tittle,
            overflow = TextOverflow.Ellipsis
        )
        // The new checked value is ignored and the title is sent instead, so tapping the box or
        // the row fires the same callback.
        Checkbox(
            checked = isSelected,
            onCheckedChange = { onItemSelected(tittle) }
        )
    }
}
