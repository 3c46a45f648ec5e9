/*
 * Renders one subscription benefit as a rounded card with a title, a subtitle taken from HTML as
 * plain text, and a horizontal row of circular images. The card's colours come from the item's
 * colour strings through safeParse, with a fixed fallback colour given for each. The private
 * scrollEnabled modifier puts a nested-scroll connection on the image row, so the row scrolls only
 * when it holds more than three images.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_24
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.theme.lightGray
import ae.quavivik.smiles.core.models.smilessubscription.segmentbenefits.BenefitsListItem
import ae.quavivik.smiles.uiutils.safeParse
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage

/**
 * Draws the card for a single BenefitsListItem. The caller's modifier gets 16dp of padding on the
 * sides and bottom but none on top. The card sets its own 12dp top gap instead.
 */
@Composable
fun PackageDetailItem(modifier: Modifier = Modifier, item: BenefitsListItem) {

    Box(
        modifier = modifier.padding(16.dp, 0.dp, 16.dp, 16.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The lightGray fallback for the background is also the border colour.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 12.dp),
            shape = RoundedCornerShape(16.dp),
            color = safeParse(item.backgroundColor, lightGray),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = BorderStroke(1.dp, lightGray),
        ) {

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The title and subtitle both use textColor, with black as the fallback. Both are
                // centred inside 29dp side insets.
                Text_Headline_M_24(
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(29.dp, 38.dp, 29.dp, 0.dp),
                    text = item.title,
                    color = safeParse(item.textColor, Color.Black),
                    maxLines = 2
                )

                // The subtitle is limited to one line. Anything in it after the first line is cut
                // off.
                Text_Label_N_14_Book(
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(29.dp, 8.dp, 29.dp, 0.dp),
                    text =
                    (item.subTitle?.let {
                        // FROM_HTML_MODE_COMPACT turns the markup into a Spanned, and toString
                        // keeps only its characters, so HTML styling is dropped. A null subTitle
                        // shows as an empty string.
                        HtmlCompat.fromHtml(
                            it,
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    } ?: "").toString(),
                    color = safeParse(item.textColor, Color.Black),
                    maxLines = 1
                )

                // Scrolling is turned on only when there are more than three images. A null list
                // counts as zero. For example, 3 images gives 3 > 3, which is false, so the row is
                // locked; 4 images gives true, so it scrolls.
                LazyRow(
                    modifier = Modifier
                        .scrollEnabled((item.images?.size ?: 0) > 3)
                        .fillMaxWidth()
                        .padding(top = 38.dp, bottom = 30.dp),
                    contentPadding = PaddingValues(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // A null images list adds no items, and the row stays empty apart from its
                    // padding.
                    item.images?.let { images ->
                        for (index in 0 until images.size) {
                            // Each index adds one lazy item, so the row has exactly one 96dp white
                            // circle for each image URL.
                            item {
                                Box(
                                    modifier = Modifier
                                        .width(96.dp)
                                        .height(96.dp)
                                        .clip(CircleShape)
                                        .background(Color.White),
                                    contentAlignment = Alignment.TopStart
                                ) {

                                    // The image is fitted inside the circle without cropping, and
                                    // the clip trims the corners. No content description is given.
                                    AsyncImage(
                                        model = item.images!![index],
                                        contentDescription = null,
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .align(Alignment.Center),
                                        contentScale = ContentScale.Fit,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// When disabled, all pre-scroll delta is consumed so the row cannot scroll.
private fun Modifier.scrollEnabled(enabled: Boolean): Modifier = nestedScroll(
    connection = object : NestedScrollConnection {
        // This is called before the row handles each drag delta. Whatever offset it returns counts
        // as consumed, and only the rest reaches the row.
        override fun onPreScroll(
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            return when {
                // Offset.Zero consumes nothing, so the whole delta goes on to the row.
                enabled -> Offset.Zero
                else -> available
            }
        }
    }
)
