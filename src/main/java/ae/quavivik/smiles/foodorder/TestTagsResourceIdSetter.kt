/*
 * Semantics block that sets testTagsAsResourceId, so UI testing tools see Compose test tags as
 * resource ids.
 */
package ae.quavivik.smiles.foodorder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object TestTagsResourceIdSetter : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
