/*
 * Composable toolbar for the subscription packages screen. It shows the theme's placeholder title
 * next to a fixed map icon, with a white background and a black title. A back arrow is always
 * shown, and it calls the given back handler.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionPackageUIState

import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class SubscriptionPackagesToolbar(
    private val packages: SubscriptionPackageUIState,
    private val onBackPressed: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppToolBar(
            modifier = Modifier,
            title = packages.theme?.explorerTopPlaceholderTitle.orEmpty(),
            titleIcon = Icon.DrawableResourceIcon(R.drawable.navigation_maps),
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.White,
                titleContentColor = Color.Black
            ),
            onBackPressed = remember(onBackPressed) {
                NavigateBackAction({ onBackPressed() })
            },
            isShowBackArrow = true
        )
    }
}
