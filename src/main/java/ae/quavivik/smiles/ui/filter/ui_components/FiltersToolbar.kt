/*
 * Draws the header bar of a filter screen: a white full-width column holding one row of back icon,
 * title and optional clear-all text, then a thin divider. Taps go straight to the caller's
 * lambdas, and the composable keeps no state, so what is shown depends only on its arguments.
 */
package ae.quavivik.smiles.ui.filter.ui_components

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_24
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * onClose is required, while both clear-all parameters default to null, so a caller passing
 * neither gets only the back icon and the title.
 */
@Composable
fun FilterToolbar(
    title: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    clearAll: String? = null,
    onClearAllClicked: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title takes weight 1f, so it fills whatever width the 32dp icon and the clear-all
        // text leave. This keeps the clear-all text at the right edge, and a long title is
        // squeezed instead of pushing it off.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Back Icon
            Image(
                painter = painterResource(id = R.drawable.iv_filter_back_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = onClose)
            )

            // Title Text
            Text_Headline_M_24(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp),
                title,
                color = colorResource(id = R.color.black)
            )

            // isNullOrEmpty hides the clear-all text for both a null and an empty label. If a
            // label is given but onClearAllClicked is null, the text still shows and takes taps,
            // but the safe call makes a tap do nothing.
            if (!clearAll.isNullOrEmpty()) {
                // Clear All Text
                Text_Headline_M_16(
                    modifier = Modifier.clickable(onClick = { onClearAllClicked?.invoke() }),
                    clearAll,
                    color = primary,
                    textAlign = TextAlign.Center,
                )
            }

        }

        // Divider at the bottom
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(color = colorResource(id = R.color.black20)),
            color = colorResource(id = R.color.black20)
        )
    }
}
