/*
 * Hides the auto-detect bottom sheet and starts the update-location activity from the deep link
 * interface, built with the compose view's context.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import androidx.compose.ui.platform.ComposeView

class OpenUpdateLocationAction(
    private val fragment: NewHomeFragment,
    private val binding: ComposeView
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showHideAutoDetectLocationBottomSheet(false)
        val intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface
            ?.getUpdateUserLocationActivity(binding.context)
        // Nothing is started when the fragment has no activity.
        fragment.activity?.startActivity(intent)
    }
}
