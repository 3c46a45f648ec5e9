/*
 * Implements an interaction source that discards everything, so collectors never receive any
 * interaction and each emit call is dropped.
 */
package ae.quavivik.smiles.basecompose.component

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {}
    /**
     * Returns true to report the interaction as accepted even though it is thrown away.
     */
    override fun tryEmit(interaction: Interaction) = true
}
