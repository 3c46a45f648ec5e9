/*
 * A singleton function object that can be passed wherever a semantics lambda is expected.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object BogoOffersSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Makes the test tags of this subtree visible to UI Automator as resource IDs.
        receiver.testTagsAsResourceId = true
    }
}
