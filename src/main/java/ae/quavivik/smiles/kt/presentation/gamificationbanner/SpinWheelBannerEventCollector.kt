/*
 * Receives banner events from a flow and passes spin-wheel clicks to the fragment's arrow-click
 * handler.
 */
package ae.quavivik.smiles.kt.presentation.gamificationbanner

import ae.quavivik.smiles.home.sharedviewmodel.GamificationBannerEvent
import kotlinx.coroutines.flow.FlowCollector

class SpinWheelBannerEventCollector(private val fragment: GamificationBannerFragment) :
    FlowCollector<GamificationBannerEvent> {
    override suspend fun emit(value: GamificationBannerEvent) {
        when (value) {
            // Only the spin-wheel click reaches the fragment; every other event is dropped.
            GamificationBannerEvent.onSpinWheelClicked -> fragment.onSpinBannerArrowClick()
            else -> {
            }
        }
    }
}
