/*
 * Calls the upgrade callback on each click and discards the Job it returns.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import kotlinx.coroutines.Job

internal class UpgradeClickAction(
    private val onUpgrade: () -> Job,
) : Function0<Unit> {
    override fun invoke() {
        onUpgrade()
    }
}
