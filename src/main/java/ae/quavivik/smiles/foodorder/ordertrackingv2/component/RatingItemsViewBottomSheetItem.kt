/*
 * Draws one order item row in a lazy list: the item image, its name, and a rating bar with a
 * caption under it. The chosen rating is held in Compose state, starting from the rating stored on
 * the item. It is copied back into the same OrderItemDetails object on every recomposition, so any
 * holder of that object can read the user's choice. The caption text comes from RatingBar's
 * selectedText callback and starts empty.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

import ae.quavivik.smiles.basecompose.component.Text_Headline_L_13
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_14
import ae.quavivik.smiles.basecompose.theme.darkGrayTitle
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderItemDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

@Composable
fun LazyItemScope.RatingItemsViewBottomSheetItem(details: OrderItemDetails) {
    // Padding is set only at start, top and end, so each item's top padding spaces the rows apart;
    // all children are aligned to the top.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The image has no content description and is fixed at 24dp square, whatever the size of
        // the loaded picture.
        AsyncImage(
            model = details.itemImage,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { }
        )
        // weight(1F) gives the name all the width left after the image and the rating column,
        // wrapping to at most two lines.
        Text_Headline_L_13(
            modifier = Modifier
                .padding(start = 16.dp, top = 3.dp)
                .weight(1F),
            text = details.itemName,
            color = darkGrayTitle,
            maxLines = 2,
            textAlign = TextAlign.Start
        )
        // The white column puts the rating bar above its caption at the end of the row.
        Column(
            Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rating state lives only while this item stays composed and starts from the rating stored in details.
            var rating by remember(details) { mutableFloatStateOf((details.userItemRating ?: 0.0).toFloat()) } // Set initial rating from details
            // This state has no key, so it survives a change of details; it stays empty until
            // RatingBar reports text through selectedText.
            var ratingText by remember { mutableStateOf("") }
            // This runs on every recomposition and copies the local rating into the model, so a
            // missing stored rating becomes 0.0 after the first composition.
            details.userItemRating = rating.toDouble()
            // Each change from the bar updates rating, which triggers recomposition and so the
            // copy above; ratingList passes the item's own rating options to the bar.
            RatingBar(
                rating = rating,
                maxRating = 5,
                ratingList = details.rating,
                onRatingChanged = {
                    rating = it
                },
                selectedText = {
                    ratingText = it
                }
            )

            // Shows the latest caption reported by the bar on a single line below it.
            Text_Headline_M_14(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .wrapContentWidth(),
                text = ratingText,
                color = darkGrayTitle,
                maxLines = 1,
                textAlign = TextAlign.Start
            )

        }
    }
}
