/*
 * Returns a composable that loads the image at the given url with Coil's AsyncImage and shows it
 * as a 25 dp circle.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.basecompose.theme.md_theme_light_errorContainer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The background is applied after the circular clip, so its colour stays inside the circle behind
 * the image. The null contentDescription gives accessibility services no label.
 */
fun profileAvatar(url: String): @Composable () -> Unit = {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape)
            .width(25.dp)
            .height(25.dp)
            .background(md_theme_light_errorContainer)
    )
}
