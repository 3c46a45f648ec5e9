/*
 * Draws the loading placeholder of the bill-payment tab as a white card with rounded top corners.
 * It holds one title bar and a given number of skeleton rows. Every block is painted with the
 * brush the caller passes in, so a single animated shimmer brush sweeps across all blocks
 * together.
 */
package ae.quavivik.smiles.billpaymentandoffers.billpayment

// Missing composable of the bill-payment tab: the loading placeholder BillPaymentSection shows
// while the payment accounts load, written from its caller.

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A section title and rows shaped like BillPaymentItem (checkbox, name, type and number lines). */
@Composable
fun BillPaymentUiShimmer(brush: Brush, rows: Int = 3) {
    // clip comes before background so the white fill follows the rounded top corners. padding
    // comes after background, so it insets the content rather than the fill.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The title bar spans 40% of the card's width inside the 16 dp padding.
        Spacer(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .height(18.dp)
                .background(brush, RoundedCornerShape(4.dp))
        )
        // When rows is zero or negative, repeat runs no iterations, so only the title bar is
        // drawn.
        repeat(rows) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // This is the checkbox square. The 2 dp top padding lines it up with the first
                // text bar, and the 10 dp end padding keeps the text away from it.
                Spacer(
                    modifier = Modifier
                        .padding(top = 2.dp, end = 10.dp)
                        .size(20.dp)
                        .background(brush, RoundedCornerShape(4.dp))
                )
                // The Column gets the row width left after the square, so the 0.7 fraction below
                // is 70% of that remaining width, not of the whole card.
                Column {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(0.7f)
                            .height(16.dp)
                            .background(brush, RoundedCornerShape(4.dp))
                    )
                    // The second bar has a fixed 160 dp width, so unlike the first bar it does not
                    // grow or shrink with the card.
                    Spacer(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .width(160.dp)
                            .height(12.dp)
                            .background(brush, RoundedCornerShape(4.dp))
                    )
                }
            }
        }
    }
}
