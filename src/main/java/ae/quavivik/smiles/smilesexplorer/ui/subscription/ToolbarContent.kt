package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.smilesexplorer.R
import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ToolbarContent(
    private val sectionUIState: ScreenBaseUIState,
    private val activity: ComponentActivity?,
) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the change flags report nothing changed while the composer is
        // skipping. In that case the group is skipped and the previous output is kept.
        if ((changed and 11) != 2 || !composer.skipping) {
            // The start and end trace calls are each guarded separately, so they pair only while
            // tracing stays active.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1457233041,
                    changed,
                    -1,
                    "ae.quavivik.smiles.smilesexplorer.ui.subscription.SubscriptionScreen.<anonymous>.<anonymous> (SubscriptionScreen.kt:260)",
                )
            }
            // A null title is shown as an empty string. The back icon always shows and delegates
            // to BackPressAction.
            AppToolBar(
                modifier = Modifier,
                title = sectionUIState.topBarDataModel.title ?: "",
                navigationIcon = Icon.DrawableResourceIcon(resId = R.drawable.navigation_maps),
                colors =
                    TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = Color.White,
                        titleContentColor = Color.Black,
                    ),
                centerTitle = true,
                onNavigationIconClick = BackPressAction(activity),
                showNavigationIcon = true,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the earlier toolbar in place without re-reading sectionUIState.
            composer.skipToGroupEnd()
        }
    }
}
