/*
 * Renders the explorer footer as a lazy-list item. The item is a rounded, tinted panel, and its
 * only content is the footer's background image, which Coil loads asynchronously.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.mamba.explorer.ExplorerFooter
import ae.quavivik.smiles.smilesexplorer.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The background is applied before the padding, so the 32dp top gap is also painted in the panel
 * color inside the 20dp rounded shape. In a vertically scrolling lazy list the height is
 * unbounded, so fillMaxSize in effect fills only the width, and the height follows the content.
 */
fun footerItem(footer: ExplorerFooter): @Composable LazyItemScope.() -> Unit = {
    Column(
        Modifier
            .fillMaxSize()
            .background(
                color = colorResource(R.color.explorer_bottom_bg_color),
                shape = RoundedCornerShape(20.dp)
            )
            .padding(top = 32.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        // A null contentDescription marks the image as decorative for accessibility. FillBounds
        // scales the image to the size that wrapContentSize measures.
        AsyncImage(
            model = footer.backgroundImage,
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.FillBounds,
        )
    }
}
