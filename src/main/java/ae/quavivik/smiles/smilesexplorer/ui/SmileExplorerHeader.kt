/*
 * Builds a full-width header column with a toolbar on top and caller-supplied content below it.
 * The toolbar shows the given title, a fixed map icon and an optional back arrow. Callers provide
 * the toolbar data, colors, back handler and content. This function only arranges them and passes
 * the back callback unchanged to the toolbar.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.smilesexplorer.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SmileExplorerHeader(
    toolbarDetail: TopBarDataModel,
    modifier: Modifier = Modifier,
    isBackButtonEnable: Boolean = true,
    toolbarColor: Color = Color.White,
    onBackPressed: (() -> Unit)?,
    headerContent: @Composable () -> Unit,
) {
    // The caller's modifier comes before the background, so any padding it adds sits outside the
    // light blue area. Setting testTagsAsResourceId lets UI tests read test tags below this column
    // as resource ids.
    Column(
        modifier = modifier
            .background(colorResource(R.color.light_blue))
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar gets a fresh Modifier rather than the caller's. A null title shows as an
        // empty string. toolbarColor fills only the toolbar, so the light blue background still
        // shows behind the content.
        AppToolBar(
            modifier = Modifier,
            title = toolbarDetail.title.orEmpty(),
            titleIcon = Icon.DrawableResourceIcon(R.drawable.navigation_maps),
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = toolbarColor,
                titleContentColor = Color.Black,
            ),
            isShowBackArrow = isBackButtonEnable,
            onBackPressed = onBackPressed,
        )

        // wrapContentSize sizes the box to its content and pins it top-start instead of stretching
        // it across the column.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.wrapContentSize()
        ) {
            headerContent()
        }
    }
}
