package ae.quavivik.smiles.basecompose.icon

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon given either as a Compose vector or as a drawable resource. */
sealed class Icon {
    data class ImageVectorIcon(val imageVector: ImageVector) : Icon()
    data class DrawableResourceIcon(@DrawableRes val id: Int) : Icon()
}
