/*
 * Shows a spinner in the theme's primary color, centered over a translucent background that fills
 * its parent by default. The background swallows clicks, so content beneath it cannot be tapped
 * while it is shown.
 */
package ae.quavivik.smiles.basecompose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun SmileProgressIndicator(
    modifier: Modifier = Modifier.fillMaxSize(),
    backgroundColor: Color = Color(0x1A000000)
) {
    // It is remembered so the same source survives recomposition. With indication null, the empty
    // click handler shows no ripple and only consumes taps.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { }
            )
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.wrapContentSize(),
            color = MaterialTheme.colorScheme.primary
        )
    }
}
