/*
 * Lays out a backdrop screen whose back layer starts revealed and whose header composable serves
 * as the app bar. The front layer's header height is the screen height minus an offset. That
 * offset depends on whether section details are given and whether navigation bars are visible. The
 * back layer turns white only once it is no longer revealed.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.smilesexplorer.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.areNavigationBarsVisible
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropScaffoldDefaults
import androidx.compose.material.BackdropValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class, ExperimentalLayoutApi::class)
@Composable
fun SmileExplorerBackground(
    modifier: Modifier = Modifier,
    details: SectionDetails? = null,
    isGestureEnabled: Boolean = true,
    headerContent: @Composable () -> Unit,
    frontLayerContent: @Composable () -> Unit,
    backLayerContent: @Composable () -> Unit
) {
    // Remembered across recompositions, so the revealed or concealed position survives redraws.
    val state = rememberBackdropScaffoldState(BackdropValue.Revealed)
    // Reserve 72dp for a top bar only when no details are passed.
    val topBarHeight = if (details != null) 0 else 72
    val navigationBarHeight = if (WindowInsets.areNavigationBarsVisible) 250.dp else 230.dp
    // Example: an 800dp screen with navigation bars visible and no details gives 800 - (250 - 72)
    // = 622dp, while the same screen with details gives 800 - 250 = 550dp.
    val headerHeight = (LocalConfiguration.current.screenHeightDp.dp) - (navigationBarHeight - topBarHeight.dp)
    BackdropScaffold(
        gesturesEnabled = isGestureEnabled,
        headerHeight = headerHeight,
        frontLayerScrimColor = Color.Unspecified,
        scaffoldState = state,
        peekHeight = 70.dp,
        persistentAppBar = false,
        stickyFrontLayer = false,
        appBar = {
            headerContent()
        },
        modifier = modifier.background(colorResource(id = R.color.white)),
        frontLayerShape = BackdropScaffoldDefaults.frontLayerShape,
        backLayerBackgroundColor = if (state.isRevealed) Color.Transparent else colorResource(
            id = R.color.white
        ),
        backLayerContent = {
            backLayerContent()
        },
        frontLayerContent = {
            frontLayerContent()
        }
    )

}
