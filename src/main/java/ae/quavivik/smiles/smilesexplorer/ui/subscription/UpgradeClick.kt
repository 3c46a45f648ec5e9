/*
 * Adapts a Job-returning upgrade action into a plain click callback, discarding the Job on each
 * invocation.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import kotlinx.coroutines.Job

internal class UpgradeClick(private val onUpgrade: () -> Job) : () -> Unit {
    override fun invoke() {
        onUpgrade()
    }
}
