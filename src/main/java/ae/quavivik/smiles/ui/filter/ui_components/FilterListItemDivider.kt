/*
 * Draws a thin 0.8dp full-width divider in the dark color resource to separate filter list rows.
 */
package ae.quavivik.smiles.ui.filter.ui_components

import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun FilterListDivider() {
    // The background comes after the 16dp horizontal padding, so that dark fill is inset from each
    // edge.
    androidx.compose.material3.Divider(
        modifier = Modifier.fillMaxWidth()
            .height(0.8.dp)
            .padding(horizontal = 16.dp)
            .background(colorResource(id = R.color.dark)),
        color = colorResource(id = R.color.dark),
    )
}
