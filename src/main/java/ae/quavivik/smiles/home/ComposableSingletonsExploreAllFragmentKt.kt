/*
 * Holds one shared composable that draws the Explore All toolbar with an accent background and a
 * white title. The back arrow is hidden and its press handler does nothing.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.theme.accent

import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Because this is an object, its lambda field is built once and the same instance serves every
 * reference.
 */
object ComposableSingletonsExploreAllFragmentKt {

    // Toolbar of the "Explore All" screen
    internal val lambda1: @Composable () -> Unit = {
        AppToolBar(
            modifier = Modifier,
            title = "Explore All",
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = accent,
                titleContentColor = Color.White
            ),
            isShowBackArrow = false,
            onBackPressed = {}
        )
    }
}
