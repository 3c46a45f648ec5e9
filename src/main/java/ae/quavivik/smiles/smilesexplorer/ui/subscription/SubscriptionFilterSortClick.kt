/*
 * Wraps a no-argument callback as a Function0; each invoke runs it once.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

class SubscriptionFilterSortClick(
    private val onFilterSortClick: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onFilterSortClick()
    }
}
