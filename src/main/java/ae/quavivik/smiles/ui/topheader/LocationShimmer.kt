package ae.quavivik.smiles.ui.topheader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/** Placeholder for the header's location while it loads: the nickname line and the address line. */
@Composable
fun LocationShimmer(brush: Brush) {
    Column {
        Spacer(
            modifier = Modifier
                .width(120.dp)
                .height(16.dp)
                .background(brush, RoundedCornerShape(4.dp))
        )
        Spacer(modifier = Modifier.height(4.dp))
        Spacer(
            modifier = Modifier
                .width(180.dp)
                .height(12.dp)
                .background(brush, RoundedCornerShape(4.dp))
        )
    }
}
