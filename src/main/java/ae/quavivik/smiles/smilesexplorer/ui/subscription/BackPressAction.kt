package ae.quavivik.smiles.smilesexplorer.ui.subscription

import androidx.activity.ComponentActivity

/**
 * With a null activity, pressing back does nothing.
 */
internal class BackPressAction(
    private val activity: ComponentActivity?,
) : Function0<Unit?> {
    // Yields null when there is no activity to go back from
    override fun invoke(): Unit? = activity?.onBackPressedDispatcher?.onBackPressed()
}
