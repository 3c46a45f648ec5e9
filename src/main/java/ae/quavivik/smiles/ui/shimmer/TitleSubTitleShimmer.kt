/*
 * Lays out two shimmer bars that stand in for a section heading. They are painted with the
 * caller's brush, so they animate in step with other placeholders that use that brush.
 */
package ae.quavivik.smiles.ui.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/** Placeholder for a section's title line and the shorter subtitle line under it. */
@Composable
fun TitleSubTitleShimmer(brush: Brush) {
    // The 16dp side padding is taken before the width fractions below, so those fractions are
    // shares of the padded width.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The title bar is half the width and 18dp tall.
        Spacer(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(18.dp)
                .background(brush, RoundedCornerShape(4.dp))
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The subtitle bar is longer (80%) but thinner (12dp) than the title bar.
        Spacer(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(12.dp)
                .background(brush, RoundedCornerShape(4.dp))
        )
    }
}
