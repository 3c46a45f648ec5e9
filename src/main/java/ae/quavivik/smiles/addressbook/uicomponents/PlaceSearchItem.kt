/*
 * Renders one tappable place-search result row: a marker icon beside a single-line title and an
 * optional description, with a divider underneath. The caller supplies the text and the selection
 * callback, and the row holds no state of its own.
 */
package ae.quavivik.smiles.addressbook.uicomponents

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.theme.subscriptionSheetDividerColor
import ae.quavivik.smiles.basecompose.theme.textFieldPrefixTextColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun PlaceSearchItem(
    title: String,
    description: String,
    onPlaceSelect: () -> Unit
) {
    // Padding comes before clickable and background, so the 16dp side margins are neither tappable
    // nor painted white; only the inner area responds to taps.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onPlaceSelect() }
            .background(colorResource(id = R.color.white))
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The icon is marked decorative with a null description, so accessibility services
            // rely on the title and description text instead.
            Icon(
                painter = painterResource(id = R.drawable.place_marker),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp, end = 12.dp)
                    .size(24.dp)
            )
            // The weight of 1 gives this column all width left after the 24dp icon and its 12dp
            // gap, so a long title is cut to one line rather than widening the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(end = 12.dp)
            ) {
                Text_Headline_M_18(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    color = Color.Black,
                    maxLines = 1,
                    textAlign = TextAlign.Start
                )
                // An empty or whitespace-only description skips this line entirely, leaving only
                // the title above the divider.
                if (description.isNotBlank()) {
                    Text_Label_N_14_Book(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                        text = description,
                        color = textFieldPrefixTextColor,
                        maxLines = 2
                    )
                }
            }
        }
        // The divider sits inside the padded column, so it is inset 16dp on both sides like the
        // content above it.
        Divider(
            modifier = Modifier
                .padding(top = 16.dp)
                .height(1.dp)
                .fillMaxWidth(),
            color = subscriptionSheetDividerColor
        )
    }
}
