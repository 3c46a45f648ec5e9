/*
 * Shows a horizontal row of quick-access link cards from the view model's quick-access state and
 * reports the tapped card's redirection URL to the caller. The section asks the view model to load
 * the actions when it enters composition, then renders nothing until the state holds a quickAccess
 * response. Each card shows the link's icon and text, and the row only scrolls when it holds more
 * than two links, using the scrollEnabled modifier defined at the end.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.basecompose.component.Text_Body_N_12
import ae.quavivik.smiles.basecompose.theme.manCityCardColor
import ae.quavivik.smiles.basecompose.theme.text_collections
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage

@Composable
fun QuickAccessActionsSection(viewModel: ManCityViewModel, onQuickAccessActionClicked: (String) -> Unit) {

    val quickAccessActionState = viewModel.quickAccessActionState.collectAsStateWithLifecycle()

    // The key is the State holder rather than its value, so a new value arriving does not restart
    // the fetch.
    LaunchedEffect(key1 = quickAccessActionState, block = {
        viewModel.getQuickAccessActions()
    })

    // Returning here leaves the section empty while the response or its quickAccess part is null.
    val quickAccessResponse = quickAccessActionState.value.quickAccessSectionResponse?.quickAccess ?: return

    val list = quickAccessResponse.links!!

    // With two links, scrollEnabled(false) swallows drag deltas so the row stays put; with three
    // it scrolls normally.
    LazyRow(
        modifier = Modifier.scrollEnabled(list.size > 2).padding(top = 12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The lambda receives an index, which is used to read the URL, icon and text from the same
        // list entry.
        items(list.size) {
            val shape = RoundedCornerShape(8.dp)
            // Clipping before clickable keeps the touch ripple inside the rounded 8dp corners.
            Card(
                modifier = Modifier.defaultMinSize(minWidth = 164.dp).clip(shape).clickable {
                    // The section does not navigate itself; the caller decides what to do with the
                    // URL.
                    onQuickAccessActionClicked(list[it].redirectionUrl)
                }, shape = shape, backgroundColor = manCityCardColor, elevation = 0.dp
            ) {
                Row(
                    modifier = Modifier.padding(
                        start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp
                    ), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Top
                ) {
                    // Crop fills the fixed 40dp square, trimming icons with a different aspect
                    // ratio.
                    AsyncImage(
                        model = list[it].linkIconUrl,
                        contentDescription = "Image",
                        modifier = Modifier.width(40.dp).height(40.dp),
                        contentScale = ContentScale.Crop
                    )
                    // The Row aligns children to the top, so the text overrides that to sit
                    // centred beside the icon.
                    Text_Body_N_12(
                        modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
                        text = list[it].linkText,
                        color = text_collections,
                        fontWeight = FontWeight.Medium,
                        maxLines = 2
                    )

                }
            }
        }
    }

}

// When disabled, all pre-scroll delta is consumed so the content itself cannot scroll.
fun Modifier.scrollEnabled(enabled: Boolean): Modifier = this.nestedScroll(object : NestedScrollConnection {
    // Returning Offset.Zero when enabled claims nothing, leaving the whole delta to the scrollable
    // content.
    override fun onPreScroll(available: Offset, source: NestedScrollSource) = if (enabled) Offset.Zero else available
})
