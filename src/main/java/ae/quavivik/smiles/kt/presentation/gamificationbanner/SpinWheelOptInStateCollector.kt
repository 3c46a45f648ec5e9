/*
 * Forwards every opt-in response state from the collected flow to the fragment's
 * handleGamificationBanner, in emission order, on the collecting coroutine.
 */
package ae.quavivik.smiles.kt.presentation.gamificationbanner

import ae.quavivik.smiles.home.sharedviewmodel.GamificationResponseStateV2
import kotlinx.coroutines.flow.FlowCollector

class SpinWheelOptInStateCollector(private val fragment: GamificationBannerFragment) :
    FlowCollector<GamificationResponseStateV2> {
    override suspend fun emit(value: GamificationResponseStateV2) {
        fragment.handleGamificationBanner(value)
    }
}
