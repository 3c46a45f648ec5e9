/*
 * On every emission, whatever its value, logs out and clears preferences, finishes the host
 * activity and starts the activity from getNumberActivityWithClearFlag.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import kotlinx.coroutines.flow.FlowCollector

class LogoutCollector(
    private val fragment: NewHomeFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.viewModel.logoutLogAndClearPreferences()
        fragment.activity?.finish()
        // The !! throws when no deep link interface is registered, and requireContext throws if
        // the fragment is detached.
        val intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface
            ?.getNumberActivityWithClearFlag(fragment.requireContext())!!
        // The personalization source is attached only when set.
        fragment.personalizationSource?.let {
            intent.putExtra("PERSONALIZATION_EVENT_SOURCE", it)
        }
        fragment.startActivity(intent)
    }
}
