/*
 * Draws a full-width, 80dp-tall blue text header, which CollapsingEffectScreen places beneath its
 * list.
 */
package ae.quavivik.smiles.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun HeaderComponentHeader() {
    // Background comes before padding in the chain, so the blue fills the whole 80dp box while the
    // 16dp padding only insets the text.
    Text(
        text = "My Header",
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(Color.Blue)
            .padding(16.dp)
    )
}
