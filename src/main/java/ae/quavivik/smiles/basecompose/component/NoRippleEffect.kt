/*
 * Makes an element clickable with no visual feedback: there is no indication, and the interaction
 * source drops every event.
 */
package ae.quavivik.smiles.basecompose.component

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

fun Modifier.noRippleClick(onClick: () -> Unit): Modifier = this.clickable(
    indication = null,
    interactionSource = NoRippleInteractionSource(),
    onClick = onClick
)
