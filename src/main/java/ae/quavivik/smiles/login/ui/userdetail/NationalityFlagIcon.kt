/*
 * Draws a flag image from a URL with Coil's AsyncImage, which fades it in once loaded and crops it
 * to fill a 24dp circle.
 */
package ae.quavivik.smiles.login.ui.userdetail

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * The chosen nationality's flag, loaded from its URL into a 24dp circle.
 */
@Composable
fun NationalityFlagIcon(url: String) {
    // ContentScale.Crop fills the whole square before the circle clip, so a wide flag, for example
    // 3:2, loses its sides instead of leaving empty bands.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(url).crossfade(true).build(),
        contentDescription = "",
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}
