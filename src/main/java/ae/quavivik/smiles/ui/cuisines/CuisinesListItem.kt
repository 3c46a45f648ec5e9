/*
 * Draws one cuisine tile: a circular image of the cuisine that passes that same cuisine back
 * through the click callback, with an optional one-line centred title beneath it. The tile keeps
 * no state, so the caller decides what a click does.
 */
package ae.quavivik.smiles.ui.cuisines

import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisine
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun CuisineListItem(
        cuisine: FoodOrderCuisine,
        onItemClick: (FoodOrderCuisine) -> Unit,
) {
    // The transparent colour lets whatever lies behind the tile show through.
    Surface(color = Color.Transparent) {
        // The fixed 96dp width keeps every tile in a row the same size and limits how wide the
        // title can grow; the 84dp image leaves 6dp on each side.
        Column(
            modifier = Modifier
                .width(96.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // Clip comes before background and clickable, so the fill colour and the click
                // ripple both stay inside the circle.
                AsyncImage(
                    modifier = Modifier
                        .size(84.dp)
                        .clip(CircleShape)
                        .background(color = ae.quavivik.smiles.basecompose.theme.top_brands_border)
                        .clickable {
                            // Only a tap on the image fires the callback; the title is not
                            // clickable.
                            onItemClick(cuisine)
                        },
                    model = cuisine.imageUrl,
                    contentDescription = "Favourite categories placeholder",
                    contentScale = ContentScale.Fit,
                )
            }

            // When the title is null, no text is drawn and its 8dp top padding is dropped too.
            cuisine.title?.let {
                // With maxLines = 1, a long title is cut to one line within the 96dp column.
                Text_Body_N_14(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    it,
                    color = default_Text,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleLarge,
                    maxLines = 1,
                    textAlign = TextAlign.Center,
                )
            }

        }
    }
}
