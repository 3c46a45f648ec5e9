package ae.quavivik.smiles.ui.scratchwincard

import androidx.compose.ui.graphics.Path

/**
 * The path scratched so far on the card and the stroke width it is drawn with (px).
 */
data class DraggedPath(
    val path: Path,
    val width: Float = 50f
)
