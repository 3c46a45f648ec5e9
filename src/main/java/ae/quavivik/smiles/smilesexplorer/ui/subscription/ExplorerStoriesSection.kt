/*
 * Adds a section of offer stories to a caller's lazy list: a colored block with a title above a
 * horizontally scrolling row of story cards. ExplorerStoriesSection is an extension on
 * LazyListScope, so it contributes items to an outer LazyColumn rather than drawing on its own. It
 * hands the offer list to LoadStoriesList, which builds a LazyRow of ExplorerStoryItem cards. A
 * tap goes back up the same path: the card's no-argument lambda, then LoadStoriesList binding the
 * tapped offer, then the section's onItemClick.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.basecompose.theme.bg_collection_center
import ae.quavivik.smiles.basecompose.theme.bg_collection_end
import ae.quavivik.smiles.basecompose.theme.bg_collection_start
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.StoriesUIState
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.uiutils.safeParse
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

fun LazyListScope.ExplorerStoriesSection(
    modifier: Modifier,
    storiesListUIState: StoriesUIState,
    onItemClick: (OfferModel) -> Unit
) {
    // The background color comes from the section details, with Color.White passed to safeParse as
    // the fallback.
    val bgHexCode = storiesListUIState.sectionDetails?.backgroundColor
    val boxBackgroundColor = bgHexCode.safeParse(Color.White)
    // There are three outcomes. While loading, one empty item is added. Once loaded with at least
    // one offer, one item holding the whole section is added. Once loaded with a null or empty
    // list, no item is added and the section disappears.
    if (!storiesListUIState.isLoading) {
        if (!storiesListUIState.data.isNullOrEmpty()) {
            item {
                Surface(color = boxBackgroundColor, elevation = 0.dp) {
                    Column(
                        modifier = modifier.padding(top = 24.dp, bottom = 28.dp)
                    ) {
                        // A null section title is shown as an empty string.
                        TitleSubViewAll(
                            modifier = Modifier.padding(
                                start = 16.dp, top = 8.dp, end = 16.dp,
                                bottom = 16.dp
                            ),
                            title = storiesListUIState.sectionDetails?.title ?: ""
                        )
                        LoadStoriesList(storiesListUIState.data!!) {
                            onItemClick(it)
                        }
                    }
                }
            }
        }
    } else {
        // This placeholder item has no content, so nothing is visible during loading.
        item { }
    }
}

/**
 * Draws one 104dp-wide card with a 164dp image area above a title. Only the image area responds to
 * taps; the title below it does not.
 */
@Composable
fun ExplorerStoryItem(stories: List<OfferModel>, story: OfferModel, onItemClick: () -> Unit) {
    val context = LocalContext.current
    Surface(
        modifier = Modifier.width(104.dp),
        color = Color.Transparent,
    ) {
        Column {
            // A Box stacks its children in declaration order. The photo is drawn first, the
            // gradient overlay on top of it, and the partner badge last, so the badge stays
            // uncovered.
            Box(
                modifier = Modifier.clickable { onItemClick() },
            ) {
                AsyncImage(
                    model = story.imageURL,
                    contentDescription = stringResource(R.string.discover_offer),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(164.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
                // This Column has no content. It matches the image's size and corner clipping so
                // the vertical gradient lies exactly over the photo.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(164.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    bg_collection_start,
                                    bg_collection_center, bg_collection_end
                                )
                            )
                        )
                ) {

                }

                // The partner badge appears only when partnerImage is non-null. It is pinned to
                // the bottom-left corner with 8dp inset.
                story.partnerImage?.let {
                    Box(
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.BottomStart)
                    ) {
                        // The border is applied before the clip, so the white 1dp ring follows the
                        // circle around the 32dp logo.
                        AsyncImage(
                            model = it,
                            contentDescription = stringResource(R.string.discover_icon),
                            modifier = Modifier
                                .size(32.dp)
                                .border(
                                    1.dp,
                                    colorResource(R.color.white),
                                    CircleShape
                                )
                                .clip(CircleShape),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
            // A null offerTitle is shown as an empty string, and the title is limited to two
            // lines.
            Text_Title_M_14(
                text = story.offerTitle ?: "",
                color = default_Text, modifier = Modifier.padding(top = 8.dp),
                maxLines = 2
            )
        }
    }
}

@Composable
fun LoadStoriesList(offers: List<OfferModel>, onItemClick: (OfferModel) -> Unit) {
    // Setting testTagsAsResourceId exposes the testTag below as a resource id, so UI automation
    // tools can locate this row.
    LazyRow(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("ae.quavivik.smiles:id/offers_section"),
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Items are generated by index. With 3 offers, indexes 0 to 2 each read their own offer,
        // and the 12dp spacing is placed only between neighboring cards.
        items(offers.size) {
            val offer = offers[it]
            Box {
                ExplorerStoryItem(
                    offers,
                    offer
                ) {
                    // Each card's lambda captures the offer for its own index, so a tap reports
                    // exactly the tapped offer to the caller.
                    onItemClick(offer)
                }
            }
        }
    }
}
