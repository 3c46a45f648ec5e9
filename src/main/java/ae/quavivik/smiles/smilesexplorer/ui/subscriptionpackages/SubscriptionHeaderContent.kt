/*
 * Composable lazy-list item that shows the subscription packages title and subtitle, both taken
 * from the UI state's theme.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionPackageUIState

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SubscriptionHeaderContent(private val packages: SubscriptionPackageUIState) {
    @Composable
    operator fun invoke(unused: (LazyItemScope)) {
        // With no theme, nothing is drawn. With a theme, a missing title or subtitle shows as an
        // empty string.
        packages.theme?.let {
            TitleAndSubForSubscriptionPackages(
                Modifier.padding(top = 24.dp, bottom = 30.dp),
                title = it.explorerSubscriptionTitle.orEmpty(),
                subTitle = it.explorerSubscriptionSubTitle.orEmpty()
            )
        }
    }
}
