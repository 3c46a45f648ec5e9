/*
 * Draws a back control: a 32dp circle filled with the theme's background color, holding the
 * toolbar back-arrow icon inset by 4dp. It sits inside an IconButton whose click forwards to an
 * optional callback.
 */
package ae.quavivik.smiles.ui

import ae.quavivik.smiles.basecompose.icon.SmilesIcons
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun BackButton(onBackPressed: (() -> Unit)?) {
    // When onBackPressed is null, the button still takes clicks, but the safe call makes each one
    // do nothing.
    IconButton(onClick = { onBackPressed?.invoke() }) {
        Box(
            modifier = Modifier
                .size(32.dp).background(MaterialTheme.colorScheme.background, shape = CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon has no content description.
            Icon(
                painter = painterResource(SmilesIcons.arrowBackToolbar),
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp),
            )
        }
    }
}
