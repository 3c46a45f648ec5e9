/*
 * Lays out the login screen as a backdrop scaffold with a gradient background, a header app bar
 * and a front layer, then composes the bottom sheet after the scaffold. The front layer starts
 * concealed, peeks 200 dp, and cannot be dragged.
 */
package ae.quavivik.smiles.login.ui.components

import ae.quavivik.smiles.basecompose.component.getHomeAppBarGradientColor
import ae.quavivik.smiles.uiutils.StatusBarUtils
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun LoginBackground(
    modifier: Modifier = Modifier,
    activity: Activity? = null,
    headerContent: @Composable (() -> Unit),
    frontLayerContent: @Composable (() -> Unit),
    bottomSheet: @Composable (() -> Unit)
) {
    // The state is kept local and gestures are disabled, so nothing shown here moves it from
    // Concealed, and the back layer color below resolves to white.
    val backdropScaffoldState = rememberBackdropScaffoldState(BackdropValue.Concealed)

    val screenHeightDp = LocalConfiguration.current.screenHeightDp

    val minHeight = 200
    // For example, on an 800 dp tall screen the header height is 800 - 200 = 600 dp, which is
    // passed as the front layer's headerHeight.
    val headerHeightDp = screenHeightDp - minHeight

    BackdropScaffold(
        appBar = {
            activity?.let {
                // Status bar colors are set only when an activity is passed, and they are set
                // again each time the app bar composes.
                StatusBarUtils.setStatusBarColors(activity, true)
            }
            headerContent.invoke()
        },
        backLayerContent = {},
        modifier = modifier
            .background(
                getHomeAppBarGradientColor(
                    LocalDensity.current.run { minHeight.dp.toPx() }
                )
            )
            .padding(top = 22.dp),
        frontLayerContent = {
            frontLayerContent.invoke()
        },
        scaffoldState = backdropScaffoldState,
        gesturesEnabled = false,
        backLayerBackgroundColor = if (backdropScaffoldState.isRevealed) Color.Cyan else Color.White,
        peekHeight = 200.dp,
        headerHeight = headerHeightDp.dp
    )
    bottomSheet.invoke()
}
