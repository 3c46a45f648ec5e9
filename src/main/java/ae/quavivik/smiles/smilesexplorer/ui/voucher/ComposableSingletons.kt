/*
 * Holds prebuilt composable lambdas for a two-button bottom row: lambda2 lays out the row, and
 * lambda1 supplies the outlined button's label. Both live in object fields, so each lambda is
 * created once and reused on every recomposition.
 */
package ae.quavivik.smiles.smilesexplorer.ui.voucher

import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.Primary
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    /**
     * Runs as the outlined button's RowScope content, drawing only its label in the primary color.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        BaseText(
            modifier = Modifier,
            text = "Gift",
            color = Primary,
            fontWeight = FontWeight.Medium
        )
    }
    /**
     * Alignment.Bottom keeps both buttons aligned on their lower edge if their heights differ.
     */
    internal val lambda2: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 4.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 30.dp
                ),
            verticalAlignment = Alignment.Bottom
        ) {
            // Both buttons use weight(1f, fill = true), so they split the row equally, and this
            // 8dp end padding plus the other's 8dp start padding leaves a 16dp gap; colors are
            // positional, white container and primary content.
            OutlinedButton(
                {},
                modifier = Modifier
                    .padding(end = 8.dp)
                    .fillMaxWidth()
                    .weight(1.0f, true),
                shape = RoundedCornerShape(24.0.dp),
                contentPadding = PaddingValues(8.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    Color.White,
                    Primary
                ),
                border = BorderStroke(
                    width = 2.dp,
                    color = Primary
                ),
                content = lambda1
            )
            // Mirrors the outlined button's weight so neither button grows wider than the other.
            BaseButton(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth()
                    .weight(1.0f, true),
                text = "Share",
                onClick = {

                }
            )
        }
    }
}
