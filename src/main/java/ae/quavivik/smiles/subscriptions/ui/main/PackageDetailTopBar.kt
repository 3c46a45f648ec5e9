/*
 * Draws a full-width transparent toolbar with a white back arrow and no title, so the screen
 * content behind it stays visible; pressing back calls the supplied callback.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.AppToolBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class PackageDetailTopBar(private val onBackPressed: () -> Unit) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent), contentAlignment = Alignment.TopStart
        ) {
            // A transparent container keeps the toolbar from covering what lies beneath, and the
            // white title colour matches the back arrow.
            val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.Transparent,
                titleContentColor = Color.White
            )
            // An empty title leaves the back arrow as the only visible control.
            AppToolBar(
                modifier = Modifier,
                title = "",
                backButtonColor = Color.White,
                colors = colors,
                isShowBackArrow = true,
                onBackPressed = onBackPressed,
            )
        }
    }
}
