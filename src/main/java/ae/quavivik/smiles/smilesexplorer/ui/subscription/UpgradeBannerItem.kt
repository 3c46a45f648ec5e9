/*
 * Draws the upgrade banner as a lazy list item. It is a column coloured with the banner's
 * background colour that holds the banner image, and tapping the image calls onUpgrade.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.uiutils.safeParse
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

internal class UpgradeBannerItem(
    private val upgradeBanner: SectionDetails,
    private val onUpgrade: () -> Unit
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The colour string goes through safeParse, with the theme's primary colour given as the
        // second argument.
        Column(
            modifier = Modifier
                .background(
                    safeParse(
                        upgradeBanner.backgroundColor,
                        primary
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image fills the full width at a fixed height of 134 dp, with 8 dp of space below
            // it. FillBounds stretches the image to that box, so its aspect ratio is not kept. No
            // content description is set.
            AsyncImage(
                model = upgradeBanner.backgroundImage, contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .height(134.dp)
                    .fillMaxWidth()
                    .clickable {
                        onUpgrade()
                    },
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}
