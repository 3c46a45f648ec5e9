/*
 * Holds one shared composable lambda that takes a SliderState and draws a fixed progress drawable.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.Image
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import coil.compose.rememberAsyncImagePainter

@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsSliderKt {
    /**
     * The SliderState argument is unused, so the drawn image stays the same whatever the slider's
     * value is.
     */
    internal val `lambda-1`: @Composable (SliderState) -> Unit = {
        Image(painter = rememberAsyncImagePainter(R.drawable.new_seek_bar_progress), contentDescription = "")
    }
}
