/*
 * A semantics block that sets testTagsAsResourceId, so Compose exposes test tags in this subtree
 * as resource ids to UI automation tools.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object DealsOfferSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
