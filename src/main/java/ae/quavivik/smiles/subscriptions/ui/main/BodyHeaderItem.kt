/*
 * Shows the benefits title as a centred headline above the benefit rows, reading it from the
 * screen state on each recomposition.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.subscriptions.ui.PackageDetailScreenUiState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

private class BodyHeaderItem(private val uiState: PackageDetailScreenUiState) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        with(itemScope) {
            // The 46dp side padding narrows the text, at most four lines are shown, and a null
            // title is passed straight to the headline component.
            Text_Headline_M_18(
                modifier = Modifier
                    .padding(
                        start = 46.dp,
                        end = 46.dp,
                        bottom = 16.dp,
                    ),
                text = uiState.data?.benefitsTitle,
                maxLines = 4,
                textAlign = TextAlign.Center
            )
        }
    }
}
