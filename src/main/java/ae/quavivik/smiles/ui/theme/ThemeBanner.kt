/*
 * Shows a section as a full-width, clickable banner image over the section's background colour,
 * and shows nothing while the section has no background image. The image URL is kept in local
 * state and copied in by an effect, so the banner first appears on a recomposition after that
 * effect runs.
 */
package ae.quavivik.smiles.ui.theme

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.uiutils.safeParse
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun ThemeBanner(modifier: Modifier = Modifier, section: SectionDetails, onClick: () -> Unit) {
    var bgImage by remember { mutableStateOf("") }
    // Falls back to white when the section has no colour or safeParse yields null.
    val bgColor: Color = section.backgroundColor?.safeParse() ?: colorResource(R.color.white)

    // Keyed on the image URL, so a new URL replaces the shown image and a null one clears it,
    // hiding the banner.
    LaunchedEffect(section.backgroundImage) {
        bgImage = section.backgroundImage ?: ""
    }
    if (bgImage.isNotEmpty()) {
        // The background is painted before the caller's modifier and the padding, so it covers the
        // full 220dp height, while the padding and the click area sit inside it.
        Surface(
            modifier = Modifier
                .background(bgColor)
                .then(modifier)
                .fillMaxWidth()
                .height(220.dp)
                .padding(
                    top = 16.dp,
                    bottom = 16.dp
                )
                .clickable {
                    onClick.invoke()
                },
            color = bgColor
        ) {
            AsyncImage(
                model = bgImage,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
