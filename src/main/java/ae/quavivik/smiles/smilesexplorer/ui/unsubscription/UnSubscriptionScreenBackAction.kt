package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import androidx.activity.ComponentActivity

/**
 * With a null activity, invoking this does nothing and returns null.
 */
internal class UnSubscriptionScreenBackAction(
    val activity: ComponentActivity?
) : () -> Unit? {
    // Returns null when there is no activity to go back from.
    override fun invoke() = activity?.onBackPressedDispatcher?.onBackPressed()
}
