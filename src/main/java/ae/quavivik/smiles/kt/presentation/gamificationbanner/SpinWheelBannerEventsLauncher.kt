/*
 * Suspends while collecting the view model's banner events, handing each one to a
 * SpinWheelBannerEventCollector.
 */
package ae.quavivik.smiles.kt.presentation.gamificationbanner

class SpinWheelBannerEventsLauncher(private val fragment: GamificationBannerFragment) {
    suspend fun collectBannerEvents() {
        fragment.gamificationBannerViewModel.bannerEvent.collect(
            SpinWheelBannerEventCollector(fragment)
        )
    }
}
