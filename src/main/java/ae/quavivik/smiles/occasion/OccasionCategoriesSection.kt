/*
 * Renders an occasion offers section in Jetpack Compose from an OccasionUIState: a title block, an
 * optional top banner card, then rows of category tiles. OccasionEventCategoriesSection drives the
 * layout and passes each OccasionCategory either to OccasionCategoryTopBanner or to
 * OccasionCategoryItem. Both of these reuse ButtonCategory for the category pill and
 * LoadImageFromUrl for the foreground image. Clicks leave through two callbacks: the banner passes
 * back the whole OccasionCategory, while a tile passes back only its redirection URL. Colours come
 * from string fields through parseColor, falling back to white or GiftCardBgColor when the field
 * is null or parseColor yields null.
 */
package ae.quavivik.smiles.occasion

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Label_N_12_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_12
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.basecompose.theme.GiftCardBgColor
import ae.quavivik.smiles.core.models.occasiontheme.OccasionCategory
import ae.quavivik.smiles.ui.occasiontheme.OccasionUIState
import ae.quavivik.smiles.uiutils.parseColor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

@Composable
fun ButtonCategory(modifier: Modifier = Modifier, text: String, backgroundColor: Color, textColor: Color) {
    // Background is applied before padding, so the rounded fill covers the padded area as a pill;
    // reversing the order would leave the padding outside the coloured shape.
    Text_Title_M_12(
        modifier
            .background(backgroundColor, shape = RoundedCornerShape(16.dp))
            .padding(start = 11.dp, end = 11.dp, top = 6.dp, bottom = 6.dp), text = text, color = textColor
    )
}

@Composable
fun LoadImageFromUrl(modifier: Modifier = Modifier, imageUrl: String, contentScale: ContentScale= ContentScale.Fit) {
    // The URL string is the Coil model, loaded asynchronously; a null contentDescription marks the
    // image as decorative for accessibility services.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}

/**
 * The RowScope receiver is what makes weight available here, so a tile can only be placed inside a
 * Row.
 */
@Composable
fun RowScope.OccasionCategoryItem(occasionCategory: OccasionCategory, onclickItem: (String)->Unit) {
    // fillMaxHeight relies on the parent Row's IntrinsicSize.Min height, so every tile in a row
    // stretches to the tallest one. The clip after the background bounds the click ripple to the
    // same rounded corners.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f, true)
            .background(
                occasionCategory.backgroundColor?.parseColor() ?: Color.White,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                // A missing URL becomes an empty string, so the click still reaches the callback
                // and the receiver must handle "".
                onclickItem(occasionCategory.redirectionUrl.orEmpty())
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The text is white only when categoryBgColor parses to a colour; otherwise the pill
            // falls back to white, and the text is black so it stays readable.
            ButtonCategory(
                text = occasionCategory.category,
                backgroundColor = occasionCategory.categoryBgColor?.parseColor()
                    ?: Color.White,
                textColor = if (occasionCategory.categoryBgColor?.parseColor() != null) Color.White else Color.Black
            )

            Text_Title_M_12(
                modifier = Modifier.padding(top = 16.dp),
                text = occasionCategory.upTo,
                maxLines = 3
            )

            Text_Title_M_16(
                modifier = Modifier.padding(top = 4.dp),
                text = occasionCategory.discountAndSubTitleText,
                maxLines = 10
            )

            Text_Label_N_12_Book(
                modifier = Modifier.padding(top = 4.dp),
                text = occasionCategory.validTill,
                maxLines = 2
            )
        }

        // weight(1f) gives the Box whatever height the text column leaves, so a tile with less
        // text gets more room above its image. The image is then pinned to the bottom by its own
        // BottomCenter alignment, whatever the Box's TopStart default.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(color = Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            LoadImageFromUrl(
                modifier = Modifier
                    .height(115.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                imageUrl = occasionCategory.foregroundImage
            )
        }
    }
}

@Composable
fun OccasionCategoryTopBanner(header: OccasionCategory, onTopBannerClicked: (OccasionCategory) -> Unit) {
    Card(
        modifier = Modifier.padding(horizontal = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = header.backgroundColor?.parseColor() ?: GiftCardBgColor
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Unlike the tiles, the banner hands the whole header to the callback rather
                    // than a URL.
                    onTopBannerClicked(header)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted text column is measured after the unweighted image, so the text takes
            // only the width the image leaves.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ButtonCategory(
                    text = header.category,
                    backgroundColor = header.categoryBgColor?.parseColor()
                        ?: Color.White,
                    textColor = if (header.categoryBgColor?.parseColor() != null) Color.White else Color.Black
                )

                Text_Title_M_12(
                    modifier = Modifier.padding(top = 16.dp),
                    text = header.upTo
                )

                Text_Headline_M_18(
                    modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                    text = header.discountAndSubTitleText,
                    maxLines = 2
                )
            }

            LoadImageFromUrl(
                modifier = Modifier.fillMaxHeight(),
                imageUrl = header.foregroundImage
            )
        }
    }
}

@Composable
fun OccasionEventCategoriesSection(
    modifier: Modifier = Modifier,
    occasionUIState: OccasionUIState,
    onTopBannerClicked: (OccasionCategory) -> Unit,
    onclickItem: (String) -> Unit
) {
    // Nothing is rendered unless data is non-null and non-empty, so a state with a header but no
    // tiles shows neither title nor banner.
    if (occasionUIState.data?.isNotEmpty() == true) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleSubViewAll(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                title = occasionUIState.sectionDetails?.title.orEmpty(),
                subTitle = occasionUIState.sectionDetails?.subTitle.orEmpty()
            )

            occasionUIState.header?.let { OccasionCategoryTopBanner(it, onTopBannerClicked) }

            // data is a list of lists, and each inner list becomes one row; for example, [[a, b],
            // [c]] gives a row with a and b at half width each, then a row with c at half width
            // and an empty half.
            occasionUIState.data?.forEach { category ->
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Every tile and the optional Spacer share the width by equal weight after the
                    // 10 dp gaps, so rows of two or more items split the width evenly with no
                    // spacer.
                    category.forEach { occasionCategory ->
                        OccasionCategoryItem(occasionCategory, onclickItem)
                        // A lone item in a row only takes half the width
                        if (category.size  == 1){
                            Spacer(modifier = Modifier.weight(1f, true))
                        }
                    }
                }
            }
        }
    }
}
