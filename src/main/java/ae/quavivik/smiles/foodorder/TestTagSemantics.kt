/*
 * A semantics block that turns on testTagsAsResourceId. With it, test tags under the modified node
 * are exposed as resource ids to UiAutomator-based tests.
 */
package ae.quavivik.smiles.foodorder

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
object TestTagSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
