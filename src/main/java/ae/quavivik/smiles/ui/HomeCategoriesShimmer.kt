/*
 * Draws one placeholder row while the home categories load. Each call builds one brush from
 * GrayBrush and shares it across every shape in the row, so all placeholders paint alike. Each of
 * the four equal-weight columns stacks a circle, a 6dp gap and a bar.
 */
package ae.quavivik.smiles.ui

import ae.quavivik.smiles.ui.shimmer.GrayBrush
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One loading row of the home categories grid: four placeholder cells, each a 48dp icon circle
 * over a title bar, painted with the shared grey shimmer brush.
 */
@Composable
fun HomeCategoriesShimmer() {
    val brush = GrayBrush()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Each column has weight 1f, so the four split the width left inside the 16dp side padding
        // equally, and SpaceBetween has no spare space left to spread.
        repeat(4) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(
                    modifier = Modifier
                        .size(48.dp)
                        .background(brush = brush, shape = CircleShape)
                )
                Spacer(modifier = Modifier.height(6.dp))
                // The bar is 70% of its column's width and 10dp tall; a 20dp corner radius is more
                // than half that height, so both ends come out fully round.
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                        .fillMaxWidth(0.7f)
                        .background(brush = brush, shape = RoundedCornerShape(20.dp))
                )
            }
        }
    }
}
