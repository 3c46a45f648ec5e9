/*
 * Draws the subscription screen's top app bar with a centred title, a white container, black title
 * text, a fixed map drawable as the title icon and a back arrow. The title comes from the top bar
 * model in the screen UI state. Back presses go through BackPressAction to the activity's back
 * dispatcher.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.smilesexplorer.R
import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ToolbarContent(
    private val sectionUIState: ScreenBaseUIState,
    private val activity: ComponentActivity?,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        AppToolBar(
            modifier = Modifier,
            title = sectionUIState.topBarDataModel.title ?: "",
            titleIcon = Icon.DrawableResourceIcon(R.drawable.navigation_maps),
            colors =
                TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    titleContentColor = Color.Black,
                ),
            onBackPressed = { BackPressAction(activity)() },
            isShowBackArrow = true,
        )
    }
}
