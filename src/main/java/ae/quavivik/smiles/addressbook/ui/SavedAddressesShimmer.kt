package ae.quavivik.smiles.addressbook.ui

// Missing composables of the address book: the loading placeholder of the saved-addresses list
// (ManageAddressesScreen, UpdateUserLocationScreen), written from their callers.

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/** Rows of grey placeholders standing in for saved addresses while they load. */
@Composable
fun SavedAddressesShimmer(modifier: Modifier = Modifier, rows: Int = 3) {
    val brush = GrayBrush()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        repeat(rows) {
            SavedAddressShimmerRow(brush)
        }
    }
}

/** The saved-addresses placeholder as UpdateUserLocationScreen places it: 20dp below the header. */
@Composable
fun BoxSkeletoonAddresses() {
    SavedAddressesShimmer(Modifier.padding(top = 20.dp))
}

@Composable
private fun SavedAddressShimmerRow(brush: Brush) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Spacer(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(brush)
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Spacer(
                modifier = Modifier
                    .width(120.dp)
                    .height(14.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(brush)
            )
            Spacer(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(12.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(brush)
            )
        }
    }
}
