/*
 * On every emitted value, clears the session through the view model, finishes the activity and
 * opens the number screen from the deep-link initializer, passing the personalization source along
 * when there is one.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveLogoutCollector(
    private val activity: GetFoodOrderSupportActivityV2
) : FlowCollector<Boolean> {
    override suspend fun emit(isLoggedOut: Boolean) {
        // Clear session and go to number screen
        activity.viewModel.logoutLogAndClearPreferences()
        activity.finish()
        // The !! throws if no deep-link interface is set, after the activity has already been
        // finished.
        val intent =
            DeepLinkInitializer.instance.deepLinkInitializerInterface?.getNumberActivityWithClearFlag(
                activity
            )!!
        activity.personalizationSource?.let { intent.putExtra("PERSONALIZATION_EVENT_SOURCE", it) }
        activity.startActivity(intent)
    }
}
