/*
 * Wraps a Material BackdropScaffold in a gradient background and passes through the caller's app
 * bar, back layer and front layer. The front layer's header height is the screen height minus the
 * expanded app bar height, and its corner shape follows whether the scaffold is revealed.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.getHomeAppBarGradientColor
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropScaffoldDefaults
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * expandedTopAppBarHeight is treated as dp and used twice: in pixels for the gradient, and
 * subtracted from the screen height.
 */
@ExperimentalMaterialApi
@Composable
fun SmileSubscriptionBackground(
    modifier: Modifier = Modifier,
    scaffoldState: BackdropScaffoldState,
    isGestureEnabled: Boolean = true,
    expandedTopAppBarHeight: Int = 320,
    appBar: @Composable () -> Unit,
    frontLayerContent: @Composable () -> Unit,
    backLayerContent: @Composable () -> Unit,
) {

    // Screen height is in dp, so with 800 and the default 320, headerHeight is 480 dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp

    // At density 2, the default 320 dp gives the gradient 640 px; corners are rounded only while
    // revealed, otherwise square.
    BackdropScaffold(
        modifier = modifier.background(
            getHomeAppBarGradientColor(with(LocalDensity.current) { expandedTopAppBarHeight.dp.toPx() })
        ),
        scaffoldState = scaffoldState,
        gesturesEnabled = isGestureEnabled,
        peekHeight = 90.dp,
        headerHeight = (screenHeight - expandedTopAppBarHeight).dp,
        persistentAppBar = true,
        stickyFrontLayer = false,
        backLayerBackgroundColor = Color.Transparent,
        frontLayerShape = if (scaffoldState.isRevealed) BackdropScaffoldDefaults.frontLayerShape else RoundedCornerShape(
            0.dp
        ),
        frontLayerScrimColor = Color.Unspecified,
        appBar = { appBar() },
        backLayerContent = { backLayerContent() },
        frontLayerContent = { frontLayerContent() },
    )

}
