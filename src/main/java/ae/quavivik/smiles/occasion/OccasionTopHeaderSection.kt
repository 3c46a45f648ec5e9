/*
 * Draws the top banner of an occasion screen from a header UI state, and draws nothing when that
 * state has no data. A Box stacks three children in drawing order over a fill color: a background
 * image, a foreground image pushed 45 dp down, and a centered column of texts. The column puts the
 * validity text and the title in a rounded badge with the secondary color, then the event name,
 * then a row that pairs the discount text with its subtext.
 */
package ae.quavivik.smiles.occasion

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Label_N_12_Book
import ae.quavivik.smiles.basecompose.theme.secondary
import ae.quavivik.smiles.offers.R
import ae.quavivik.smiles.ui.occasiontheme.OccasionThemeTopPlaceHolderUIState
import ae.quavivik.smiles.uiutils.parseColor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

@Composable
internal fun OccasionTopHeaderSection(header: OccasionThemeTopPlaceHolderUIState) {
    // When data is null the banner is skipped entirely; otherwise a missing backgroundColor falls
    // back to the white color resource.
    header.data?.let { dataModel ->
        val backgroundColor =
            dataModel.backgroundColor
                ?.let { parseColor(it) }
                ?: colorResource(id = R.color.white)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first with default scaling, so the foreground image and the texts paint over
            // it.
            AsyncImage(
                model = dataModel.backgroundImage,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
            // Placed at the box's top start and offset 45 dp down; Fit keeps the image's aspect
            // ratio within the space it gets.
            AsyncImage(
                model = dataModel.foregroundImage,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.padding(top = 45.dp)
            )
            // Full width, so CenterHorizontally centers every child across the whole banner
            // instead of following the box's TopStart alignment.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Background comes before padding, so the rounded 12 dp fill also covers the 12
                // and 8 dp inner spacing around both texts.
                Column(
                    modifier = Modifier
                        .background(secondary, RoundedCornerShape(12.dp))
                        .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text_Label_N_12_Book(
                        modifier = Modifier, text =dataModel.validTill , color = Color.White
                    )
                    Text_Headline_M_18(modifier = Modifier.padding(top = 2.dp),text = dataModel.title, color = Color.White)
                }
                // Uses the default text color, unlike the two white texts in the badge above.
                Text_Headline_M_14(modifier = Modifier.padding(top = 8.dp),text = dataModel.eventName)
                // The row wraps its content, so the parent column centers the discount text and
                // subtext as one unit, 8 dp apart.
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Text_Headline_M_18(modifier = Modifier, text = dataModel.discountText)
                    Text_Headline_M_14(modifier = Modifier.padding(start = 8.dp),text = dataModel.discountSubText)
                }
            }
        }
    }
}
