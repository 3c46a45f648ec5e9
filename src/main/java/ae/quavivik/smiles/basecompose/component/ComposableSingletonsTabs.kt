/*
 * Holds two shared composable lambdas: `lambda-1` emits nothing, and `lambda-2` draws the search
 * icon at 24 dp.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.icon.SmilesIcons
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

object ComposableSingletonsTabsKt {
    internal val `lambda-1`: @Composable () -> Unit = {}

    @JvmField
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            SmilesIcons.Search,
            null,
            Modifier.size(24.dp)
        )
    }
}
